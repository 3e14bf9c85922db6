/*
 * Binds the four views of activity_login_select with no variables and no observed fields. The
 * constructor finds the views, and each executeBindings pass only clears the dirty flag.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityLoginSelectBindingImpl extends ActivityLoginSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill indexes 1 to 3. The root takes index 0, so mapBindings is given an array
        // of 4.
        sViewsWithIds.put(R.id.tvPhoneLogin, 1);
        sViewsWithIds.put(R.id.tvBtnOneKeyLogin, 2);
        sViewsWithIds.put(R.id.loginPrivacyView, 3);
    }

    public ActivityLoginSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLoginSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are reserved, which is consistent with onFieldChange
        // returning false for any input.
        super(bindingComponent, root, 0
                , (com.zalbevex.myy.widget.login.LoginPrivacyView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the root's binding tag after mapBindings has read it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variable has its own flag. hasPendingBindings reports
            // true until the next pass clears it.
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
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are computed; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
