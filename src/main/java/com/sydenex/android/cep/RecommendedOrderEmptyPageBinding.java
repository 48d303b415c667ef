/*
 * Declares the binding for an empty recommended-order page: three view references fixed at
 * construction and a bindable view model field. setViewModel is left to the subclass, which drives
 * the view updates.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel;

public abstract class RecommendedOrderEmptyPageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout recommendedOrderLayout;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView emptyOrderText;

    @Bindable
    public RecommendedPastOrdersViewModel mViewModel;

    public RecommendedOrderEmptyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView icon, androidx.constraintlayout.widget.ConstraintLayout recommendedOrderLayout,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView emptyOrderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.recommendedOrderLayout = recommendedOrderLayout;
        this.emptyOrderText = emptyOrderText;
    }
    public abstract void setViewModel(@Nullable RecommendedPastOrdersViewModel viewModel);

    @Nullable
    public RecommendedPastOrdersViewModel getViewModel() {
      return mViewModel;
    }
}
