/*
 * Binds the empty-state order status card, which has no variables. The constructor maps the root
 * frame, the card container and the link text, then invalidates. A binding pass only clears the
 * dirty flags, because no values are applied to views.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ComponentOrderStatusEmptyStateCardBindingImpl extends ComponentOrderStatusEmptyStateCardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The card and the link sit in slots 1 and 2 of the mapped array, and slot 0 is the root
        // frame.
        sViewsWithIds.put(R.id.order_status_card_empty_state, 1);
        sViewsWithIds.put(R.id.orderStatusLink, 2);
    }
    // Bits of the bindings that still have to be evaluated
    public long mDirtyFlags = 0xffffffffffffffffL;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootFrame;

    public ComponentOrderStatusEmptyStateCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-slot array covers the root plus the two views registered by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ComponentOrderStatusEmptyStateCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used. It keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Returns true for any id and value without storing anything, since this binding has no
        // variable fields.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to apply, clearing the flags is the entire pass, and hasPendingBindings
        // returns false after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
