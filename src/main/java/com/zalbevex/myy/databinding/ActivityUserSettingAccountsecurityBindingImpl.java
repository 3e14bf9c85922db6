/*
 * Keeps the account security views in step with a UserSettingStatusViewModel through a bit mask of
 * dirty flags. setVm, invalidateAll and change callbacks from six observable fields of the view
 * model each set a bit and request a rebind. executeBindings then takes and clears the mask,
 * re-reads only the observables whose bits are set, moves listeners onto them, and writes text,
 * text colours and a right drawable into three text views. The included header binding is
 * registered as a contained child, so invalidation, pending-binding checks, lifecycle owner and
 * execution are forwarded to it. The flag bits, listener slot numbers and mask constants must stay
 * in agreement with each other.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;
import com.zalbevex.myy.viewmodel.page.UserSettingStatusViewModel;

public class ActivityUserSettingAccountsecurityBindingImpl extends ActivityUserSettingAccountsecurityBinding  {

    /**
     * Slot 0 (the root) includes the header layout, and its binding lands at index 4 of the
     * 13-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {4},
            new int[] {R.layout.base_header_all_bg});
        // These are views that have ids but no binding expressions, mapped to fixed indexes 5 to
        // 12 of the bindings array. Indexes 1 to 3 hold the three bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.layoutAccount, 6);
        sViewsWithIds.put(R.id.tvRealNameHint, 7);
        sViewsWithIds.put(R.id.tvBindPhoneHint, 8);
        sViewsWithIds.put(R.id.tvBtnChangePhone, 9);
        sViewsWithIds.put(R.id.layoutOtherNum, 10);
        sViewsWithIds.put(R.id.tvBindOtherName, 11);
        sViewsWithIds.put(R.id.tvAccountCancellation, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Walks the root once through mapBindings into a 13-slot array, then hands that array to the
     * private constructor.
     */
    public ActivityUserSettingAccountsecurityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserSettingAccountsecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven listener slots are reserved, one per localFieldId handled in onFieldChange: 0 for
        // the header and 1 to 6 for the view-model observables. The array indexes used here must
        // match sIncludes and sViewsWithIds.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Makes the header a child of this binding, so a change it reports arrives here as
        // localFieldId 0.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and the three bound text views are cleared once those views have
        // been located.
        this.mboundView0.setTag(null);
        this.tvBindOtherLoginName.setTag(null);
        this.tvPhoneNum.setTag(null);
        this.tvRealName.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind. Without it, the views would show only layout defaults
        // until setVm or a field change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, and 0x100 alone is enough because every group
                // mask in executeBindings includes that bit. As a result, all six groups re-read
                // on the next pass.
                mDirtyFlags = 0x100L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the header bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding reports pending work if its child has any, even when its own flags are
        // clear.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the vm slot, the same id passed to notifyPropertyChanged in setVm. Any
        // other id leaves state untouched and returns false.
        if (1 == variableId) {
            setVm((UserSettingStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable UserSettingStatusViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is part of every group mask. A new view model therefore makes all six
            // observables re-read on the next executeBindings, with their listeners moved to the
            // new instance's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        // This only schedules the rebind. The views change when executeBindings runs, not when
        // this method returns.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the header observes lifecycle-aware data under it too.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the listener slot: 0 for the contained header, and 1 to 6 for the
        // updateRegistration calls in executeBindings. Each case casts to the type registered in
        // that slot, and an unknown slot returns false so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
            case 1 :
                return onChangeVmPhoneNum((com.cyleto.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmIsRealNameStr((com.cyleto.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmIsRealNameRightColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmBindWeChatBindUserNameText((com.cyleto.common.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeVmIsWeChatColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmIsRealNameRightArrow((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        // Only fieldId 0, the catch-all change notification, sets the bit. A property-specific id
        // returns false and leaves the flags unchanged, and the same rule holds in every handler
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNum(com.cyleto.common.callback.databind.StringObservableField VmPhoneNum, int fieldId) {
        // Bit 0x2 alone triggers only the phone-number group. For example, 0x2 & 0x182 is 0x2, but
        // 0x2 & 0x184 is 0, so the real-name text is not re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRealNameStr(com.cyleto.common.callback.databind.StringObservableField VmIsRealNameStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRealNameRightColor(androidx.databinding.ObservableField<java.lang.Integer> VmIsRealNameRightColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBindWeChatBindUserNameText(com.cyleto.common.callback.databind.StringObservableField VmBindWeChatBindUserNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsWeChatColor(androidx.databinding.ObservableField<java.lang.Integer> VmIsWeChatColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRealNameRightArrow(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmIsRealNameRightArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being written then sets fresh bits for the next pass instead of
        // being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPhoneNumGet = null;
        com.cyleto.common.callback.databind.StringObservableField vmIsRealNameStr = null;
        java.lang.String vmIsRealNameStrGet = null;
        com.cyleto.common.callback.databind.StringObservableField vmPhoneNum = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmIsRealNameRightColor = null;
        int vmIsRealNameRightColorGet = 0;
        int vmIsWeChatColorGet = 0;
        com.cyleto.common.callback.databind.StringObservableField vmBindWeChatBindUserNameText = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmIsRealNameRightArrow = null;
        // Copied once, so every group in this pass reads from the same view-model instance.
        com.zalbevex.myy.viewmodel.page.UserSettingStatusViewModel vm = mVm;
        java.lang.String vmBindWeChatBindUserNameTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmIsWeChatColor = null;
        android.graphics.drawable.Drawable vmIsRealNameRightArrowGet = null;

        // 0x1fe covers bits 1 to 8, which is everything except the header bit 0x1. A header-only
        // change therefore skips all view-model reads.
        if ((dirtyFlags & 0x1feL) != 0) {


            // Each group mask is 0x180 plus that field's own bit. After setVm the snapshot holds
            // 0x80, and 0x80 & 0x182 is nonzero, so this group runs along with the other five.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.phoneNum
                        vmPhoneNum = vm.getPhoneNum();
                    }
                    // This runs even when vmPhoneNum is null, in which case the listener is
                    // removed from slot 1. With a non-null field, the listener moves to it, so
                    // later changes come back as localFieldId 1.
                    updateRegistration(1, vmPhoneNum);


                    // With a null vm or a null field, vmPhoneNumGet stays null and the phone text
                    // view is set to null text.
                    if (vmPhoneNum != null) {
                        // read vm.phoneNum.get()
                        vmPhoneNumGet = vmPhoneNum.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.isRealNameStr
                        vmIsRealNameStr = vm.isRealNameStr();
                    }
                    updateRegistration(2, vmIsRealNameStr);


                    if (vmIsRealNameStr != null) {
                        // read vm.isRealNameStr.get()
                        vmIsRealNameStrGet = vmIsRealNameStr.get();
                    }
            }
            // If the colour is missing, it falls back to 0, which setTextColor treats as a fully
            // transparent colour. The same applies to the colour group at mask 0x1a0.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.isRealNameRightColor
                        vmIsRealNameRightColor = vm.isRealNameRightColor();
                    }
                    updateRegistration(3, vmIsRealNameRightColor);


                    // read vm.isRealNameRightColor.get(), unboxed to 0 when missing
                    vmIsRealNameRightColorGet = ViewDataBinding.safeUnbox(vmIsRealNameRightColor != null ? vmIsRealNameRightColor.get() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.bindWeChatBindUserNameText
                        vmBindWeChatBindUserNameText = vm.getBindWeChatBindUserNameText();
                    }
                    updateRegistration(4, vmBindWeChatBindUserNameText);


                    if (vmBindWeChatBindUserNameText != null) {
                        // read vm.bindWeChatBindUserNameText.get()
                        vmBindWeChatBindUserNameTextGet = vmBindWeChatBindUserNameText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.isWeChatColor
                        vmIsWeChatColor = vm.isWeChatColor();
                    }
                    updateRegistration(5, vmIsWeChatColor);


                    // read vm.isWeChatColor.get(), unboxed to 0 when missing
                    vmIsWeChatColorGet = ViewDataBinding.safeUnbox(vmIsWeChatColor != null ? vmIsWeChatColor.get() : null);
            }
            // With a null vm or a null field, vmIsRealNameRightArrowGet stays null, and the right
            // compound drawable of tvRealName is then set to null.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.isRealNameRightArrow
                        vmIsRealNameRightArrow = vm.isRealNameRightArrow();
                    }
                    updateRegistration(6, vmIsRealNameRightArrow);


                    if (vmIsRealNameRightArrow != null) {
                        // read vm.isRealNameRightArrow.get()
                        vmIsRealNameRightArrowGet = vmIsRealNameRightArrow.get();
                    }
            }
        }
        // Writes start only after all reads. Each write reuses the mask of its read group, so a
        // view is touched only when its source may have changed.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindOtherLoginName, vmBindWeChatBindUserNameTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.tvBindOtherLoginName.setTextColor(vmIsWeChatColorGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNum, vmPhoneNumGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // tvRealName takes three values from three separate groups: drawable (0x1c0), text
            // (0x184) and colour (0x188). Each one updates independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvRealName, vmIsRealNameRightArrowGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealName, vmIsRealNameStrGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.tvRealName.setTextColor(vmIsRealNameRightColorGet);
        }
        // Runs on every pass whatever the snapshot holds, and the header's own dirty flags decide
        // what it rewrites.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): vm.phoneNum
        flag 2 (0x4L): vm.isRealNameStr
        flag 3 (0x8L): vm.isRealNameRightColor
        flag 4 (0x10L): vm.bindWeChatBindUserNameText
        flag 5 (0x20L): vm.isWeChatColor
        flag 6 (0x40L): vm.isRealNameRightArrow
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
}
