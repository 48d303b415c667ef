/*
 * Concrete binding for the four-view placeholder: the static tables tell mapBindings which ids to
 * collect and at which array index, and the constructor hands those entries to the base class.
 * Because the layout has no variables or expressions, the dirty-flag methods run an empty cycle:
 * construction marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flags.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;

public class LayoutMyCartPriceLoadingBindingImpl extends LayoutMyCartPriceLoadingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so
        // shimmer_address_bottom_line at index 4 ends up as addressBottomLine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shoppingCartSubTotalShimmer, 1);
        sViewsWithIds.put(R.id.shimmer_status_title, 2);
        sViewsWithIds.put(R.id.shimmer_address_top_line, 3);
        sViewsWithIds.put(R.id.shimmer_address_bottom_line, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public LayoutMyCartPriceLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutMyCartPriceLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to its root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full refresh; it replaces the all-ones initial
                // value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
