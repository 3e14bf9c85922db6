/*
 * Connects one inflated screen layout to its binding object. A static table assigns each view id a
 * slot in a 20-entry array, and the included header layout takes slot 1. The public constructor
 * has mapBindings walk the root view and fill that array. The private constructor then casts each
 * slot, passes it to the superclass fields and registers the header as a contained binding. A long
 * of dirty flags, read and written while holding the lock on this object, records whether a
 * binding pass is pending. invalidateAll, onChangeLayoutHeader and executeBindings set, add to or
 * clear it, and each also forwards work to the header binding.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityMatchOrderInfoBindingImpl extends ActivityMatchOrderInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 20 must equal the count passed to mapBindings in the public constructor. Slot 0 is
        // the root RelativeLayout, slot 1 the included header, and slots 2 to 19 are the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Inside the root (slot 0), the layout named base_header_all_bg is bound into slot 1 as a
        // nested binding rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {1},
            new int[] {R.layout.base_header_all_bg});
        // The private constructor reads these same slot numbers, so any change here must be
        // mirrored there. For example, ivSex sits in slot 6 but is the first view handed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTimeClose, 3);
        sViewsWithIds.put(R.id.niceIvUserHeader, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.ivSex, 6);
        sViewsWithIds.put(R.id.tvAge, 7);
        sViewsWithIds.put(R.id.vvShowCity, 8);
        sViewsWithIds.put(R.id.tvCity, 9);
        sViewsWithIds.put(R.id.tvOrderPersonNumTop, 10);
        sViewsWithIds.put(R.id.tvMeSendHint, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.tvContent, 13);
        sViewsWithIds.put(R.id.tvOrderTime, 14);
        sViewsWithIds.put(R.id.tvOrderAddress, 15);
        sViewsWithIds.put(R.id.layoutPersonList, 16);
        sViewsWithIds.put(R.id.tvOrderPersonNum, 17);
        sViewsWithIds.put(R.id.recyclerViewPerson, 18);
        sViewsWithIds.put(R.id.tvBtnGetWork, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMatchOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled Object array, which the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMatchOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields: the header binding, which is local field
        // 0 in onFieldChange. The arguments follow the alphabetical order of the superclass
        // fields, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[16]
            , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Makes this binding the header's container, so the header's rebind requests are routed
        // through this one.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags nonzero, so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below, which has no variable behind it. Setting it
                // makes hasPendingBindings return true until executeBindings clears the flags.
                mDirtyFlags = 0x2L;
        }
        // The header is reset at the same time, so neither binding keeps stale state.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards writes. The header is queried only after the
            // lock is released.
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
        // Passes the same owner to the header, so both bindings follow one lifecycle.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding. Any other id leaves the flags unchanged and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        // Only field id 0 from the header sets flag 0 (0x1L) and returns true. Other ids cause no
        // rebind.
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
            // Flags are cleared before the header runs, so a change reported during the pass sets
            // a fresh flag and is not lost.
            mDirtyFlags = 0;
        }
        // No view here takes bound values, so the pass only runs the header's pending bindings.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
