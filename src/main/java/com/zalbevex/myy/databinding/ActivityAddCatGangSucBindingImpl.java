/*
 * Locates the activity_add_cat_gang_suc views in an inflated tree and keeps the included header
 * binding in step with this one. The static tables tell mapBindings which slot of the bindings
 * array each view goes into; the constructor hands that array to the parent class, hooks up the
 * header, tags the root and marks everything dirty. After that, mDirtyFlags records pending work
 * under the instance lock: invalidateAll or a header change sets bits, hasPendingBindings reads
 * them along with the header's state, and executeBindings clears them and rebinds the header. No
 * variables are declared, so the header is the only thing ever rebound.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityAddCatGangSucBindingImpl extends ActivityAddCatGangSucBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the included header, 2 to 6 the views with ids;
        // setIncludes(0, ...) says the include sits inside the view in slot 0 and its binding goes
        // to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {1},
            new int[] {com.zalbevex.myy.R.layout.base_header_all_bg});
        // Maps each view id to its slot; a view with R.id.btnNext lands in bindings[6], which the
        // constructor passes on as btnNext.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.showView, 3);
        sViewsWithIds.put(R.id.niceIvHeader, 4);
        sViewsWithIds.put(R.id.tvCatGangName, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }

    public ActivityAddCatGangSucBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array must exist before the super call, so it is built here and handed to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddCatGangSucBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: layoutHeader alone, known as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
            , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Makes this binding the header's container, so the header's rebind requests are routed
        // through this one.
        setContainedBinding(this.layoutHeader);
        // Clears the tag that marked the root for mapBindings, now that the lookup is done.
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a bit beyond the header's 0x1, so a full refresh stays pending even
                // though no header change was seen.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so both bindings refresh on the next pass.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean pending work here; otherwise the answer rests on the header.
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
        // Forwarded so the included header observes with the same lifecycle owner.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here: the call returns true for any id and the value is not kept.
        boolean variableSet = true;
            return variableSet;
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
        switch (fieldId) {
            // field id 0 stands for all fields
            case 0: {
                // Sets bit 0x1 under the lock; returning true reports that a rebind is needed.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id from the header causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change arriving during this pass sets bits
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this same pass.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
    flag mapping end*/
}
