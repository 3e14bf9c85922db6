package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

/**
 * Concrete binding for R.layout.activity_dynamic_detail; its root view has no field of its own. The
 * layout declares no variables, so a rebind has nothing to evaluate beyond running the included
 * binding. Every view field is found by its id, named like the field.
 */
public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: index 0 is the root, 1 the included binding, 2 to 16 the views with ids. This
        // count must match the 17 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Included directly under the view in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"base_recyclerview_smart_refresh"},
            new int[] {1},
            new int[] {com.zalbevex.myy.R.layout.base_recyclerview_smart_refresh});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBtnBack, 2);
        sViewsWithIds.put(R.id.ivComment, 3);
        sViewsWithIds.put(R.id.ivLike, 4);
        sViewsWithIds.put(R.id.ivRightMore, 5);
        sViewsWithIds.put(R.id.layoutBottom, 6);
        sViewsWithIds.put(R.id.layoutComment, 7);
        sViewsWithIds.put(R.id.layoutHeader, 8);
        sViewsWithIds.put(R.id.layoutLike, 9);
        sViewsWithIds.put(R.id.niceIvHeader, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tvBtnBack, 12);
        sViewsWithIds.put(R.id.tvComment, 13);
        sViewsWithIds.put(R.id.tvInput, 14);
        sViewsWithIds.put(R.id.tvLike, 15);
        sViewsWithIds.put(R.id.tvName, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDynamicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: layoutList observed as local field 0, which onFieldChange routes to
        // its onChange method.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) bindings[1]
            , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        setContainedBinding(this.layoutList);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The layout tags read while mapping are cleared; setRootTag then tags the root with this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutList((com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutList(com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBinding LayoutList, int fieldId) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions here: the only work is flushing the included binding.
        executeBindingsOn(layoutList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutList
        flag 1 (0x2L): null
    flag mapping end*/
}
