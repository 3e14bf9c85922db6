/*
 * Builds the concrete binding for activity_wallet. An eight-slot table maps the root, the included
 * white header and six id-named views, mapBindings fills it from the inflated tree, and the
 * constructor hands the typed slots to the parent. The root here is a RelativeLayout. The binding
 * evaluates no expressions itself: two dirty bits record whether a rebind is due, and each
 * lifecycle step is passed on to the header binding.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zalbevex.myy.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root and the base_header_all_bg_white include fills slot 1. The array
        // needs 8 entries to reach ivTop at slot 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg_white"},
            new int[] {1},
            new int[] {R.layout.base_header_all_bg_white});
        // Keys are view ids and values are slot indexes; the constructor reads slot 3 as
        // layoutContent and slot 7 as ivTop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.tvWalletBalance, 4);
        sViewsWithIds.put(R.id.tvWalletBalanceNum, 5);
        sViewsWithIds.put(R.id.tvRecharge, 6);
        sViewsWithIds.put(R.id.ivTop, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 must be at least one more than the highest slot index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 7 comes first as
        // ivTop, then slots 3, 1, 2, 6, 4 and 5.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (BaseHeaderAllBgWhiteBinding) bindings[1]
            , (Toolbar) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.setContainedBinding(this.layoutHeader);
        // Slot 0 is cast to RelativeLayout here. Changing the root element in the layout would
        // make this cast throw.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so a pending 0x1 from the header is replaced by
                // the catch-all bit.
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
        // Reports true while the header still has unexecuted work, even after this mask was
        // cleared.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The header object arrives as observed local field 0 and is cast to its
                // white-background type.
                return onChangeLayoutHeader((BaseHeaderAllBgWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(BaseHeaderAllBgWhiteBinding LayoutHeader, int fieldId) {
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
            // Clears the mask under the lock, then runs the header bindings outside it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted without effect, as this layout has none.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
