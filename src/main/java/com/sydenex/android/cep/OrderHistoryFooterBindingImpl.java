/*
 * Maps the order history footer's three views into the parent's fields and accepts a view model,
 * but binds no expressions. executeBindings only clears the dirty flags. The flag bookkeeping
 * still lets hasPendingBindings report true until the first pass has run.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel;

public class OrderHistoryFooterBindingImpl extends OrderHistoryFooterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The empty text and the loading animation are found by id at slots 1 and 2, and slot 0 is
        // the root container.
        sViewsWithIds.put(R.id.orderHistoryEmptyText, 1);
        sViewsWithIds.put(R.id.order_history_loading, 2);
    }

    public OrderHistoryFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OrderHistoryFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FCTextView) bindings[1]
            , (LottieAnimationView) bindings[2]
            );
        // Only the container is located by tag, so its tag is the only one cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own marks a full rebind, and executeBindings clears it without
                // updating any view.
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
        // Variable id 81 is accepted, and other ids return false.
        if (81 == variableId) {
            setViewModel((OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderHistoryViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, since
        // executeBindings reads no view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
