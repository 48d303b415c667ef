/*
 * Holds the view references for a placeholder order status card that has no bound variables. The
 * static table maps nine child view ids to slots 1 to 9 of the bindings array, and slot 0 is the
 * root FrameLayout. The constructor hands those slots to the parent in the parent's own argument
 * order. Since nothing is bound, invalidation only sets one dirty bit and executeBindings only
 * clears it, so a pending rebind changes no view.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ComponentOrderStatusLoadingCardBindingImpl extends ComponentOrderStatusLoadingCardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the casts in the three-argument constructor. For
        // example, slot 6 is passed second, so moving an id to another slot would give the parent
        // a different view.
        sViewsWithIds.put(R.id.order_status_card_shimmer, 1);
        sViewsWithIds.put(R.id.shimmer_circle, 2);
        sViewsWithIds.put(R.id.shimmer_status_title, 3);
        sViewsWithIds.put(R.id.shimmer_address_top_line, 4);
        sViewsWithIds.put(R.id.shimmer_total_price, 5);
        sViewsWithIds.put(R.id.shimmer_address_bottom_line, 6);
        sViewsWithIds.put(R.id.shimmer_id_label, 7);
        sViewsWithIds.put(R.id.shimmer_transaction_id, 8);
        sViewsWithIds.put(R.id.shimmer_tracking_info, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ComponentOrderStatusLoadingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are allocated: slot 0 for the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ComponentOrderStatusLoadingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, which matches onFieldChange returning false for any
        // id.
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that located the root during mapping, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit so that the first executeBindings pass runs, even though that
        // pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for every id without storing the value, because no field here holds a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flags are reset; with no variables there is nothing to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
