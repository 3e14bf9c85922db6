/*
 * Binds the main activity layout, whose root is a DrawerLayout. There are no variables or observed
 * fields, so the only data-binding state is one dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill indexes 1 to 7. The root DrawerLayout takes index 0, so mapBindings is
        // given 8 slots.
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(R.id.shadowLayout, 2);
        sViewsWithIds.put(R.id.scaleLayout, 3);
        sViewsWithIds.put(R.id.mainViewpager, 4);
        sViewsWithIds.put(R.id.tvTest, 5);
        sViewsWithIds.put(R.id.bottomBarLayout, 6);
        sViewsWithIds.put(R.id.id_right_menu, 7);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that index, or construction fails with
        // ClassCastException. The argument order must follow the parent constructor's parameters.
        super(bindingComponent, root, 0
                , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[1]
                , (com.cyleto.common.widget.bottombar.BottomBarLayout) bindings[6]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the root's binding tag once mapBindings has used it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 replaces the all-ones start value of mDirtyFlags, so hasPendingBindings stays
            // true until the scheduled pass runs.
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
        boolean variableSet = true;
        // No variable is stored; true is returned whatever the id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are computed; the pass only resets the flag to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
