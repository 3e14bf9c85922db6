/*
 * Wires views for activity_change_user_age_sex_login; the layout has no variables or observed
 * fields. The constructor collects ten slots into an array, casts them into the parent's fields,
 * clears the mapping tags, and schedules a first pass. The dirty mask records that pass.
 * executeBindings only clears the mask, since there are no expressions to evaluate.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityChangeUserAgeSexLoginBindingImpl extends ActivityChangeUserAgeSexLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with ids take slots 2 to 9. Slot 0 is the root, and slot 1 is an inner RelativeLayout
    // that is kept only in mboundView1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutTop, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.layoutSelectSex, 4);
    sViewsWithIds.put(R.id.ivMan, 5);
    sViewsWithIds.put(R.id.ivWomen, 6);
    sViewsWithIds.put(R.id.dataWheelLayout, 7);
    sViewsWithIds.put(R.id.tvBtnSubmit, 8);
    sViewsWithIds.put(R.id.ivBtnBack, 9);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityChangeUserAgeSexLoginBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityChangeUserAgeSexLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observables are registered, so onFieldChange has no slot
    // to match and returns false.
    super(bindingComponent, root, 0
        , (com.zalbevex.myy.widget.DateWheelLayoutEx) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    // Clears the tags that mapBindings read on the two RelativeLayouts.
    this.mboundView1.setTag(null);
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, because the pass does nothing but clear the mask.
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
