/*
 * Declares the bound views of the order-builder header layout (the root layout, the outlet
 * selector and the included empty-state and filter-bar bindings) plus the bindable order-builder
 * view model. inflate forwards to inflateWithComponent with the default binding component, which
 * inflates mc_orderbuilder_header and casts the result to this type. The concrete binding supplies
 * setViewModel.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.databinding.OrderBuilderFilterBarBinding;
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel;

public abstract class BuilderHeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector outletSelector;

  @NonNull
  public final OrderBuilderEmptyLayoutBinding emptyLayout;

  @NonNull
  public final OrderBuilderFilterBarBinding filterBar;

  @Bindable
  public OrderBuilderViewModel mViewModel;

  public BuilderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector outletSelector,
      OrderBuilderEmptyLayoutBinding emptyLayout, OrderBuilderFilterBarBinding filterBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.outletSelector = outletSelector;
    this.emptyLayout = emptyLayout;
    this.filterBar = filterBar;
  }

  /**
   * Implementations store the view model in mViewModel and schedule a rebind, so getViewModel
   * returns the last value set.
   */
  public abstract void setViewModel(
      @Nullable com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel viewModel);

  @NonNull
  public static BuilderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuilderHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true and root is not null, following
    // LayoutInflater rules.
    return (BuilderHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.sydenex.android.cep.R.layout.mc_orderbuilder_header, root, attachToRoot, component);
  }

  @Nullable
  public com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }
}
