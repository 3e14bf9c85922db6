/*
 * Maps a 19-slot view tree onto typed view references and keeps the included info layout's binding
 * in step with this one. The static tables give each id'd view and the include a slot. mapBindings
 * fills an array from the root, and the private constructor passes those slots to the superclass.
 * Two dirty bits record a full refresh (0x2) or a change in the included binding (0x1).
 * invalidateAll sets them, hasPendingBindings reads them together with the child's state, and
 * executeBindings clears them and runs the child's pending bindings; no values are pushed into
 * views here.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbevex.myy.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots of the bindings array: 0 is the root, 1 is the RelativeLayout that hosts the
        // include, 2 is the included binding, and 3 to 18 are the id'd views. That makes the 19
        // slots also passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The include sits inside the view at slot 1, its binding is stored at slot 2, and it is
        // inflated from R.layout.layout_me_info, so the three arrays must keep the same length and
        // order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_me_info"},
            new int[] {2},
            new int[] {R.layout.layout_me_info});
        // Each id maps to the slot that the constructor later reads by index, so changing a number
        // here requires changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.vvTop, 4);
        sViewsWithIds.put(R.id.vvBackHint, 5);
        sViewsWithIds.put(R.id.headerLayoutSmall, 6);
        sViewsWithIds.put(R.id.niceIvHeaderSmall, 7);
        sViewsWithIds.put(R.id.tvUserNameSmall, 8);
        sViewsWithIds.put(R.id.sendView, 9);
        sViewsWithIds.put(R.id.ivBtnSmallMoreHint, 10);
        sViewsWithIds.put(R.id.ivBtnSmallMore, 11);
        sViewsWithIds.put(R.id.ivBack, 12);
        sViewsWithIds.put(R.id.smartRefresh, 13);
        sViewsWithIds.put(R.id.recyclerViewMe, 14);
        sViewsWithIds.put(R.id.ivBtnBigMore, 15);
        sViewsWithIds.put(R.id.layoutChange, 16);
        sViewsWithIds.put(R.id.ivBtnCollect, 17);
        sViewsWithIds.put(R.id.ivBtnSendChat, 18);
    }
    /**
     * The include's host view has no public field; it is held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled slot array, which the private
        // constructor then hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included binding is field 0, matched
        // in onFieldChange. Casts follow the superclass parameter order, not slot order; for
        // example, headerLayoutSmall comes from slot 6 because R.id.headerLayoutSmall maps to 6
        // above.
        super(bindingComponent, root, 1
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[16]
            , (com.zalbevex.myy.databinding.LayoutMeInfoBinding) bindings[2]
            , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[9]
            , (io.rong.imkit.widget.refresh.SmartRefreshLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Links the included binding to this one, so that its rebind requests are served through
        // this binding.
        this.setContainedBinding(this.layoutInfo);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tags that mapBindings read to find these views.
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. This must come after the fields are
        // set, because invalidateAll uses layoutInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing drops the 0x1 bit; executeBindings treats both
                // bits alike, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request, so its next pass redoes all of its
        // own bindings.
        layoutInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock and the child is asked afterwards, so a pending
            // change in either one gives true.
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
        // This binding stores nothing, and every variable id is reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes the same lifecycle.
        layoutInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id returns false, so no
        // rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInfo((com.zalbevex.myy.databinding.LayoutMeInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutInfo(com.zalbevex.myy.databinding.LayoutMeInfoBinding LayoutInfo, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // A change to the child as a whole (field id 0) sets bit 0x1 and returns true to ask
            // for a rebind; any other field id returns false.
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
            // Flags are cleared before the work, so a change that arrives during the pass sets
            // them again and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(layoutInfo);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
