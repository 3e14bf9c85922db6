/*
 * Maps the activity_user_detail view tree into typed fields and keeps six nested bindings, one
 * header and five title-text rows, in step with this one. The public constructor has mapBindings
 * fill an 11-slot array. The private constructor casts those slots into the base fields, registers
 * each nested binding, clears the layout tags and schedules a first rebind. Dirty state is one
 * long, mDirtyFlags, guarded by synchronizing on this: bits 0 to 5 mark a changed nested binding,
 * and bit 6 marks a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to all six nested bindings, so work on this binding also reaches
 * them.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Concrete binding for R.layout.activity_user_detail. The layout has no variables or expressions,
 * so a rebind has nothing to evaluate beyond running the included bindings.
 */
public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding {

    /**
     * mapBindings reads sIncludes to learn which children of slot 1 are included layouts and which
     * slot each nested binding fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot, so the views found by id land in slots 8, 9 and 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: index 0 is the root, 1 the tagged container, 2, 3, 4, 5, 6, 7 the included
        // bindings, 8 to 10 the views with ids. This count must match the 11 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Included directly under the view in slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"base_header_all_bg", "layout_title_text", "layout_title_text", "layout_title_text", "layout_title_text", "layout_title_text"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.zalbevex.myy.R.layout.base_header_all_bg, com.zalbevex.myy.R.layout.layout_title_text, com.zalbevex.myy.R.layout.layout_title_text, com.zalbevex.myy.R.layout.layout_title_text, com.zalbevex.myy.R.layout.layout_title_text, com.zalbevex.myy.R.layout.layout_title_text});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must not reuse 0 to 7 and must stay under 11, the array size. The
        // private constructor reads slot 8 as the Toolbar, 9 as the RelativeLayout and 10 as the
        // NiceImageView, so changing a number here means changing its cast there too.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.layoutHeaderImg, 9);
        sViewsWithIds.put(R.id.ivUserHeader, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The container that the six includes sit under; it is held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * The array has to be built inside the this(...) argument, because Java requires the
     * delegating call to come first and the private constructor needs the mapped slots.
     */
    public ActivityUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6: layoutHeader, layoutName, layoutSex, layoutAge, layoutArea,
        // layoutSignature observed as local fields 0, 1, 2, 3, 4, 5, which onFieldChange routes to
        // its onChange method.
        super(bindingComponent, root, 6
            , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[10]
            , (com.zalbevex.myy.databinding.LayoutTitleTextBinding) bindings[5]
            , (com.zalbevex.myy.databinding.LayoutTitleTextBinding) bindings[6]
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.zalbevex.myy.databinding.LayoutTitleTextBinding) bindings[3]
            , (com.zalbevex.myy.databinding.LayoutTitleTextBinding) bindings[4]
            , (com.zalbevex.myy.databinding.LayoutTitleTextBinding) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Each include is registered with this binding as its container. This must follow
        // super(...), because the fields are assigned there.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutName);
        setContainedBinding(this.layoutSex);
        setContainedBinding(this.layoutAge);
        setContainedBinding(this.layoutArea);
        setContainedBinding(this.layoutSignature);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The layout tags read while mapping are cleared; setRootTag then tags the root with this
        // binding.
        setRootTag(root);
        // Runs last, so every field, nested bindings included, is set before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40L is bit 6, the flag with no variable behind it. It keeps mDirtyFlags
                // non-zero, so hasPendingBindings reports work until executeBindings clears it.
                // The assignment replaces any bits set earlier instead of ORing into them.
                mDirtyFlags = 0x40L;
        }
        // Invalidating each include as well makes a full refresh here reach all six. requestRebind
        // comes after every flag is set.
        layoutHeader.invalidateAll();
        layoutName.invalidateAll();
        layoutSex.invalidateAll();
        layoutAge.invalidateAll();
        layoutArea.invalidateAll();
        layoutSignature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are read under the lock, then each include is asked in turn.
        // The first one with pending work ends the search, so true means this binding or at least
        // one include still has work.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutName.hasPendingBindings()) {
            return true;
        }
        if (layoutSex.hasPendingBindings()) {
            return true;
        }
        if (layoutAge.hasPendingBindings()) {
            return true;
        }
        if (layoutArea.hasPendingBindings()) {
            return true;
        }
        if (layoutSignature.hasPendingBindings()) {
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
        // super keeps the owner for this binding, and each include gets the same owner, so all
        // seven share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutName.setLifecycleOwner(lifecycleOwner);
        layoutSex.setLifecycleOwner(lifecycleOwner);
        layoutAge.setLifecycleOwner(lifecycleOwner);
        layoutArea.setLifecycleOwner(lifecycleOwner);
        layoutSignature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An id outside 0 to 5 falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
            case 1 :
                return onChangeLayoutName((com.zalbevex.myy.databinding.LayoutTitleTextBinding) object, fieldId);
            case 2 :
                return onChangeLayoutSex((com.zalbevex.myy.databinding.LayoutTitleTextBinding) object, fieldId);
            case 3 :
                return onChangeLayoutAge((com.zalbevex.myy.databinding.LayoutTitleTextBinding) object, fieldId);
            case 4 :
                return onChangeLayoutArea((com.zalbevex.myy.databinding.LayoutTitleTextBinding) object, fieldId);
            case 5 :
                return onChangeLayoutSignature((com.zalbevex.myy.databinding.LayoutTitleTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the header dirty, by ORing in bit 0 (0x1L). Any other fieldId returns
     * false and leaves the flags untouched. The five methods below follow the same pattern with
     * bits 1 to 5.
     */
    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all fields
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutName(com.zalbevex.myy.databinding.LayoutTitleTextBinding LayoutName, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all fields
            case 0: {
                synchronized(this) {
                        // For example, a change on layoutName when the flags are 0 ORs in 0x2L,
                        // giving 0x2, so hasPendingBindings then returns true.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutSex(com.zalbevex.myy.databinding.LayoutTitleTextBinding LayoutSex, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all fields
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutAge(com.zalbevex.myy.databinding.LayoutTitleTextBinding LayoutAge, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all fields
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutArea(com.zalbevex.myy.databinding.LayoutTitleTextBinding LayoutArea, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all fields
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutSignature(com.zalbevex.myy.databinding.LayoutTitleTextBinding LayoutSignature, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all fields
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared first, under the lock, so a change that arrives while the includes
        // are being flushed sets a fresh bit and is not wiped out.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions here: the only work is flushing the included bindings.
        executeBindingsOn(layoutHeader);
        // The includes are flushed in the same order they are invalidated: header first, then
        // name, sex, age, area and signature.
        executeBindingsOn(layoutName);
        executeBindingsOn(layoutSex);
        executeBindingsOn(layoutAge);
        executeBindingsOn(layoutArea);
        executeBindingsOn(layoutSignature);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): layoutName
        flag 2 (0x4L): layoutSex
        flag 3 (0x8L): layoutAge
        flag 4 (0x10L): layoutArea
        flag 5 (0x20L): layoutSignature
        flag 6 (0x40L): null
    flag mapping end*/
}
