/*
 * Binds the outlet selector list layout without any data expressions. The constructor maps six
 * views, five by resource id and the root by tag, and executeBindings only clears the dirty bits.
 * The view model and position setters just store their values, so nothing in this binding changes
 * the views after inflation.
 */
package com.sydenex.android.cep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorViewModel;

public class OutletSelectorListBindingImpl extends OutletSelectorListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Every child view is looked up by id, at slots 1 to 5; slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_list_title, 1);
        sViewsWithIds.put(R.id.address_list_recyclerView, 2);
        sViewsWithIds.put(R.id.address_list_footer_container, 3);
        sViewsWithIds.put(R.id.address_list_btn_cancel, 4);
        sViewsWithIds.put(R.id.loading, 5);
    }

    public long mDirtyFlags = -1L;

    public OutletSelectorListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public OutletSelectorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing is observed; for the same reason onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (FrameLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (FCTextView) bindings[1]
                , (Loading) bindings[5]
        );
        // The root is the only view located by tag, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit. executeBindings reads no bits, so this only makes
            // hasPendingBindings report work until the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model and position ids are accepted; any other id returns false.
        if (81 == variableId) {
            setViewModel((OutletSelectorViewModel) variable);
        }
        else if (58 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OutletSelectorViewModel viewModel) {
        // Stored without setting a bit or requesting a rebind, since no expression in this binding
        // depends on it.
        this.viewModel = viewModel;
    }

    public void setPosition(@Nullable java.lang.Integer position) {
        this.position = position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the bits, after which hasPendingBindings returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
