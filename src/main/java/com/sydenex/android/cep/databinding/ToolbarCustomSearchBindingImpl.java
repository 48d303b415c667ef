/*
 * Captures the toolbar and its search bar through mapBindings and pushes no data into them. The
 * dirty-flag methods only track whether a rebind is pending, and executeBindings just clears the
 * flags.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ToolbarCustomSearchBindingImpl extends ToolbarCustomSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The search bar is found by id at slot 1; the root toolbar at slot 0 comes from its tag,
        // giving an array of two.
        sViewsWithIds.put(R.id.search_bar_catalog, 1);
    }
    public long mDirtyFlags = -1L;

    public ToolbarCustomSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ToolbarCustomSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sydenex.android.cep.freestyle.view.home.FCToolbar) bindings[0]
            , (com.sydenex.android.cep.myCoke.view.components.searchBar.SearchBar) bindings[1]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything; this class reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock that hasPendingBindings uses keeps the two consistent.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
