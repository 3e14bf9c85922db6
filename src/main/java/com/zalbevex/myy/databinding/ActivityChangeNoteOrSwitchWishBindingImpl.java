/*
 * Connects the activity_change_note_or_switch_wish layout to its view fields: static tables assign
 * the included header and each view id a slot in an array that one tree walk fills, and the
 * constructor passes those slots up. The header binding is observed local field 0, so a change
 * reported for it sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings
 * clears the flags and then runs the header's pending bindings within the same pass.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.R;

public class ActivityChangeNoteOrSwitchWishBindingImpl extends ActivityChangeNoteOrSwitchWishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included header, 2 to 5 the views with ids; the include
        // hangs under parent slot 0 and uses layout base_header_all_bg.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {1},
            new int[] {R.layout.base_header_all_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivBtnSwitch, 3);
        sViewsWithIds.put(R.id.editWishContent, 4);
        sViewsWithIds.put(R.id.tvShowNum, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangeNoteOrSwitchWishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array in one walk over the tree; the private constructor
        // reads it by index, for example slot 4 as the editor and slot 3 as the switch image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangeNoteOrSwitchWishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zalbevex.myy.widget.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.zalbevex.myy.databinding.BaseHeaderAllBgBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Has to follow super, which assigns layoutHeader; it makes this binding the header's
        // container so the header's rebind requests are forwarded here.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Instance initializers run once super returns, leaving mDirtyFlags all ones until this
        // call sets it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated along with this binding because its refresh runs inside this
        // binding's pass.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit of this binding is set or the header reports pending
            // bindings; the header is queried outside the lock.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
    /**
     * Only field id 0 dirties the header; flags of 0x2 would become 0x3. Other ids return false
     * and leave the flags as they are.
     */
    private boolean onChangeLayoutHeader(com.zalbevex.myy.databinding.BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the header runs, so a change that arrives
            // during the header pass sets a fresh bit rather than being lost.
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
