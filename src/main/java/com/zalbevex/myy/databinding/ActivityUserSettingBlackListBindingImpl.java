/*
 * Binds the activity_user_setting_black_list layout, which declares no variables or expressions of
 * its own, so its work is wiring up and forwarding to two included child bindings. The root
 * includes the header and list layouts at bindings indexes 1 and 2, and the toolbar is found by id
 * at index 3. Invalidation, pending-binding checks, lifecycle owner and execution are passed to
 * both children in header-then-list order. A change reported by either child sets that child's own
 * dirty bit through onFieldChange cases 0 and 1.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityUserSettingBlackListBindingImpl extends ActivityUserSettingBlackListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root at 0, the header at 1, the list at 2 and the toolbar at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg", "base_recyclerview_smart_refresh"},
            new int[] {1, 2},
            new int[] {R.layout.base_header_all_bg, R.layout.base_recyclerview_smart_refresh});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserSettingBlackListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUserSettingBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots are reserved, one per contained child, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
            , (com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Both includes become children of this binding, so their change reports reach
        // onFieldChange.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutList);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which in turn makes both children run their own bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit that no change handler sets, so it marks the whole binding dirty
                // without implying that either child changed.
                mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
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
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are clear.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so any lifecycle-aware data they bind follows this
        // screen.
        layoutList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header and 1 is the list. An unknown slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
            case 1 :
                return onChangeLayoutList((com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        // Only fieldId 0, the catch-all notification, marks the header bit. Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutList(com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding LayoutList, int fieldId) {
        // The same rule applies to the list: only fieldId 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock so that bits set during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child rebinds from its own flags, with the header first and then the list.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): layoutList
        flag 2 (0x4L): null
    flag mapping end*/
}
