/*
 * Finds the activity_add_dynamic views in an inflated tree and keeps the included header binding
 * in step. The static tables fix the slot of each view in the bindings array; the constructor
 * passes the array up, registers the header, tags the root and marks the whole binding dirty. From
 * then on mDirtyFlags, guarded by the instance lock, holds pending work: invalidateAll and header
 * changes set bits, hasPendingBindings checks them plus the header, and executeBindings clears
 * them and rebinds the header. Having no variables, this binding only ever rebinds its header.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityAddDynamicBindingImpl extends ActivityAddDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root in 0, the header binding in 1, and views with ids in 2 to 6; the
        // include is declared as a child of the slot 0 view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {1},
            new int[] {com.zalbevex.myy.R.layout.base_header_all_bg});
        // Each id picks a slot; R.id.editName goes to bindings[4], which the constructor passes on
        // as editName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerViewAdd, 3);
        sViewsWithIds.put(R.id.editName, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.tvReleaseDynamic, 6);
    }

    public ActivityAddDynamicBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to be built before the super call, hence the private constructor taking
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, layoutHeader, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (com.zalbevex.myy.widget.ClearEditText) bindings[4]
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // This binding becomes the header's container, so header rebind requests go through it.
        setContainedBinding(this.layoutHeader);
        // Removes the marker tag mapBindings used to find the root.
        this.rootView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Overwrites the all-ones starting flags and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is separate from the header's 0x1, so this marks a full refresh without
                // implying a header change.
                mDirtyFlags = 0x2L;
        }
        // The header is refreshed along with this binding on the next pass.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any flag bit is set; failing that, the header decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is given the same lifecycle owner as this binding.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id gets true back and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutHeader, the one field counted in the super call.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all fields
            case 0: {
                // Records the change as bit 0x1; true tells the caller a rebind is due.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other header field ids are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes made while binding raise flags anew instead of being lost.
            mDirtyFlags = 0;
        }
        // Executes the header's pending bindings as part of this pass.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
    flag mapping end*/
}
