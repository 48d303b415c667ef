/*
 * Applies one variable, centerInToolbar, to the title text through the static
 * FCToolbar.setCenterInToolbar helper. The setter stores the value, sets bit 0x1 and requests a
 * rebind. executeBindings clears the flags under the lock and calls the helper when either that
 * bit or the full-rebind bit 0x2 is set. The logo and left button are found by id, and no binding
 * touches them.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.R;

public class ToolbarCustomMyCokeBindingImpl extends ToolbarCustomMyCokeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The left button and logo are found by id at slots 2 and 3; slot 0 (the root toolbar) and
        // slot 1 (the title) come from tags.
        sViewsWithIds.put(R.id.toolbar_btn_left, 2);
        sViewsWithIds.put(R.id.home_top_logo, 3);
    }
    // 0x1: centerInToolbar, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ToolbarCustomMyCokeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToolbarCustomMyCokeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.sydenex.android.cep.base.infrastructure.components.FCTextView) bindings[1]
            , (com.sydenex.android.cep.freestyle.view.home.FCToolbar) bindings[0]
            );
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the first pass after construction applies the
                // current value, which is null if the setter was never called.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 29 matches notifyPropertyChanged(29); other ids return false, and a value that is not
        // a Boolean throws ClassCastException at the cast.
        if (29 == variableId) {
            setCenterInToolbar((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCenterInToolbar(@Nullable Boolean CenterInToolbar) {
        this.mCenterInToolbar = CenterInToolbar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock keeps a setter call made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean centerInToolbar = mCenterInToolbar;

        if ((dirtyFlags & 0x3L) != 0) {

            // The value is passed as it is, null included, so the helper decides how null is
            // handled.
            com.sydenex.android.cep.freestyle.view.home.FCToolbar.setCenterInToolbar(this.titleText, centerInToolbar);
        }
    }
}
