/*
 * Declares the header of the order history list: the title, subtitle, back, outlet and filter
 * views, their containers, and a nested outlet selector binding. It carries two bindable slots,
 * the view model and a click listener, whose setters are left abstract for the subclass. The
 * static inflate methods create the header from its layout. The getters return whatever was last
 * stored in each slot, or null.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding;
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel;

public abstract class OrderHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final FCTextView titleText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView outletIcon;

  /**
   * Nested binding of an included layout, so the outlet selector's views are reached through this
   * field.
   */
  @NonNull
  public final OutletSelectorIncludeBinding outletSelector;

  @NonNull
  public final ConstraintLayout outletContainer;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final FCTextView subtitleText;

  @Bindable
  public OrderHistoryViewModel mViewModel;

  /**
   * Bindable listener slot. Unlike the card binding, this header declares both an abstract setter
   * and a getter for it.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public OrderHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer, ConstraintLayout headerContainer, FCTextView titleText,
      ImageView backIcon, ImageView outletIcon, OutletSelectorIncludeBinding outletSelector,
      ConstraintLayout outletContainer, AppCompatImageView filterIcon, FCTextView subtitleText) {
    // The subclass decides the observed-field count passed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.outletIcon = outletIcon;
    this.outletSelector = outletSelector;
    this.outletContainer = outletContainer;
    this.filterIcon = filterIcon;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable OrderHistoryViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static OrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout, adding it to root when attachToRoot is true, and returns the
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mc_order_history_header, root, attachToRoot, component);
  }

  @Nullable
  public OrderHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
