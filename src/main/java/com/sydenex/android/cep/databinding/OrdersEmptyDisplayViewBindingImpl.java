/*
 * Binds an empty-orders layout: mapBindings fills a three-slot array from root, the two text views
 * go to the parent and the root ConstraintLayout is kept here. With no variables or observed
 * fields, binding work is only a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class OrdersEmptyDisplayViewBindingImpl extends OrdersEmptyDisplayViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title takes slot 1 and description slot 2; slot 0 is the root, hence the array size of
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orders_empty_title, 1);
        sViewsWithIds.put(R.id.orders_empty_description, 2);
    }
    /**
     * Held only in this class, not in the parent, and filled from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrdersEmptyDisplayViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OrdersEmptyDisplayViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the parent takes the description before the title.
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding, then invalidateAll queues
        // the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit; either way a pass reads as
                // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing, as no variable field exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no view to update, so it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
