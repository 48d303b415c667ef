/*
 * Declares the order-builder screen binding. It keeps the loading and overlay views, the product
 * RecyclerView and the nested toolbar binding as final fields passed in by a subclass constructor.
 * It also stores the bindable OrderBuilderViewModel, whose setter the subclass implements and
 * whose getter only reads the field.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.overlay.Overlay;
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel;

public abstract class OrderBuilderActivityBinding extends ViewDataBinding {

    @NonNull
public final Loading loading;

    @NonNull
public final Overlay overlay;

    @NonNull
public final RecyclerView recyclerViewOrderBuilder;

    /**
     * The included toolbar is held as its own binding object rather than as a view, so its
     * variables and rebinds go through that object.
     */
    @NonNull
    public final ToolbarCustomMyCokeBinding toolbarLayout;

    /**
     * Only the subclass setter writes this field. The getter reads it back without triggering a
     * bind.
     */
    @Bindable
    public OrderBuilderViewModel mOrderBuilderViewModel;

    public OrderBuilderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarCustomMyCokeBinding toolbarLayout
        , Loading loading
        , Overlay overlay
        , RecyclerView recyclerViewOrderBuilder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.overlay = overlay;
        this.recyclerViewOrderBuilder = recyclerViewOrderBuilder;
        this.toolbarLayout = toolbarLayout;
    }
    /**
     * In OrderBuilderActivityBindingImpl this stores the model, sets dirty bit 0x8, notifies id 81
     * and requests a rebind.
     */
    public abstract void setOrderBuilderViewModel(@Nullable OrderBuilderViewModel orderBuilderViewModel);

    @Nullable
    public OrderBuilderViewModel getOrderBuilderViewModel() {
      return mOrderBuilderViewModel;
    }
}
