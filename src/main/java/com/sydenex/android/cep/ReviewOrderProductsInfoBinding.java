/*
 * Declares the views of an order-review products summary and its three bindable inputs: a
 * ProductsInfoModel and two nullable flags for the discount and the subtotal. The constructor
 * receives every view once and stores it in a final field. Subclasses implement the three setters;
 * the getters here return the stored values unchanged. The views cover a title, subtotal and
 * discount texts, four dividers, six DotLoadingView instances, five guidelines, a product recycler
 * with an empty text, label and value pairs for total, tax, delivery and savings, and a promo
 * text.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoModel;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoRecyclerView;

public abstract class ReviewOrderProductsInfoBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView titleText;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView subtotalText;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView discountText;
  /**
   * The four divider views are plain View instances; nothing here reads them.
   */
  @NonNull
  public final android.view.View divider1;
  @NonNull
  public final android.view.View divider2;
  @NonNull
  public final android.view.View divider3;
  @NonNull
  public final android.view.View divider4;
  /**
   * These six DotLoadingView fields, together with loadingTax and loadingSavings below, are handed
   * in by the constructor like every other view.
   */
  @NonNull
  public final com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView loadingSubtotal;
  @NonNull
  public final com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView loadingDiscount;
  @NonNull
  public final com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView loadingTotal;
  @NonNull
  public final com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView loadingDelivery;
  @NonNull
  public final com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView loadingTax;
  @NonNull
  public final com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView loadingSavings;
  /**
   * These five Guideline references are stored as given; nothing in this class uses them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineStart;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineEnd;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTop;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineBottom;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineMiddle;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView labelText;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView valueText;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView emptyText;
  /**
   * The recycler is typed as ProductsInfoRecyclerView, so a subclass can call its own methods
   * without casting.
   */
  @NonNull
  public final com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfoRecyclerView productsRecycler;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView totalLabel;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView totalValue;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView taxLabel;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView taxValue;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView deliveryLabel;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView deliveryValue;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView savingsLabel;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView savingsValue;
  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView promoText;
  /**
   * The model for the whole summary. It is written by the subclass setter and returned unchanged
   * by getProductsInfo.
   */
  @Bindable
  public ProductsInfoModel mProductsInfo;
  /**
   * Both flags are boxed and may be null; their getters return them without unboxing.
   */
  @Bindable
  public Boolean mDiscountVisible;
  @Bindable
  public Boolean mSubtotalVisible;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass uses. Each
   * remaining argument is stored in the field with the matching name, in the order given.
   */
  public ReviewOrderProductsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FCTextView titleText, ConstraintLayout rootLayout,
      FCTextView subtotalText, FCTextView discountText, View divider1, View divider2, View divider3,
      View divider4, DotLoadingView loadingSubtotal, DotLoadingView loadingDiscount,
      DotLoadingView loadingTotal, DotLoadingView loadingDelivery, DotLoadingView loadingTax,
      DotLoadingView loadingSavings, Guideline guidelineStart, Guideline guidelineEnd,
      Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineMiddle,
      FCTextView labelText, FCTextView valueText, ConstraintLayout summaryLayout,
      FCTextView emptyText, ProductsInfoRecyclerView productsRecycler, FCTextView totalLabel,
      FCTextView totalValue, FCTextView taxLabel, FCTextView taxValue, FCTextView deliveryLabel,
      FCTextView deliveryValue, FCTextView savingsLabel, FCTextView savingsValue,
      FCTextView promoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtotalText = subtotalText;
    this.discountText = discountText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.loadingSubtotal = loadingSubtotal;
    this.loadingDiscount = loadingDiscount;
    this.loadingTotal = loadingTotal;
    this.loadingDelivery = loadingDelivery;
    this.loadingTax = loadingTax;
    this.loadingSavings = loadingSavings;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineMiddle = guidelineMiddle;
    this.labelText = labelText;
    this.valueText = valueText;
    this.summaryLayout = summaryLayout;
    this.emptyText = emptyText;
    this.productsRecycler = productsRecycler;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.taxLabel = taxLabel;
    this.taxValue = taxValue;
    this.deliveryLabel = deliveryLabel;
    this.deliveryValue = deliveryValue;
    this.savingsLabel = savingsLabel;
    this.savingsValue = savingsValue;
    this.promoText = promoText;
  }

  /**
   * Each of the three setters is abstract; the subclass decides how a new value triggers a rebind.
   */
  public abstract void setProductsInfo(@Nullable ProductsInfoModel productsInfo);

  public abstract void setDiscountVisible(@Nullable Boolean discountVisible);

  /**
   * Returns the raw Boolean, so callers must allow for null before unboxing.
   */
  @Nullable
  public Boolean getDiscountVisible() {
    return mDiscountVisible;
  }

  public abstract void setSubtotalVisible(@Nullable Boolean subtotalVisible);

  @Nullable
  public ProductsInfoModel getProductsInfo() {
    return mProductsInfo;
  }

  /**
   * Like getDiscountVisible, this may return null.
   */
  @Nullable
  public Boolean getSubtotalVisible() {
    return mSubtotalVisible;
  }
}
