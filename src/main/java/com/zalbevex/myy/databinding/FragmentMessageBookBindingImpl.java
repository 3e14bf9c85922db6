/*
 * Maps the four views of fragment_message_book onto the fields of FragmentMessageBookBinding, with
 * no includes and no observed fields. mapBindings fills slots 0 to 3 and the constructor casts
 * them into place. The only dirty bit is the full-refresh flag, so invalidateAll,
 * hasPendingBindings and executeBindings just set, test and clear it, and no values are written
 * into views.
 */
package com.zalbevex.myy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbevex.myy.R;

public class FragmentMessageBookBindingImpl extends FragmentMessageBookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Slot 0 is the root; ids take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 1);
        sViewsWithIds.put(R.id.recyclerViewMessageBook, 2);
        sViewsWithIds.put(R.id.typeSideBar, 3);
    }

    public FragmentMessageBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, since there is no included binding or observable to watch; the
        // casts follow the superclass order RecyclerView, root, SmartRefreshLayout, SideBar.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (io.rong.imkit.widget.refresh.SmartRefreshLayout) bindings[1]
            , (com.zalbevex.myy.widget.SideBar) bindings[3]
            );
        // Clears the root's marker tag, then stores this binding on the root and schedules the
        // first pass.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, a full refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; nothing is stored and every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since there are no bindings to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
