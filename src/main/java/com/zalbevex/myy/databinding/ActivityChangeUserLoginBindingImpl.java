/*
 * Wires views for activity_change_user_login; nothing is observed and no variables are held. The
 * constructor fills eight slots and hands them to the parent in field order. It then clears the
 * root's mapping tag, stores the binding on the root, and schedules a first pass, which only
 * resets the dirty mask.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityChangeUserLoginBindingImpl extends ActivityChangeUserLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven views with ids take slots 1 to 7; slot 0 is the root, which the constructor casts to
    // rootView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutTop, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.ivBtnBack, 3);
    sViewsWithIds.put(R.id.shadowLayout, 4);
    sViewsWithIds.put(R.id.niceIvHeader, 5);
    sViewsWithIds.put(R.id.editName, 6);
    sViewsWithIds.put(R.id.tvPhoneLogin, 7);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityChangeUserLoginBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots in all: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityChangeUserLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zalbevex.myy.widget.ClearEditText) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[1]
        , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tag that mapBindings used on the root before setRootTag stores this binding
    // there.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices, because there are no expressions whose state needs tracking.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
