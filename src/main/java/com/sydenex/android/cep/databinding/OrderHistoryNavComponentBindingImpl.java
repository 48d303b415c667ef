/*
 * Turns a root view into a populated order-history binding: mapBindings collects eleven views into
 * an array by the slot numbers in sViewsWithIds, and the constructor hands those slots to the
 * parent in its parameter order. The layout has no variables or observed fields, so the rebind
 * cycle only moves a dirty flag. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class OrderHistoryNavComponentBindingImpl extends OrderHistoryNavComponentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // take 1 through 10, and the size 11 given to mapBindings must stay one above the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.OrderHisConstraintLayoutQuickAction, 1);
        sViewsWithIds.put(R.id.iv_quick_action, 2);
        sViewsWithIds.put(R.id.tv_quick_action, 3);
        sViewsWithIds.put(R.id.order_history_navigation, 4);
        sViewsWithIds.put(R.id.tv_order_history_navigation_title, 5);
        sViewsWithIds.put(R.id.tv_order_history_navigation_subtitle, 6);
        sViewsWithIds.put(R.id.OrderHisConstraintLayout, 7);
        sViewsWithIds.put(R.id.tvRecentHistory, 8);
        sViewsWithIds.put(R.id.latestOrderHistoryList, 9);
        sViewsWithIds.put(R.id.OrderHistoryEmptyTitle, 10);
    }

    public OrderHistoryNavComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Chained through this(...) so the array is built before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public OrderHistoryNavComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, as nothing observable is tracked; slots are reordered to
        // fit the parent, e.g. the first argument is slot 7 (OrderHisConstraintLayout) and
        // rootLayout is slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[6]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[5]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[3]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[8]
            );
        // Clears the root's tag, then setRootTag attaches this binding to root and invalidateAll
        // schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices since the only state is whether a pass is due; it replaces the
                // all-ones start value, and both read as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing it, since this binding has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed field, no change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there is no view value to compute.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
