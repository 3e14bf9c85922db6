/*
 * Maps a 22-slot view tree onto the typed fields of FragmentMeNewBinding and keeps the included
 * info layout's binding in step with it. Static tables name the include and each id'd view's slot;
 * mapBindings fills an array from them, and the constructor casts the slots into the superclass
 * fields. A long of dirty bits marks a full refresh (0x2) or a child change (0x1). invalidateAll,
 * hasPendingBindings and executeBindings each also call into layoutInfo, so the child is
 * invalidated, checked and executed along with this binding.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbevex.myy.R;

public class FragmentMeNewBindingImpl extends FragmentMeNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 is the root, 1 is the RelativeLayout around the include, 2 is the included
        // binding, and 3 to 21 are the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The include layout_me_new_info lives inside slot 1; its binding is kept at slot 2 and
        // inflated from R.layout.layout_me_new_info.
        sIncludes.setIncludes(1, 
            new String[] {"layout_me_new_info"},
            new int[] {2},
            new int[] {R.layout.layout_me_new_info});
        // Each id's slot must match the index used in the constructor's casts; for example,
        // R.id.viewpager maps to 18, which becomes the viewpager argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTop, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.vvTop, 6);
        sViewsWithIds.put(R.id.headerLayoutSmall, 7);
        sViewsWithIds.put(R.id.niceIvHeaderSmall, 8);
        sViewsWithIds.put(R.id.tvUserNameSmall, 9);
        sViewsWithIds.put(R.id.sendView, 10);
        sViewsWithIds.put(R.id.ivBtnSmallMore, 11);
        sViewsWithIds.put(R.id.coordinatorLayout, 12);
        sViewsWithIds.put(R.id.appBarLayout, 13);
        sViewsWithIds.put(R.id.ivBtnBigMore, 14);
        sViewsWithIds.put(R.id.viewTable, 15);
        sViewsWithIds.put(R.id.magicIndicatorGang, 16);
        sViewsWithIds.put(R.id.sendViewHide, 17);
        sViewsWithIds.put(R.id.viewpager, 18);
        sViewsWithIds.put(R.id.layoutChange, 19);
        sViewsWithIds.put(R.id.ivBtnCollect, 20);
        sViewsWithIds.put(R.id.ivBtnSendChat, 21);
    }
    /**
     * Host of the include; it is kept only so its tag can be cleared, since it has no id-based
     * field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentMeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 must equal the slot count from the tables; the resulting array exists only for the
        // private constructor call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed field, layoutInfo. Casts follow the superclass's alphabetical
        // parameter order: appBarLayout comes first from slot 13, then coordinatorLayout from slot
        // 12.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[19]
            , (com.zalbevex.myy.databinding.LayoutMeNewInfoBinding) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[16]
            , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[10]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Links the child binding so that its rebinds are driven from this binding.
        this.setContainedBinding(this.layoutInfo);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the marker tags that mapBindings read, on the include host and on the root.
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        // Fields, including layoutInfo, are set by now, so the full invalidate and first rebind
        // can reach the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; since executeBindings does not tell the bits
                // apart, a pending 0x1 need not be kept.
                mDirtyFlags = 0x2L;
        }
        // The child is reset first so that its next pass rebinds everything.
        layoutInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding has any bit set; otherwise the answer falls to the child's own
            // state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here; every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any live data it observes follows the same
        // lifecycle.
        layoutInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutInfo; no other field id leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInfo((com.zalbevex.myy.databinding.LayoutMeNewInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutInfo(com.zalbevex.myy.databinding.LayoutMeNewInfoBinding LayoutInfo, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Only a whole-object change (field id 0) marks bit 0x1 and returns true; single-field
            // changes are ignored and return false.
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
            // Flags are cleared first, so changes made during the pass are not lost but schedule
            // another pass.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to apply, so the pass is just the child's pending
        // work.
        executeBindingsOn(layoutInfo);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
