/*
 * Ties a toolbar layout's views to a binding that pushes no data. mapBindings collects the three
 * views once. The dirty-flag methods only satisfy the ViewDataBinding contract, and a rebind just
 * clears the flags.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ToolbarCustomButtonBindingImpl extends ToolbarCustomButtonBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button and title are found by id at slots 1 and 2; slot 0 is the tagged root
        // toolbar, giving an array of three.
        sViewsWithIds.put(R.id.toolbar_btn_right, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
    }
    public long mDirtyFlags = -1L;

    public ToolbarCustomButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ToolbarCustomButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.freestyle.view.home.FCToolbar) bindings[0]
            , (com.sydenex.android.cep.base.infrastructure.components.FCButton) bindings[1]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[2]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a full rebind, and hasPendingBindings reports true
                // until executeBindings clears it.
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
        // Returns true for any id and any value without storing it; no variable is read anywhere
        // in this class.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views; clearing the flags is all hasPendingBindings
        // needs to report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
