/*
 * Wires a layout's view tree to typed fields and keeps the included header binding in step with
 * this one. The static tables tell mapBindings which slot of a seven-element array each view
 * fills. Slot 0 is the root, slot 1 is the included base_header_all_bg binding, and slots 2 to 6
 * are the views with ids. mDirtyFlags records what is due for rebinding, and each method that
 * reads or clears it also forwards to the header binding.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalbevex.myy.R;

public class ActivityCheckAddCatGangBindingImpl extends ActivityCheckAddCatGangBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the size passed to mapBindings; the include registered on root
        // slot 0 places the header binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {1},
            new int[] {com.zalbevex.myy.R.layout.base_header_all_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvSelectSchool, 3);
        sViewsWithIds.put(R.id.editCode, 4);
        sViewsWithIds.put(R.id.tvJumpWeb, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }

    public ActivityCheckAddCatGangBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array, so the private
        // constructor only casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCheckAddCatGangBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the header binding is local field 0, the
        // case onFieldChange switches on.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (EditText) bindings[4]
            , (BaseHeaderAllBgBinding) bindings[1]
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Registers the header as a child binding so its changes arrive through onFieldChange.
        setContainedBinding(layoutHeader);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which maps to no expression; any nonzero value makes
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        layoutHeader.invalidateAll();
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
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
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
                return onChangeLayoutHeader((BaseHeaderAllBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        // Field id 0 means the whole header object changed, so bit 0 is marked and true is
        // returned; any other field id is reported as not handled.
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
            mDirtyFlags = 0;
        }
        // The header's pending bindings are applied here, since nothing else is bound in this
        // layout.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
