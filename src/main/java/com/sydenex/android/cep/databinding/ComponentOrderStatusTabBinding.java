/*
 * Declares the typed view holder for the order status tab strip. It holds four nested item
 * bindings, one each for alert, preparing, scheduled and submitted, plus a bindable view model
 * that a concrete subclass pushes into those items. The constructor only stores the nested
 * bindings. setViewModel is left to the subclass, which is where dirty flags and rebinding happen.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentOrderStatusTabBinding extends ViewDataBinding {
    @NonNull
    public final com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding alertItem;
    @NonNull
    public final com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding preparingItem;
    @NonNull
    public final com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding scheduledItem;
    @NonNull
    public final com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding submittedItem;
    /**
     * Read back by getViewModel and written by the subclass's setViewModel. Assigning this field
     * directly would skip the dirty bit and the rebind.
     */
    @Bindable
    public com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel mViewModel;

    public ComponentOrderStatusTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding alertItem
        , com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding preparingItem
        , com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding scheduledItem
        , com.sydenex.android.cep.databinding.ComponentOrderStatusTabItemBinding submittedItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertItem = alertItem;
        this.preparingItem = preparingItem;
        this.scheduledItem = scheduledItem;
        this.submittedItem = submittedItem;
    }
    public abstract void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel viewModel);

    @Nullable
    public com.sydenex.android.cep.myCoke.view.components.orderStatus.orderStatusTab.OrderStatusTabViewModel getViewModel() {
      return mViewModel;
    }
}
