/*
 * Builds the binding for activity_reward_content from an inflated view tree. mapBindings fills a
 * ten-slot array with the root LinearLayout at 0, the included header binding at 1 and the id'd
 * views at 2 to 9, and the constructor hands those slots to the parent. Pending work is a bit set
 * in mDirtyFlags, touched only under synchronized(this): bit 0x1 comes from header changes and 0x2
 * from invalidateAll. With no variables, a rebind only clears the bits and rebinds the header.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityRewardContentBindingImpl extends ActivityRewardContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size matches the ten binding slots; the entry for slot 0 says the root holds one
        // include, tagged base_header_all_bg, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {1},
            new int[] {R.layout.base_header_all_bg});
        // Each id maps to the array index where mapBindings stores that view, and the constructor
        // reads the same indices back, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.niceIvUserHeader, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.ivType, 5);
        sViewsWithIds.put(R.id.tvType, 6);
        sViewsWithIds.put(R.id.tvShowCoinItem, 7);
        sViewsWithIds.put(R.id.tvLastCoin, 8);
        sViewsWithIds.put(R.id.tvNote, 9);
    }
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRewardContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRewardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for layoutHeader, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
            , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well means its views are rebound in the same pass and
        // hasPendingBindings reports it.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0 sets bit 0x1 and asks for a rebind; any other id leaves the flags
        // untouched and returns false.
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
            // Bits are cleared before the header runs, so a change raised during its rebind sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is ignored yet reported as accepted.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
