/*
 * Creates the concrete binding for the realname success layout by mapping the inflated tree into a
 * six-slot array and casting the slots into the parent fields. It has no expressions of its own
 * and tracks just two dirty bits. Invalidation, lifecycle owner, pending checks and execution are
 * all handed to the included header binding, so the header updates whenever this binding rebinds.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zalbevex.myy.R;

public class ActivityUserSettingRealnameSucBindingImpl extends ActivityUserSettingRealnameSucBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: root at 0, the base_header_all_bg include at 1, and four id-mapped
        // views at 2 to 5. The same count goes to mapBindings.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_all_bg"},
            new int[] {1},
            new int[] {R.layout.base_header_all_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rootView, 3);
        // tvUserName takes slot 4 and tvIdCardNum slot 5. The constructor passes them in the
        // parent's parameter order, which lists the id-card view first.
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvIdCardNum, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUserSettingRealnameSucBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserSettingRealnameSucBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for the header, the only object onFieldChange reacts
        // to.
        super(bindingComponent, root, 1
            , (BaseHeaderAllBgBinding) bindings[1]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // This must follow super, since layoutHeader is only assigned there.
        this.setContainedBinding(this.layoutHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field, including mboundView0, is set before a rebind can be
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this the header's own bindings would not be marked dirty when this one is fully
        // invalidated.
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
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings follow one lifecycle.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((BaseHeaderAllBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(BaseHeaderAllBgBinding LayoutHeader, int fieldId) {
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
            // After this the mask is 0, so hasPendingBindings turns false once the header has also
            // run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; the id and value are dropped and true is returned.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
