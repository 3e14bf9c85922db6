/*
 * Connects a title-and-list screen's view tree to typed fields and keeps its two included
 * sub-layouts, a header and a refreshable list, in step with it. The public constructor maps the
 * inflated views into an array. The private constructor passes those entries to the superclass,
 * registers both includes as contained children and asks for a first bind. A dirty-flag word,
 * guarded by locking this object, records what changed: onFieldChange sets bits, invalidateAll
 * sets the full-refresh bit, and executeBindings clears the word and forwards binding to both
 * children.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTitleAndListAllBgBindingImpl extends ActivityTitleAndListAllBgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the slots mapBindings fills: the root at 0, the header and list includes
        // at 1 and 2, and the toolbar at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes hang directly under the view in slot 0, so their bindings land in slots 1
        // and 2 of the mapped array.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg", "base_recyclerview_smart_refresh"},
            new int[] {1, 2},
            new int[] {com.zalbevex.myy.R.layout.base_header_all_bg,
                com.zalbevex.myy.R.layout.base_recyclerview_smart_refresh});
        sViewsWithIds = new SparseIntArray();
        // The toolbar carries no expression but is looked up by id so it can be exposed as a
        // field; it takes slot 3.
        sViewsWithIds.put(com.zalbevex.myy.R.id.toolbar, 3);
    }

    public ActivityTitleAndListAllBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTitleAndListAllBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding; onFieldChange
        // later receives them as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
            , (com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Registering each child makes its changes report back here through onFieldChange, so a
        // header or list update marks this binding dirty.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutList);
        // The layout tag on the root is cleared once it has been read, and setRootTag then stores
        // this binding on the root view so it can be found from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Called last so the first bind is requested only after every field and child is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh; assigning rather than or-ing also replaces the
                // all-ones starting value of the field.
                mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        layoutList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the children are asked only when those are
        // zero, so the result is true if any of the three has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        layoutList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
            case 1 :
                return onChangeLayoutList((com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which lets the base class schedule a
        // rebind; any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutList(com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding LayoutList, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared under the lock before the children bind, so a change arriving
            // meanwhile sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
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
