/*
 * Ties an activity layout that includes two other layouts, a header and a refreshable list, to one
 * binding object. The constructor fills a 16-slot array through mapBindings, passes it to the
 * parent class, links both included bindings as children and marks everything dirty. Invalidation,
 * pending checks, the lifecycle owner and binding execution are all forwarded to both children, so
 * the screen rebinds as one unit, while a bit mask guarded by this object's lock records what is
 * stale.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityWishDetailBindingImpl extends ActivityWishDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both includes sit under slot 0, the root: the header binding goes in slot 1 and the list
        // binding in slot 2, each from its own layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"base_header_all_bg", "base_recyclerview_smart_refresh"},
                new int[]{1, 2}, new int[]{R.layout.base_header_all_bg, R.layout.base_recyclerview_smart_refresh});
        // Views found by id fill slots 3 to 15, which with slots 0 to 2 make up the 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.layoutBottom, 4);
        sViewsWithIds.put(R.id.layoutOther, 5);
        sViewsWithIds.put(R.id.tvInput, 6);
        sViewsWithIds.put(R.id.layoutSendMe, 7);
        sViewsWithIds.put(R.id.tvBtnSend, 8);
        sViewsWithIds.put(R.id.tvDeleteSend, 9);
        sViewsWithIds.put(R.id.layoutLike, 10);
        sViewsWithIds.put(R.id.ivLike, 11);
        sViewsWithIds.put(R.id.tvLike, 12);
        sViewsWithIds.put(R.id.layoutComment, 13);
        sViewsWithIds.put(R.id.ivComment, 14);
        sViewsWithIds.put(R.id.tvComment, 15);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks the header stale, 0x2 the list and 0x4 a full invalidation; starting at -1
     * sets every bit until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityWishDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityWishDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count that onFieldChange uses, with field 0 for the header and
        // field 1 for the list; slots 1 and 2 hold binding objects rather than views.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[13]
                , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) bindings[2]
                , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
        );
        // Must follow the parent constructor, which assigns layoutHeader and layoutList; each
        // child then reports to this binding as its container.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutList);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already used the root's tag to find it, so the tag is cleared;
        // setRootTag then stores this binding on the root view so getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last because it calls into both child bindings, which must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any partial bits with the single full-invalidation bit.
            mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        layoutList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first, then each child in turn, so a stale
            // header or list alone counts as pending work for the whole screen.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For either child only fieldId 0 sets that child's bit and returns true; any other field
        // id or local field id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
            case 1:
                return onChangeLayoutList((com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutList(com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding LayoutList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change that arrives while they
            // execute marks this binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutList);
    }

}
