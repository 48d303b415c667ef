/*
 * Switches the order-builder placeholder between a loading state and an empty state from one
 * Boolean. setLoading stores the value, sets bit 0x1 and requests a rebind. executeBindings then
 * shows or hides the empty text and picks the title string. Null counts as false, so an unset flag
 * gives the empty-products title with the empty text visible.
 */
package com.sydenex.android.cep;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public class OrderBuilderEmptyLayoutBindingImpl extends OrderBuilderEmptyLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups: all three views reach their slots through layout tags, which the
        // constructor clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public OrderBuilderEmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, title 1, empty text 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OrderBuilderEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FCTextView) bindings[2]
            , (FCTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The first bind sets 0x2, which falls in mask 0x3, so both views get their initial state
        // even if setLoading is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x1 and the invalidateAll bit 0x2 together make up mask 0x3, so either one
            // rewrites both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setLoading call during this
            // pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        int viewsInvisibleViewsVisible = 0;

        // Example: after setLoading(true) the flags are 0x1 and safeUnbox gives true. Visibility
        // becomes 8 (View.GONE) and the title uses order_builder_loader_text. With false or null,
        // visibility is 0 (View.VISIBLE) and the title uses order_builder_empty_products_title.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                        // Bits 0x28 and 0x14 mark the loading and non-loading branches. They are
                        // set only on the local copy, and no later test in this method reads them.
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(loading) ? View.GONE : View.VISIBLE
                viewsInvisibleViewsVisible = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The empty text is gone while loading and visible otherwise.
            this.emptyText.setVisibility(viewsInvisibleViewsVisible);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both strings are looked up from titleText's resources on every bind in which mask
            // 0x3 matches, and one of them is chosen by the same unboxed flag.
            TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxLoading ? titleText.getResources().getString(R.string.order_builder_loader_text) : titleText.getResources().getString(R.string.order_builder_empty_products_title));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): set by invalidateAll
        0x4L | 0x10L: set when not loading
        0x8L | 0x20L: set when loading
    flag mapping end*/
}
