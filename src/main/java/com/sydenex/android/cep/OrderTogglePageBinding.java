/*
 * Declares the view fields and the view-model slot for a two-button order toggle page. A subclass
 * supplies setViewModel and the binding logic, and getViewModel returns whatever was stored last.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel;

public abstract class OrderTogglePageBinding extends ViewDataBinding {
    @Bindable
    public RecommendedPastOrdersViewModel mViewModel;

    /**
     * The past-orders button arrives as btnPastOrders and the lightbulb button as lightbulb;
     * _localFieldCount sizes the base class's table of observed fields.
     */
    public OrderTogglePageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.sydenex.android.cep.base.infrastructure.components.FCButton btnPastOrders, com.sydenex.android.cep.base.infrastructure.components.FCButton lightbulb, androidx.constraintlayout.widget.ConstraintLayout pageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pastOrdersButton = btnPastOrders;
        this.lightbulbButton = lightbulb;
        this.pageContainer = pageContainer;
    }
    public abstract void setViewModel(@Nullable RecommendedPastOrdersViewModel viewModel);

    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton pastOrdersButton;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton lightbulbButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pageContainer;

    @Nullable
    public RecommendedPastOrdersViewModel getViewModel() {
      return mViewModel;
    }
}
