/*
 * Binds the order detail layout, a LinearLayout root holding an included toolbar binding and a
 * RecyclerView, with no layout variables of its own. Its dirty flags track only invalidation and
 * toolbar changes. Each pass clears them and forwards to the toolbar binding, and invalidation,
 * pending checks and the lifecycle owner are all passed down to that child.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class OrderDetailBindingImpl extends OrderDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, includes toolbar_custom_my_coke, whose binding lands in slot 1; the
        // recycler is found by id into slot 2, giving the 3 slots passed to mapBindings.
        sIncludes.setIncludes(0, new String[] {"toolbar_custom_my_coke"},
            new int[] {1}, new int[] {R.layout.toolbar_custom_my_coke});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_details_recycler, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public OrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar binding, registered as field 0 by setContainedBinding.
        super(bindingComponent, root, 1
            , (com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, since this binding's own pass only runs the
        // toolbar's pending bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(ToolbarCustomMyCokeBinding Toolbar, int fieldId) {
        // Only the toolbar's whole-object change, fieldId 0, sets 0x1; returning true makes the
        // framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings at once, so both layouts update in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag; all bits set forces a full first binding
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner, so its own observers follow this
        // screen's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
