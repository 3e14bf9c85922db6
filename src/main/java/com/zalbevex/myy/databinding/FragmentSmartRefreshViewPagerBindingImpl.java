/*
 * Concrete binding for fragment_smart_refresh_view_pager: a ConstraintLayout root holding one
 * included base_recyclerview_smart_refresh layout. Construction fills two slots, registers the
 * included binding as a child and triggers the first bind. Dirty bit 0 marks a reported change in
 * the child and bit 1 marks a full invalidation. executeBindings resets both bits and executes the
 * child, which is the only place expressions run. Lifecycle owner and pending-state queries are
 * passed through to the child as well.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbevex.myy.chat.BR;
import com.zalbevex.myy.R;

public class FragmentSmartRefreshViewPagerBindingImpl extends FragmentSmartRefreshViewPagerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two entries, one per binding slot used by mapBindings.
        sIncludes = new IncludedLayouts(2);
        // Declares that the root, slot 0, includes base_recyclerview_smart_refresh and that its
        // binding belongs in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_recyclerview_smart_refresh"},
            new int[] {1},
            new int[] {R.layout.base_recyclerview_smart_refresh});
        sViewsWithIds = null;
    }

    public FragmentSmartRefreshViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Traverses the root to fill slots 0 and 1 before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSmartRefreshViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the nested layoutList at id 0.
        super(bindingComponent, root, 1
            , (com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Makes the child notify this binding, which reaches onChangeLayoutList.
        setContainedBinding(this.layoutList);
        this.rootView.setTag(null);
        // Tags the root with this binding so code holding only the view can find it.
        setRootTag(root);
        // Starts with pending work so the first frame performs a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x2L, the flag that stands for a complete rebind.
                mDirtyFlags = 0x2L;
        }
        // Marks the child dirty too; without this the included views would keep stale values.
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
        // The answer also reflects the child's pending state, even when this binding's bits are
        // zero.
        if (layoutList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same owner so its observers start and stop together with
        // this binding.
        layoutList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutList((com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutList(com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding LayoutList, int fieldId) {
        switch (fieldId) {
            // Only the catch-all id marks this binding dirty; specific property ids fall through
            // to false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets under the lock first, so a change made while bindings run is recorded for a
            // later pass.
            mDirtyFlags = 0;
        }
        // This layout binds nothing itself, so the whole pass is the child's.
        executeBindingsOn(layoutList);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutList
        flag 1 (0x2L): null
    flag mapping end*/
}
