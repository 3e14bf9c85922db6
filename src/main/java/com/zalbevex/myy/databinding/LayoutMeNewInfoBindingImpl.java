/*
 * Concrete binding for layout_me_new_info: it assigns each of 26 view ids a slot, fills an array
 * of views by those slots in one pass over the inflated tree, and passes the slots to the parent
 * constructor in field-name order. The root element goes through the same array at slot 0 and
 * lands in the public rootView field. The layout has no variables or observable fields, so the
 * dirty-flag methods only mark the binding pending after construction and clear the mark when
 * executeBindings runs, under the instance lock.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class LayoutMeNewInfoBindingImpl extends LayoutMeNewInfoBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order while constructor arguments follow field-name order; for
        // example R.id.bottomLayout maps to 18, and bindings[18] is passed first, as bottomLayout,
        // because that name sorts first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.niceIvHeader, 2);
        sViewsWithIds.put(R.id.tvRemark, 3);
        sViewsWithIds.put(R.id.layoutUserName, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.ivSex, 6);
        sViewsWithIds.put(R.id.tvAge, 7);
        sViewsWithIds.put(R.id.vvShowCity, 8);
        sViewsWithIds.put(R.id.tvCity, 9);
        sViewsWithIds.put(R.id.layoutCollectOrFans, 10);
        sViewsWithIds.put(R.id.layoutFollow, 11);
        sViewsWithIds.put(R.id.tvCollectNum, 12);
        sViewsWithIds.put(R.id.layoutFans, 13);
        sViewsWithIds.put(R.id.tvFansNum, 14);
        sViewsWithIds.put(R.id.layoutVisitor, 15);
        sViewsWithIds.put(R.id.tvVisitorNum, 16);
        sViewsWithIds.put(R.id.vvShowBg, 17);
        sViewsWithIds.put(R.id.bottomLayout, 18);
        sViewsWithIds.put(R.id.layoutTopShow, 19);
        sViewsWithIds.put(R.id.layoutColor, 20);
        sViewsWithIds.put(R.id.layoutMeCat, 21);
        sViewsWithIds.put(R.id.tvMeCat, 22);
        sViewsWithIds.put(R.id.layoutMeShop, 23);
        sViewsWithIds.put(R.id.tvShop, 24);
        sViewsWithIds.put(R.id.topLayoutMe, 25);
        sViewsWithIds.put(R.id.ivShop, 26);
    }
    /**
     * All bits set at field initialization; the constructor's invalidateAll narrows this to one
     * bit, and any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMeNewInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: slot 0 for the root plus the 26 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutMeNewInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[21]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[23]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[8]
            );
        // The root already sits in the public rootView field (slot 0), so its tag is cleared
        // through that field, and setRootTag ties the root view to this binding for later lookups
        // by view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices since nothing is bound; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so no field change
        // ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, making hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
