/*
 * Connects the views of fragment_match_get_work, including the included
 * base_recyclerview_smart_refresh layout, to the fields of FragmentMatchGetWorkBinding. It also
 * keeps that included binding in step with this one. There are no variables, so the dirty-flag
 * cycle mostly forwards work: invalidateAll, setLifecycleOwner, hasPendingBindings and
 * executeBindings each also act on layoutList. A change reported for local field 0 sets bit 0x1,
 * and executeBindings clears every bit before running the included binding's pending work.
 */
package com.zalbevex.myy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalbevex.myy.R;
import com.cyleto.common.widget.shodw.ShadowLayout;

public class FragmentMatchGetWorkBindingImpl extends FragmentMatchGetWorkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 for the root, 1 for the included list and 2 to 7 for the six ids put
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Inside slot 0, the root, one include named base_recyclerview_smart_refresh is inflated
        // from that layout, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_recyclerview_smart_refresh"},
            new int[] {1},
            new int[] {R.layout.base_recyclerview_smart_refresh});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSwitch, 2);
        sViewsWithIds.put(R.id.tvHintTitle, 3);
        sViewsWithIds.put(R.id.ivSwitchOpenMatch, 4);
        sViewsWithIds.put(R.id.layoutEmpty, 5);
        sViewsWithIds.put(R.id.tvNotOpenHint, 6);
        sViewsWithIds.put(R.id.layoutLoading, 7);
    }
    /**
     * The root RelativeLayout is kept here only so its tag can be cleared, since the superclass
     * has no field for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMatchGetWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must match the size given to sIncludes, one past the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMatchGetWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, index 0, which onFieldChange routes to the
        // included list binding.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (BaseRecyclerviewSmartRefreshBinding) bindings[1]
            , (RelativeLayout) bindings[7]
            , (ShadowLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Makes the list binding a child of this one so its rebinds follow this binding; this must
        // run after super has stored layoutList.
        setContainedBinding(this.layoutList);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls into layoutList, which must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-binding bit, and 0x1 stays free to mark the included
                // list.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so both are rebuilt on the same pass.
        layoutList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so flushing this binding
        // also flushes the list.
        if (layoutList.hasPendingBindings()) {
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
        // Passed down so the included binding schedules its rebinds against the same lifecycle as
        // this one.
        layoutList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included list binding; any other index is ignored.
                return onChangeLayoutList((BaseRecyclerviewSmartRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutList(BaseRecyclerviewSmartRefreshBinding LayoutList, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // Records that the list binding changed; returning true asks the base
                        // class to schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids from the included binding cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change reported during
            // the pass sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now instead of waiting for a separate pass.
        executeBindingsOn(layoutList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutList
        flag 1 (0x2L): null
    flag mapping end*/
}
