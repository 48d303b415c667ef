/*
 * Declares the footer view of the order history list, holding its container, the empty text and
 * the loading animation, plus a bindable view model slot. The static inflate methods create the
 * footer from its layout and return this binding type. A subclass maps the views and implements
 * setViewModel.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel;

public abstract class OrderHistoryFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FCTextView emptyText;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * getViewModel reads this value back; it is null until the subclass setter stores one.
   */
  @Bindable
  public OrderHistoryViewModel mViewModel;

  public OrderHistoryFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FCTextView emptyText, LottieAnimationView loading) {
    // This is the count of fields the binding observes; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyText = emptyText;
    this.loading = loading;
  }

  public abstract void setViewModel(@Nullable OrderHistoryViewModel viewModel);

  @NonNull
  public static OrderHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mc_order_history_footer, root, attachToRoot, component);
  }

  @Nullable
  public OrderHistoryViewModel getViewModel() {
    return mViewModel;
  }
}
