/*
 * Builds the concrete binding for the real-name settings layout. A static table assigns each
 * needed view a slot in a nine-element array, mapBindings fills that array from the inflated tree,
 * and the constructor casts the slots into the parent's fields. The layout has no binding
 * expressions of its own. Its only work is to watch the included header binding through a
 * dirty-flag mask and to forward invalidation, lifecycle owner and pending-binding execution to
 * it.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zalbevex.myy.R;

public class ActivityUserSettingRealnameBindingImpl extends ActivityUserSettingRealnameBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view, and the header include from base_header_all_bg goes into slot
        // 1. The size 9 matches the count passed to mapBindings.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {1},
            new int[] {R.layout.base_header_all_bg});
        // Slots 2 to 8 hold views found by id, matching the indexes cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rootView, 3);
        sViewsWithIds.put(R.id.editUserName, 4);
        sViewsWithIds.put(R.id.editIdCard, 5);
        sViewsWithIds.put(R.id.btnOpenRealPage, 6);
        sViewsWithIds.put(R.id.ivCheckBox, 7);
        sViewsWithIds.put(R.id.tvPrivateText, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUserSettingRealnameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserSettingRealnameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the header binding is local field 0, as
        // onFieldChange expects.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (ImageView) bindings[7]
            , (BaseHeaderAllBgBinding) bindings[1]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[8]
            );
        // Links the header binding to this one as its container before the first rebind is
        // requested.
        this.setContainedBinding(this.layoutHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 has no expression behind it. Setting it only makes hasPendingBindings
                // true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, since its own views are bound by its own executeBindings.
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
        // Pending header work counts as pending here, because executeBindings is what runs it.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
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
                return onChangeLayoutHeader((BaseHeaderAllBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
        // Only field id 0 of the header sets flag 0x1 and returns true. Any other id is reported
        // as unhandled and leaves the mask unchanged.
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
            // The mask is cleared before the header runs, so a change flagged during that run
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and every id is accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
