/*
 * Fills the activity_code_login fields from its view tree and tracks whether a rebind is due. The
 * view-id table sends seven ids to slots 1 to 7 of an eight-slot array, with the root in slot 0,
 * and the constructor casts those slots into the base class fields. With no included layouts and
 * no observed fields, the only state is one dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.login.LoginInputView;
import com.zalbevex.myy.widget.login.LoginPrivacyView;
import com.zalbevex.myy.widget.login.LoginVerifyEditText;

public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings fills every slot from view ids alone.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutTopShow, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.ivBtnBack, 3);
    sViewsWithIds.put(R.id.loginInputView, 4);
    sViewsWithIds.put(R.id.verifyEditTextCode, 5);
    sViewsWithIds.put(R.id.tvPhoneLogin, 6);
    sViewsWithIds.put(R.id.loginPrivacyView, 7);
  }

  public ActivityCodeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityCodeLoginBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (View) bindings[1]
        , (LoginInputView) bindings[4]
        , (LoginPrivacyView) bindings[7]
        , (RelativeLayout) bindings[0]
        , (Toolbar) bindings[2]
        , (TextView) bindings[6]
        , (LoginVerifyEditText) bindings[5]
        );
    // Clears the root's tag before setRootTag stores this binding on the root.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag: no view here is set from an expression, so there is nothing else to
    // apply.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
