/*
 * Binds the group-detail views to a GroupDetailStatusViewModel and to an included header binding.
 * The constructor locates the views through mapBindings, hands them to the parent class and marks
 * everything dirty. After that, setVm and observable callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the object's lock, re-reads and
 * re-registers only the view-model fields whose bits are set, and writes the two drawables, the
 * change text and the name color to their views. The header binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityGroupDetailBindingImpl extends ActivityGroupDetailBinding {

    /**
     * Describes the one included layout: slot 0, the root, contains base_header_all_bg, whose
     * binding is stored at index 5 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to bindings-array indexes 6 to 27 for views found by id. Indexes 1 to 4 are
     * not listed here, because mapBindings finds those views through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 28 equals the array length passed to mapBindings in the constructor, so it covers
        // indexes 0 to 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"base_header_all_bg"}, new int[]{5}, new int[]{R.layout.base_header_all_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 6);
        sViewsWithIds.put(R.id.showRootView, 7);
        sViewsWithIds.put(R.id.layoutMemberList, 8);
        sViewsWithIds.put(R.id.recyclerViewGroupList, 9);
        sViewsWithIds.put(R.id.layoutChange, 10);
        sViewsWithIds.put(R.id.tvGroupNameHint, 11);
        sViewsWithIds.put(R.id.tvRemarkHint, 12);
        sViewsWithIds.put(R.id.tvRemark, 13);
        sViewsWithIds.put(R.id.tvNoticeHint, 14);
        sViewsWithIds.put(R.id.tvNotice, 15);
        sViewsWithIds.put(R.id.tvNoticeContent, 16);
        sViewsWithIds.put(R.id.layoutConversation, 17);
        sViewsWithIds.put(R.id.tvChatHistoryHint, 18);
        sViewsWithIds.put(R.id.tvChatHistory, 19);
        sViewsWithIds.put(R.id.tvChatImageOrVideoHint, 20);
        sViewsWithIds.put(R.id.tvChatImageOrVideo, 21);
        sViewsWithIds.put(R.id.tvConversationTopHint, 22);
        sViewsWithIds.put(R.id.tvMessageNotDisturbHint, 23);
        sViewsWithIds.put(R.id.tvReportHint, 24);
        sViewsWithIds.put(R.id.tvReport, 25);
        sViewsWithIds.put(R.id.layoutBottom, 26);
        sViewsWithIds.put(R.id.tvClearGroupConversation, 27);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 28-slot array, one slot per index
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable field ids, 0 to 4, which match the cases in
        // onFieldChange. Each bindings[i] cast must match the type of the view at index i, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[26]
                , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[5]
                , (com.cyleto.common.widget.shodw.ShadowLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
        );
        // Clears the binding tags on the views that mapBindings found by tag (indexes 0 to 4).
        this.ivConversationTop.setTag(null);
        this.ivMessageNotDisturb.setTag(null);
        // Makes this binding the header's container, so a rebind the header requests is routed
        // through this binding.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroupChange.setTag(null);
        this.tvGroupName.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings pass reads every view-model
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the invalidate-all bit. It replaces all earlier bits, including the all-ones
            // start value of mDirtyFlags, and it is contained in every mask executeBindings tests
            // except the header's own 0x1.
            mDirtyFlags = 0x40L;
        }
        // The header is invalidated as well, so its views refresh in the same pass.
        layoutHeader.invalidateAll();
        // Schedules a later executeBindings pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock the writers use, then asks the header, so a pending
        // change in either binding makes the result true.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the vm variable, the same id setVm passes to notifyPropertyChanged. A value of
        // another type throws ClassCastException here.
        if (1 == variableId) {
            setVm((com.zalbevex.myy.viewmodel.page.GroupDetailStatusViewModel) variable);
        } else {
            // Any other id is rejected with false, and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalbevex.myy.viewmodel.page.GroupDetailStatusViewModel Vm) {
        // mVm is assigned before the bit is set, so the pass scheduled below reads the new model.
        this.mVm = Vm;
        synchronized (this) {
            // 0x20 is the vm bit and is part of all four field masks. A new model therefore
            // re-reads and re-registers showColor, isMessageNotDisturbRes, showStr and isTopRes.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so both bindings follow one lifecycle.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 for the header, or the slot 1 to 4 that was given to
        // updateRegistration. An unknown id returns false and sets no bit. Each cast relies on its
        // slot always being registered with the type its case expects.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) object, fieldId);
            case 1:
                return onChangeVmShowColor((ObservableInt) object, fieldId);
            case 2:
                return onChangeVmIsMessageNotDisturbRes((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3:
                return onChangeVmShowStr((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmIsTopRes((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding layoutHeader, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed. Any other field id returns false and
            // leaves the flags unchanged.
            case 0:
                synchronized (this) {
                    // No mask in executeBindings contains 0x1; the header refreshes itself through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVmShowColor(ObservableInt vmShowColor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The showColor bit makes the next pass re-read the color and reapply it to
                    // tvGroupName only.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVmIsMessageNotDisturbRes(ObservableField<android.graphics.drawable.Drawable> vmIsMessageNotDisturbRes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The isMessageNotDisturbRes bit makes the next pass update
                    // ivMessageNotDisturb only.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVmShowStr(ObservableField<java.lang.String> vmShowStr, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The showStr bit makes the next pass reset the text of tvGroupChange only.
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVmIsTopRes(ObservableField<android.graphics.drawable.Drawable> vmIsTopRes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The isTopRes bit makes the next pass update ivConversationTop only.
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives while the views are
        // being written sets fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults kept when vm or a field is null: null text, null drawables, and
        // color 0, which as an ARGB int is fully transparent.
        java.lang.String vmShowStrGet = null;
        com.zalbevex.myy.viewmodel.page.GroupDetailStatusViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmShowStr = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmIsTopRes = null;
        int vmShowColorGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmIsMessageNotDisturbRes = null;
        androidx.databinding.ObservableInt vmShowColor = null;
        android.graphics.drawable.Drawable vmIsMessageNotDisturbResGet = null;
        android.graphics.drawable.Drawable vmIsTopResGet = null;

        // 0x7e holds every bit except the header's 0x1, so a change to the header alone skips all
        // the reads below.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 is invalidate-all 0x40 plus vm 0x20 plus showColor 0x2. For example, setVm sets
            // 0x20, so all four blocks run. A later showStr change sets only 0x8, and then only
            // the 0x68 block runs.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.showColor
                        vmShowColor = vm.getShowColor();
                    }
                    // Registers the current observable under id 1, so its changes come back
                    // through onFieldChange. Passing null, as happens when vm is null, drops the
                    // earlier listener.
                    updateRegistration(1, vmShowColor);


                    if (vmShowColor != null) {
                        // read vm.showColor.get()
                        vmShowColorGet = vmShowColor.get();
                    }
            }
            // 0x64 is 0x40 plus 0x20 plus the isMessageNotDisturbRes bit 0x4.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.isMessageNotDisturbRes
                        vmIsMessageNotDisturbRes = vm.isMessageNotDisturbRes();
                    }
                    updateRegistration(2, vmIsMessageNotDisturbRes);


                    if (vmIsMessageNotDisturbRes != null) {
                        // read vm.isMessageNotDisturbRes.get()
                        vmIsMessageNotDisturbResGet = vmIsMessageNotDisturbRes.get();
                    }
            }
            // 0x68 is 0x40 plus 0x20 plus the showStr bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.showStr
                        vmShowStr = vm.getShowStr();
                    }
                    updateRegistration(3, vmShowStr);


                    if (vmShowStr != null) {
                        // read vm.showStr.get()
                        vmShowStrGet = vmShowStr.get();
                    }
            }
            // 0x70 is 0x40 plus 0x20 plus the isTopRes bit 0x10.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.isTopRes
                        vmIsTopRes = vm.isTopRes();
                    }
                    updateRegistration(4, vmIsTopRes);


                    if (vmIsTopRes != null) {
                        // read vm.isTopRes.get()
                        vmIsTopResGet = vmIsTopRes.get();
                    }
            }
        }
        // Views are written only after all reads are done. Each write is guarded by the same mask
        // as its read, so a view is touched only when its source may have changed.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivConversationTop, vmIsTopResGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMessageNotDisturb, vmIsMessageNotDisturbResGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupChange, vmShowStrGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The color is 0 when vm or showColor is null.
            this.tvGroupName.setTextColor(vmShowColorGet);
        }
        // Runs the header's pending bindings after this binding's own views are set.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): vm.showColor
        flag 2 (0x4L): vm.isMessageNotDisturbRes
        flag 3 (0x8L): vm.showStr
        flag 4 (0x10L): vm.isTopRes
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
