/*
 * Declares the product-detail screen's views, two nested bindings for the toolbar and the
 * limited-stock item, and three bindable variables: a quantity, a stock limit and a
 * ProductDetailViewModel. The constructor only passes the base arguments to ViewDataBinding and
 * stores each view reference it is handed; it performs no binding itself. The setters are
 * abstract, so a subclass decides how a new value reaches the views, while the getters simply
 * return the current fields.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.productDetail.ProductDetailViewModel;

public abstract class ProductDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * A child binding object rather than a view, so the toolbar's views are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FCEditText quantityInput;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * Also a child binding; the limited-stock views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final LimitedStockItemComponentBinding limitedStockItem;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final Loading loadingView;

  @NonNull
  public final FCTextView titleText;

  @NonNull
  public final FCTextView priceText;

  @NonNull
  public final FCTextView descriptionText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final FCTextView subtitleText;

  @NonNull
  public final FCTextView stockText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ViewPager2 imagePager;

  /**
   * Boxed Integer, so null is a legal value distinct from 0; nothing here checks it against
   * mStockLimit.
   */
  @Bindable
  public Integer mQuantity;

  @Bindable
  public ProductDetailViewModel mProductDetailViewModel;

  /**
   * Boxed like mQuantity and null until set; no range is enforced at this level.
   */
  @Bindable
  public Integer mStockLimit;

  /**
   * The argument order must match how the subclass passes its views: several parameters share a
   * type, so swapping two of them would still compile but store the wrong view in a field.
   */
  public ProductDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      ToolbarCustomMyCokeBinding toolbar, LinearLayout contentContainer,
      FCEditText quantityInput, ConstraintLayout detailsLayout,
      LimitedStockItemComponentBinding limitedStockItem, LinearLayout actionsLayout,
      Loading loadingView, FCTextView titleText, FCTextView priceText, FCTextView descriptionText,
      ConstraintLayout footerLayout, AppCompatImageView productImage, FCTextView subtitleText,
      FCTextView stockText, LinearLayout infoLayout, ViewPager2 imagePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
    this.quantityInput = quantityInput;
    this.detailsLayout = detailsLayout;
    this.limitedStockItem = limitedStockItem;
    this.actionsLayout = actionsLayout;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.footerLayout = footerLayout;
    this.productImage = productImage;
    this.subtitleText = subtitleText;
    this.stockText = stockText;
    this.infoLayout = infoLayout;
    this.imagePager = imagePager;
  }

  public abstract void setQuantity(@Nullable Integer quantity);

  public abstract void setProductDetailViewModel(
      @Nullable ProductDetailViewModel productDetailViewModel);

  public abstract void setStockLimit(@Nullable Integer stockLimit);

  /**
   * These getters return the boxed fields unchanged; unboxing a null result into an int throws
   * NullPointerException.
   */
  @Nullable
  public Integer getStockLimit() {
    return mStockLimit;
  }

  @Nullable
  public Integer getQuantity() {
    return mQuantity;
  }

  @Nullable
  public ProductDetailViewModel getProductDetailViewModel() {
    return mProductDetailViewModel;
  }
}
