/*
 * Binds the home card item layout, which has no includes and no observed fields. The constructor
 * maps 14 views into an array, with the root in slot 0 and the rest found by id in slots 1 to 13.
 * It passes them to the parent class in that class's parameter order, then marks the binding
 * dirty, and executeBindings only clears that mark.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class AdapterHomeCardBindingImpl extends AdapterHomeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes nothing.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCard, 1);
        sViewsWithIds.put(R.id.ivHeader, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvUserAddress, 4);
        sViewsWithIds.put(R.id.tvUserAge, 5);
        sViewsWithIds.put(R.id.ivSex, 6);
        sViewsWithIds.put(R.id.allLikeNumView, 7);
        sViewsWithIds.put(R.id.tvAllLikeNum, 8);
        sViewsWithIds.put(R.id.likeView, 9);
        sViewsWithIds.put(R.id.ivLike, 10);
        sViewsWithIds.put(R.id.tvLikeTxt, 11);
        sViewsWithIds.put(R.id.left, 12);
        sViewsWithIds.put(R.id.right, 13);
    }

    /**
     * -1 sets every bit until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AdapterHomeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slot 0 for the root plus slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AdapterHomeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: allLikeNumView comes
        // first but reads slot 7, and viewAnim comes last with slot 0, the root.
        super(bindingComponent, root, 0
                , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageButton) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ImageButton) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // The root is the public viewAnim field here, so its layout tag is cleared through that
        // field.
        this.viewAnim.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the only bit; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
