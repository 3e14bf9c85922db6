/*
 * Maps the activity_create_order view tree onto typed fields and keeps the included header binding
 * in step with this one. The static tables give mapBindings a sixteen-slot plan: slot 0 is the
 * root, slot 1 the base_header_all_bg include, and slots 2 to 15 the views with ids. Rebinding is
 * tracked by two dirty bits. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the header, whose whole-object changes arrive through
 * onFieldChange as local field 0.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.niceimageview.NiceImageView;
import com.cyleto.common.widget.shodw.ShadowLayout;

public class ActivityCreateOrderBindingImpl extends ActivityCreateOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots, equal to the size passed to mapBindings; the include sits on root slot 0 and
    // its binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"base_header_all_bg"},
        new int[] {1},
        new int[] {R.layout.base_header_all_bg});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.layoutAddressContent, 3);
    sViewsWithIds.put(R.id.tvNotAddress, 4);
    sViewsWithIds.put(R.id.layoutAddress, 5);
    sViewsWithIds.put(R.id.tvAddress, 6);
    sViewsWithIds.put(R.id.tvAddressNamePhone, 7);
    sViewsWithIds.put(R.id.niceIvGoodsImg, 8);
    sViewsWithIds.put(R.id.tvGoodsName, 9);
    sViewsWithIds.put(R.id.layoutCoin, 10);
    sViewsWithIds.put(R.id.tvCurrentPrice, 11);
    sViewsWithIds.put(R.id.tvTotalCoinMe, 12);
    sViewsWithIds.put(R.id.layoutBottomChange, 13);
    sViewsWithIds.put(R.id.tvTotalCoin, 14);
    sViewsWithIds.put(R.id.tvBtnSubmit, 15);
  }

  /**
   * The root RelativeLayout is kept privately, since no base class field takes slot 0.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityCreateOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityCreateOrderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot numbers follow sViewsWithIds: for example, tvBtnSubmit was put at 15, so it is read
    // from bindings[15].
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[5]
        , (LinearLayout) bindings[3]
        , (ShadowLayout) bindings[13]
        , (LinearLayout) bindings[10]
        , (BaseHeaderAllBgBinding) bindings[1]
        , (NiceImageView) bindings[8]
        , (Toolbar) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[15]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[14]
        , (TextView) bindings[12]
        );
    // Without this registration the header's changes would not be routed to onFieldChange.
    setContainedBinding(layoutHeader);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 maps to no expression and only marks the binding dirty; the header is invalidated
        // separately on the next line.
        mDirtyFlags = 0x2L;
    }
    layoutHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts too, even when this binding's own flags are clear.
    if (layoutHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the header observes lifecycle-aware data with the same owner.
    layoutHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutHeader((BaseHeaderAllBgBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutHeader(BaseHeaderAllBgBinding LayoutHeader,
      int fieldId) {
    // Only field id 0, a change of the whole header object, sets bit 0; other ids return false.
    if (fieldId == 0) {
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
        mDirtyFlags = 0;
    }
    executeBindingsOn(layoutHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutHeader
      flag 1 (0x2L): null
  flag mapping end*/
}
