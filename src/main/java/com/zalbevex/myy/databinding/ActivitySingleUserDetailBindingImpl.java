/*
 * Concrete binding that maps the inflated hierarchy into 24 slots, hands them to the parent
 * constructor, and keeps the three status icons in step with the view model. Change tracking lives
 * in mDirtyFlags. Bit 0 is the header include, bits 1 to 3 are the model's three
 * ObservableField<Drawable> sources, bit 4 is the model itself, and bit 5 marks a full
 * invalidation. Setters and change callbacks set bits and call requestRebind. executeBindings then
 * takes and clears the flags, re-reads only the sources whose masks match, re-registers listeners,
 * sets the drawables, and finally runs the header's own bindings.
 */
package com.zalbevex.myy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.chat.BR;
import com.zalbevex.myy.viewmodel.page.SingleUserDetailStatusViewModel;

public class ActivitySingleUserDetailBindingImpl extends ActivitySingleUserDetailBinding  {

    /**
     * Slot 0, the root, includes base_header_all_bg, whose binding lands in slot 4 of the 24-entry
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {4},
            new int[] {com.zalbevex.myy.R.layout.base_header_all_bg});
        // Id lookups fill slots 5 to 23; slots 1 to 3 hold the three image views with expressions
        // and are not in this map, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalbevex.myy.R.id.toolBar, 5);
        sViewsWithIds.put(com.zalbevex.myy.R.id.showRootView, 6);
        sViewsWithIds.put(com.zalbevex.myy.R.id.layoutUserInfo, 7);
        sViewsWithIds.put(com.zalbevex.myy.R.id.ivUserHeader, 8);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvUserName, 9);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvSexAndAge, 10);
        sViewsWithIds.put(com.zalbevex.myy.R.id.layoutRemark, 11);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvRemarkHint, 12);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvRemark, 13);
        sViewsWithIds.put(com.zalbevex.myy.R.id.layoutChange, 14);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvChatHistoryHint, 15);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvChatHistory, 16);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvChatImageOrVideoHint, 17);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvChatImageOrVideo, 18);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvConversationTopHint, 19);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvMessageNotDisturbHint, 20);
        sViewsWithIds.put(com.zalbevex.myy.R.id.layoutBottom, 21);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvClearConversation, 22);
        sViewsWithIds.put(com.zalbevex.myy.R.id.tvAddBlackListHint, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the hierarchy once and returns the 24-slot array that the private
     * constructor unpacks.
     */
    public ActivitySingleUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySingleUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the observable slots 0 to 3 in onFieldChange; each cast must line up with
        // the parent's parameter order, for example bindings[3] becomes ivAddBlackList and
        // bindings[1] becomes ivConversationTop.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.cyleto.common.widget.niceimageview.NiceImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these three views.
        this.ivAddBlackList.setTag(null);
        this.ivConversationTop.setTag(null);
        this.ivMessageNotDisturb.setTag(null);
        // Links the header include as a child of this binding, so its rebinding runs from this
        // binding's executeBindings.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the field's initial all-ones value with the single invalidation bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in each of the masks 0x32, 0x34 and 0x38, so a full
                // invalidation refreshes all three icons, for example 0x32 & 0x20 = 0x20, which is
                // nonzero.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own flags, so it must be invalidated separately.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or if the header has pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "vm" variable
        if (1 == variableId) {
            setVm((SingleUserDetailStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SingleUserDetailStatusViewModel Vm) {
        // The model is stored before the flag is set, so the rebind triggered below reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 4 (0x10) is in all three masks, so a new model makes executeBindings fetch each
            // drawable field from it again.
            mDirtyFlags |= 0x10L;
        }
        // 1 is the id of the vm property, so observers of this binding learn that vm changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes LiveData with the same owner as this binding.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
            case 1 :
                return onChangeVmIsAddInBlackListRes((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeVmIsMessageNotDisturbRes((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeVmIsTopRes((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        // Only whole-object notifications (BR._all) mark the header dirty; a notification for one
        // property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAddInBlackListRes(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmIsAddInBlackListRes, int fieldId) {
        // Bit 1 is in mask 0x32 only, so a change to this field refreshes just ivAddBlackList,
        // because 0x34 & 0x2 and 0x38 & 0x2 are both 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMessageNotDisturbRes(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmIsMessageNotDisturbRes, int fieldId) {
        // Bit 2 falls only in mask 0x34, which updates ivMessageNotDisturb.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsTopRes(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmIsTopRes, int fieldId) {
        // Bit 3 falls only in mask 0x38, which updates ivConversationTop.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a change that arrives while binding
        // sets a fresh bit for the next pass instead of being cleared with this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Drawable> vmIsAddInBlackListRes = null;
        ObservableField<Drawable> vmIsMessageNotDisturbRes = null;
        ObservableField<Drawable> vmIsTopRes = null;
        SingleUserDetailStatusViewModel vm = mVm;
        Drawable vmIsAddInBlackListResGet = null;
        Drawable vmIsMessageNotDisturbResGet = null;
        Drawable vmIsTopResGet = null;

        // 0x3e covers bits 1 to 5, so when only the header is dirty (0x1) the model is not read at
        // all.
        if ((dirtyFlags & 0x3eL) != 0) {
                if ((dirtyFlags & 0x32L) != 0) {
                        if (vm != null) {
                            vmIsAddInBlackListRes = vm.isAddInBlackListRes();
                        }
                        // Registration moves the listener for slot 1 to the current field; with a
                        // null model a null is registered, which drops any listener on the old
                        // field.
                        updateRegistration(1, vmIsAddInBlackListRes);
                        if (vmIsAddInBlackListRes != null) {
                            // The drawable stays null when the model or the field is null.
                            vmIsAddInBlackListResGet = vmIsAddInBlackListRes.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (vm != null) {
                            vmIsMessageNotDisturbRes = vm.isMessageNotDisturbRes();
                        }
                        updateRegistration(2, vmIsMessageNotDisturbRes);
                        if (vmIsMessageNotDisturbRes != null) {
                            vmIsMessageNotDisturbResGet = vmIsMessageNotDisturbRes.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (vm != null) {
                            vmIsTopRes = vm.isTopRes();
                        }
                        updateRegistration(3, vmIsTopRes);
                        if (vmIsTopRes != null) {
                            vmIsTopResGet = vmIsTopRes.get();
                        }
                }
        }
        // A null drawable is still applied, so the icon is cleared when the model or its field is
        // missing.
        if ((0x38L & dirtyFlags) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivConversationTop, vmIsTopResGet);
        }
        if ((0x34L & dirtyFlags) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMessageNotDisturb, vmIsMessageNotDisturbResGet);
        }
        if ((0x32L & dirtyFlags) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAddBlackList, vmIsAddInBlackListResGet);
        }
        // The header's bindings run after this binding's own, using whatever the header has marked
        // dirty.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): vm.isAddInBlackListRes
        flag 2 (0x4L): vm.isMessageNotDisturbRes
        flag 3 (0x8L): vm.isTopRes
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
