/*
 * Holds the views of a recommended-order page as final fields, assigned once in the constructor,
 * along with the two bindable variables. The setters are abstract, so a concrete subclass decides
 * how setting the position or the view model leads to a rebind. The getters here only return the
 * stored fields.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.RecommendedPastOrdersViewModel;

/**
 * Binding for one recommended-order page: the order's product images, title and subtotal, the
 * status icon and the add button. Bound to the page position and the past-orders view model.
 */
public abstract class RecommendedOrderPageBinding extends ViewDataBinding {
  @NonNull
  public final FCButton addButton;

  @NonNull
  public final ImageView imageviewOrderBuilderAdd;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView firstOrderLayout;

  @NonNull
  public final ImageView product0Image;

  @NonNull
  public final ImageView product1Image;

  @NonNull
  public final ImageView product2Image;

  @NonNull
  public final ImageView product3Image;

  @NonNull
  public final AppCompatImageView missingProductsView;

  @NonNull
  public final ConstraintLayout recommendedOrderLayout;

  @NonNull
  public final FCTextView textviewOrderBuilderAdd;

  @NonNull
  public final FCTextView secondOrderLayout;

  @NonNull
  public final FCTextView subtotalText;

  @NonNull
  public final FCTextView titleText;

  @Bindable
  public Integer mPosition;

  /**
   * Past-orders view model for this page; null until a subclass setter assigns it.
   */
  @Bindable
  public RecommendedPastOrdersViewModel mViewModel;

  /**
   * Receives views the subclass constructor has already cast; each is kept as a final public field
   * that callers use directly.
   */
  public RecommendedOrderPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCButton addButton, ImageView imageviewOrderBuilderAdd, ImageView addImage,
      ImageView firstOrderLayout, ImageView product0Image, ImageView product1Image,
      ImageView product2Image, ImageView product3Image, AppCompatImageView missingProductsView,
      ConstraintLayout recommendedOrderLayout, FCTextView textviewOrderBuilderAdd,
      FCTextView secondOrderLayout, FCTextView subtotalText, FCTextView titleText) {
    // _localFieldCount tells the base class how many observable fields this binding can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.imageviewOrderBuilderAdd = imageviewOrderBuilderAdd;
    this.addImage = addImage;
    this.firstOrderLayout = firstOrderLayout;
    this.product0Image = product0Image;
    this.product1Image = product1Image;
    this.product2Image = product2Image;
    this.product3Image = product3Image;
    this.missingProductsView = missingProductsView;
    this.recommendedOrderLayout = recommendedOrderLayout;
    this.textviewOrderBuilderAdd = textviewOrderBuilderAdd;
    this.secondOrderLayout = secondOrderLayout;
    this.subtotalText = subtotalText;
    this.titleText = titleText;
  }

  /**
   * getPosition only returns mPosition, so it reads null until an implementation of this setter
   * assigns that field.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setViewModel(@Nullable RecommendedPastOrdersViewModel viewModel);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public RecommendedPastOrdersViewModel getViewModel() {
    return mViewModel;
  }
}
