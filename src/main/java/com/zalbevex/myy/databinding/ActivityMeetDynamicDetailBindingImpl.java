/*
 * Connects activity_meet_dynamic_detail to its abstract binding. mapBindings fills a 13-slot
 * array: slot 0 is the root RelativeLayout, slot 1 the included list binding, and slots 2 to 12
 * the views in the id table. The private constructor casts those slots into the parent's fields
 * and registers the list binding as a child. Pending work is tracked in a long of dirty flags
 * guarded by a lock on this object. invalidateAll, the list change callback and executeBindings
 * update that long and forward the same work to the list binding.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityMeetDynamicDetailBindingImpl extends ActivityMeetDynamicDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 here matches the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Inside the root (slot 0), base_recyclerview_smart_refresh is bound as a nested binding
        // into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_recyclerview_smart_refresh"},
            new int[] {1},
            new int[] {R.layout.base_recyclerview_smart_refresh});
        // Slot numbers must match the indexes read in the private constructor. For example,
        // isMeetCatSb is slot 12 yet is the first view passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layoutHeader, 3);
        sViewsWithIds.put(R.id.ivBtnBack, 4);
        sViewsWithIds.put(R.id.tvBtnBack, 5);
        sViewsWithIds.put(R.id.niceIvHeader, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.ivRightMore, 9);
        sViewsWithIds.put(R.id.layoutBottom, 10);
        sViewsWithIds.put(R.id.tvInput, 11);
        sViewsWithIds.put(R.id.isMeetCatSb, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMeetDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMeetDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's alphabetical field order. The 1 counts the single
        // observed local field, the list binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) bindings[1]
            , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The included list, not the RelativeLayout layoutHeader, is the child binding here.
        setContainedBinding(this.layoutList);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial flag, so a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits with flag 1 (0x2L). Any nonzero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // Resets the list binding as well, so both are rebound together.
        layoutList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the list binding counts as pending for this binding too.
        if (layoutList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the list binding on the same lifecycle owner as this one.
        layoutList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list binding. Other ids fall through and return false.
                return onChangeLayoutList((com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutList(com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding LayoutList, int fieldId) {
        // Only fieldId 0 marks flag 0 (0x1L) and requests no further handling beyond that.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the list runs, so a change raised mid-pass
            // sets a fresh flag.
            mDirtyFlags = 0;
        }
        // This layout has no bound values of its own. The pass only executes the list binding.
        executeBindingsOn(layoutList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutList
        flag 1 (0x2L): null
    flag mapping end*/
}
