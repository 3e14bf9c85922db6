/*
 * Concrete binding for the cancellation reason screen: it maps seven views from the inflated tree,
 * hands the typed ones to ActivityUserAccountCancellationReasonBinding, and keeps the included
 * header binding refreshing along with it. The root RelativeLayout is held privately. The one
 * included child is registered and a first bind is scheduled. A dirty-flag word locked on this
 * object drives the cycle: onFieldChange sets bit 0x1 for header changes, invalidateAll sets the
 * full-refresh bit 0x2, and executeBindings clears the word and makes the header bind.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUserAccountCancellationReasonBindingImpl extends ActivityUserAccountCancellationReasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, header include 1, then toolbar 2, title hint 3, description 4, text
        // count 5 and next button 6, as listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The header is the only include and sits directly under the root in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {1},
            new int[] {com.zalbevex.myy.R.layout.base_header_all_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalbevex.myy.R.id.toolbar, 2);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvTitleHint, 3);
        sViewsWithIds.put(com.zalbevex.myy.R.id.editDescription, 4);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvTextNum, 5);
        sViewsWithIds.put(com.zalbevex.myy.R.id.btnNext, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUserAccountCancellationReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUserAccountCancellationReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header at id 0; the arguments follow the superclass
        // constructor order, so slot numbers are not in order here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the header so its changes reach onFieldChange with local id 0.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag and then tags it with this binding, so the binding can be
        // found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh marker here, since bit 0x1 belongs to the header.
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
        // Reached only when this binding's own flags are zero; pending work in the header still
        // counts.
        if (layoutHeader.hasPendingBindings()) {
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
        // The header receives the same owner so observable values inside it follow this screen's
        // lifecycle.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so the base class requests a rebind; other ids
        // return false.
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
        // The header's pending bindings run as part of this pass, so both finish together.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
