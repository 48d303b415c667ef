/*
 * Abstract base for the recent order history row binding. It keeps the row layout, texts for the
 * PO number, delivery date, price, status and status title, a status icon and a track order
 * button. The static inflate methods build the row layout through ViewDataBinding.inflateInternal
 * and return the concrete binding for that layout as this abstract type.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class ItemlistForOrderRecentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FCTextView deliveryDateText;

  @NonNull
  public final FCTextView poNumberText;

  @NonNull
  public final FCTextView priceText;

  @NonNull
  public final FCTextView statusText;

  @NonNull
  public final FCTextView statusTitleText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final FCButton trackOrderButton;

  /**
   * Each view is stored in argument order, so subclasses must pass their slot-cast views in
   * exactly this order.
   */
  public ItemlistForOrderRecentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FCTextView deliveryDateText,
      FCTextView poNumberText, FCTextView priceText, FCTextView statusText,
      FCTextView statusTitleText, AppCompatImageView statusIcon, FCButton trackOrderButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.deliveryDateText = deliveryDateText;
    this.poNumberText = poNumberText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.statusTitleText = statusTitleText;
    this.statusIcon = statusIcon;
    this.trackOrderButton = trackOrderButton;
  }

  /**
   * Uses DataBindingUtil's default component, so callers without a custom component use this
   * overload. When attachToRoot is true, the inflated row is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static ItemlistForOrderRecentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemlistForOrderRecentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing the row's layout resource lets inflateInternal create the binding instance that
    // matches that layout.
    return ViewDataBinding.<ItemlistForOrderRecentHistoryBinding>inflateInternal(inflater, R.layout.itemlist_for_order_recent_history, root, attachToRoot, bindingComponent);
  }
}
