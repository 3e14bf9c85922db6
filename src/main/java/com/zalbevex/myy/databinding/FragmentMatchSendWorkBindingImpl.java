/*
 * Fills the FragmentMatchSendWorkBinding fields from a seventeen-slot array that mapBindings
 * builds from the root view, then runs an empty binding cycle. No layouts are included and no
 * variables or observed fields exist. The dirty flag therefore only tracks whether a pass is
 * pending: invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.shodw.ShadowLayout;

public class FragmentMatchSendWorkBindingImpl extends FragmentMatchSendWorkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen ids take slots 1 to 16, and slot 0 is the root, for 17 in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNotMatch, 1);
        sViewsWithIds.put(R.id.layoutSelectUser, 2);
        sViewsWithIds.put(R.id.tvSelectHint, 3);
        sViewsWithIds.put(R.id.layoutSelectCat, 4);
        sViewsWithIds.put(R.id.tvSelectCatHint, 5);
        sViewsWithIds.put(R.id.tvBtnSendWork, 6);
        sViewsWithIds.put(R.id.layoutMatchIngScroll, 7);
        sViewsWithIds.put(R.id.layoutMatchDetail, 8);
        sViewsWithIds.put(R.id.layoutTime, 9);
        sViewsWithIds.put(R.id.tvEndTime, 10);
        sViewsWithIds.put(R.id.tvGetPersonNum, 11);
        sViewsWithIds.put(R.id.layoutMatchDetailContent, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.tvContent, 14);
        sViewsWithIds.put(R.id.recyclerViewPerson, 15);
        sViewsWithIds.put(R.id.layoutMatchIng, 16);
    }

    public FragmentMatchSendWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is one past the highest slot, 16; adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMatchSendWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the matching superclass parameter. A view whose class in the layout
        // differs from its cast throws ClassCastException here; slot 7, for example, must be a
        // NestedScrollView.
        super(bindingComponent, root, 0
            , (ShadowLayout) bindings[8]
            , (ShadowLayout) bindings[12]
            , (ShadowLayout) bindings[16]
            , (NestedScrollView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (ShadowLayout) bindings[9]
            , (RecyclerView) bindings[15]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            );
        // rootView is slot 0, so this clears the root's tag before setRootTag stores this binding
        // there.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled pass finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so this replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, any id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, because no view has a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
