/*
 * Concrete binding for fragment_smart_refresh, whose root ConstraintLayout holds one included
 * base_recyclerview_smart_refresh layout. Construction maps the view tree into two slots,
 * registers the nested binding as a contained child and schedules a first bind. A long of dirty
 * bits records pending work: bit 0 is set when the nested binding reports a change, and bit 1 is
 * set by invalidateAll. executeBindings clears the bits and runs the nested binding, because this
 * class has no expressions of its own. hasPendingBindings and setLifecycleOwner also consult or
 * forward to that child.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbevex.myy.chat.BR;
import com.zalbevex.myy.R;

public class FragmentSmartRefreshBindingImpl extends FragmentSmartRefreshBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 2 to match the two binding slots that mapBindings fills below.
        sIncludes = new IncludedLayouts(2);
        // Slot 0, the root, contains the include tag base_recyclerview_smart_refresh, and its
        // binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_recyclerview_smart_refresh"},
            new int[] {1},
            new int[] {R.layout.base_recyclerview_smart_refresh});
        sViewsWithIds = null;
    }

    public FragmentSmartRefreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view: slot 0 receives the ConstraintLayout and slot 1 the
        // included layout's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSmartRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field, the nested layoutList, which onFieldChange sees as localFieldId
        // 0.
        super(bindingComponent, root, 1
            , (com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Links the child to this binding so the child's changes come back through onFieldChange
        // and bit 0 is set.
        setContainedBinding(this.layoutList);
        this.rootView.setTag(null);
        // Stores this binding on the root view so that later lookups from the view find it.
        setRootTag(root);
        // Sets the dirty bits and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by bit 1, the
                // full-rebind flag.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both levels rebind in the same pass.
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
        // Pending work in the child counts as pending here, even when this binding's own bits are
        // all zero.
        if (layoutList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers inside the included layout follow the same lifecycle.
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
            // BR._all means every property of the child may have changed, so bit 0 is raised and
            // true asks for a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other property ids of the child are ignored and do not schedule anything.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bits under the lock before work starts, so a change that arrives during
            // the pass sets fresh bits.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now rather than leaving them for its own scheduled
        // pass.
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
