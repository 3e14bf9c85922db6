/*
 * Maps an inflated activity_change_single_edit tree into the parent's fields and keeps the
 * included header binding in step with itself. The constructor collects the views into an indexed
 * array, casts each slot into a field, and schedules a first pass through invalidateAll. A 64-bit
 * dirty mask, guarded by synchronizing on this, records pending work. invalidateAll and header
 * changes set bits in it and hasPendingBindings reads it. executeBindings clears it and then runs
 * the header's own bindings.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalbevex.myy.R;
import com.zalbevex.myy.widget.ClearEditText;

public class ActivityChangeSingleEditBindingImpl extends ActivityChangeSingleEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five slots in all. Slot 0 is the root, which includes base_header_all_bg, and that
    // header's binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"base_header_all_bg"},
        new int[] {1},
        new int[] {R.layout.base_header_all_bg});
    // Views with ids fill slots 2 to 4, which the constructor casts to toolbar, editName and
    // tvNum.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.editName, 3);
    sViewsWithIds.put(R.id.tvNum, 4);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * The mask starts with every bit set, so hasPendingBindings reports work even before the first
   * pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityChangeSingleEditBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityChangeSingleEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is tracked: slot 0, the header binding, which onFieldChange matches.
    super(bindingComponent, root, 1
        , (com.zalbevex.myy.widget.ClearEditText) bindings[3]
        , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the header as a contained binding, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.layoutHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full pass, and bit 0x1 is left for header changes. If the header changes
        // after this call, the mask becomes 0x3.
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
    // Pending work inside the header counts as well, because its bindings run inside this
    // binding's pass.
    if (layoutHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutHeader(BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
    switch (fieldId) {
      // Field id 0 from the header sets bit 0x1 and returns true so a rebind follows; any other
      // field id is ignored.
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
      // The mask is cleared before the header runs, so a change that arrives during the pass sets
      // a fresh bit and triggers another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutHeader);
  }
}
