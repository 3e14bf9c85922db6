/*
 * Supplies the concrete binding for dialog_filter_cat_meet. A static table gives each of seventeen
 * view ids a slot from 1 to 17. mapBindings walks the root view and fills an 18-slot array, and
 * the private constructor casts each slot into the matching field of DialogFilterCatMeetBinding,
 * keeping slot 0 for the RelativeLayout root. The layout declares no variables or expressions, so
 * the dirty-flag methods only track whether a rebind is pending, and executeBindings simply clears
 * that state.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbevex.myy.R;

public class DialogFilterCatMeetBindingImpl extends DialogFilterCatMeetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the indexes used in the bindings array below. For example,
        // R.id.headerLayout maps to 15, so bindings[15] holds the LinearLayout passed as
        // headerLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewType, 1);
        sViewsWithIds.put(R.id.viewTime, 2);
        sViewsWithIds.put(R.id.tvTimeHint, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.viewStartCity, 5);
        sViewsWithIds.put(R.id.tvStartCity, 6);
        sViewsWithIds.put(R.id.viewEndCity, 7);
        sViewsWithIds.put(R.id.tvEndCity, 8);
        sViewsWithIds.put(R.id.tvWayTypeTitle, 9);
        sViewsWithIds.put(R.id.tvAllWayType, 10);
        sViewsWithIds.put(R.id.recyclerViewWay, 11);
        sViewsWithIds.put(R.id.viewHaveCat, 12);
        sViewsWithIds.put(R.id.tvHaveCat, 13);
        sViewsWithIds.put(R.id.ivFilterSuc, 14);
        sViewsWithIds.put(R.id.headerLayout, 15);
        sViewsWithIds.put(R.id.ivClose, 16);
        sViewsWithIds.put(R.id.tvReset, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogFilterCatMeetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slot 0 for the root plus the highest id slot, 17; a smaller count would leave
        // no room for the last entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogFilterCatMeetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 is the root RelativeLayout. Its tag is cleared, and setRootTag ties this binding
        // to root so that later bind calls on the same view can find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // True is returned for any variableId, and the variable argument is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running the bindings only resets the flags; after that,
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
