/*
 * Binds the recent order row layout, whose views carry no expressions. The constructor maps eight
 * slots, hands them to the base class, clears the root's tag and invalidates. invalidateAll sets
 * bit 0, hasPendingBindings reports it, and executeBindings only clears it, so a rebind changes no
 * view.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ItemlistForOrderRecentHistoryBindingImpl extends ItemlistForOrderRecentHistoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Seven ids map to slots 1 to 7, and slot 0 is the root layout,
        // found by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderHistoryPONumber, 1);
        sViewsWithIds.put(R.id.orderHistoryDeliveryDateText, 2);
        sViewsWithIds.put(R.id.orderhistoryStatusTitle, 3);
        sViewsWithIds.put(R.id.status_icon, 4);
        sViewsWithIds.put(R.id.orderHistorystatusText, 5);
        sViewsWithIds.put(R.id.trackOrderCTA, 6);
        sViewsWithIds.put(R.id.orderHistoryPriceText, 7);
    }

    public ItemlistForOrderRecentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemlistForOrderRecentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 2, the delivery date, is the second view argument, while slot 1, the PO number, is
        // the third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[7]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[6]
            );
        // rootLayout is slot 0, the root view, and its mapping tag is cleared before setRootTag
        // marks the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and means a full invalidation.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so any field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags ends the pass, because no view has a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
