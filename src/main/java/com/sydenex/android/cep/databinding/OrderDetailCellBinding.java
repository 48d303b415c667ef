/*
 * Declares the binding for one order detail row: an icon, a bottle image, an included bundle
 * indicator binding and six text views, plus two bindable variables, a row position and an
 * OrderDetailViewModel. The constructor stores the views once. The generated subclass implements
 * the abstract setters; each records the value, marks it dirty and schedules a rebind, while the
 * getters just return the last value set.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailViewModel;

public abstract class OrderDetailCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView bottleImage;

  @NonNull
  public final BundleIndicatorItemComponentBinding bundleIndicator;

  @NonNull
  public final FCTextView articleCodeText;

  @NonNull
  public final FCTextView nameText;

  @NonNull
  public final FCTextView descriptionText;

  @NonNull
  public final FCTextView detailText;

  @NonNull
  public final FCTextView volumeText;

  @NonNull
  public final FCTextView upcText;

  /**
   * Row index into the view model's order details list; the implementation reads null as 0.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Source of the row data; with null, the implementation binds an empty row in unavailable
   * styling.
   */
  @Bindable
  public OrderDetailViewModel mViewModel;

  public OrderDetailCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ImageView bottleImage, BundleIndicatorItemComponentBinding bundleIndicator,
      FCTextView articleCodeText, FCTextView nameText, FCTextView descriptionText,
      FCTextView detailText, FCTextView volumeText, FCTextView upcText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.bottleImage = bottleImage;
    this.bundleIndicator = bundleIndicator;
    this.articleCodeText = articleCodeText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.volumeText = volumeText;
    this.upcText = upcText;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }
}
