/*
 * Finds the activity_add_meet_dynamic views in an inflated tree and hands them to the parent
 * constructor. The layout has no includes, no observed fields and no variables, so the dirty-flag
 * machinery reduces to one bit: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings simply clears it. Nothing is written to the views during a bind;
 * they are only made reachable as fields.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityAddMeetDynamicBindingImpl extends ActivityAddMeetDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null and no nested binding is created.
        sIncludes = null;
        // Slots 1 to 12 are views with ids; slot 0 is the root. For example, R.id.tvTime goes to
        // bindings[8] and becomes tvTime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.headerViewRoot, 2);
        sViewsWithIds.put(R.id.tvBtnBack, 3);
        sViewsWithIds.put(R.id.tvBtnRight, 4);
        sViewsWithIds.put(R.id.editName, 5);
        sViewsWithIds.put(R.id.recyclerViewAdd, 6);
        sViewsWithIds.put(R.id.ivTag, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.tvSelectWay, 9);
        sViewsWithIds.put(R.id.tvStartCity, 10);
        sViewsWithIds.put(R.id.tvEndCity, 11);
        sViewsWithIds.put(R.id.ivHaveCat, 12);
    }

    public ActivityAddMeetDynamicBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddMeetDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.zalbevex.myy.widget.ClearEditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Removes the marker tag mapBindings used to recognise the root.
        this.rootView.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags and schedules the first, empty bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit used here; any nonzero value counts as pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested binding exists, so the flags alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; true is returned for any id and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, as no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
