/*
 * Concrete binding for the ActivityTitleAndListBinding screen: it fills the header, list, root and
 * toolbar fields from the inflated tree and keeps the two included bindings refreshing with it.
 * Construction runs mapBindings over four slots. The superclass then receives the typed entries,
 * the includes are registered as children, and a first bind is requested. A dirty-flag word locked
 * on this object ties the steps together: change callbacks set bits per child, invalidateAll sets
 * a full-refresh bit, and executeBindings resets the word before making each child bind.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTitleAndListBindingImpl extends ActivityTitleAndListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, header at 1, list at 2, toolbar at 3, matching the indexes read
        // in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes are declared under the root in slot 0; the layout arrays pair each include
        // name with the layout inflated for it.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg", "base_recyclerview_smart_refresh"},
            new int[] {1, 2},
            new int[] {com.zalbevex.myy.R.layout.base_header_all_bg,
                com.zalbevex.myy.R.layout.base_recyclerview_smart_refresh});
        sViewsWithIds = new SparseIntArray();
        // Listed only so the toolbar can be exposed as a field; it has no bound expression.
        sViewsWithIds.put(com.zalbevex.myy.R.id.toolbar, 3);
    }

    public ActivityTitleAndListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTitleAndListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, the header as id 0 and the list as id 1, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
            , (com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Makes the header report its changes here; without this, updates inside it would not mark
        // this binding dirty.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutList);
        // Clears the root's layout tag and then tags the root with this binding, so lookups from
        // the view return this object.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, discarding any earlier bits, before the children
                // are invalidated in turn.
                mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        layoutList.invalidateAll();
        // Schedules executeBindings rather than running it at once, so repeated invalidations
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Passing the owner to both children lets observable values inside them follow the same
        // lifecycle as this screen.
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
        // Field id 0 from the header sets bit 0x1, so the flags are nonzero and hasPendingBindings
        // reports true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutList(com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding LayoutList, int fieldId) {
        // Same rule for the list, using bit 0x2; any other field id returns false.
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
            // Reset happens inside the lock so a concurrent flag update is either seen before the
            // reset or survives it for the next pass.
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
