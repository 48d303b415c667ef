/*
 * Declares the typed view fields of the review-order screen. These are a toolbar and a
 * network-error row held as nested bindings, order number, date and status text, a products
 * summary, label/value pairs for subtotal, deposit, delivery, discount, tax, total and estimated
 * total, dividers, a submit control and a loading indicator. Two bindable variables, a
 * ReviewOrderViewModel and a second LifecycleOwner, are stored here and exposed through getters,
 * while subclasses implement the setters. Every view reference is final and is assigned once by
 * the constructor.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfo;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.ReviewOrderViewModel;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrder;

public abstract class ReviewOrderActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View bottomBar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FCTextView cancelLabel;

  @NonNull
  public final FCTextView depositLabel;

  @NonNull
  public final FCTextView depositValue;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final FCTextView deliveryLabel;

  @NonNull
  public final FCTextView deliveryValue;

  @NonNull
  public final FCTextView discountLabel;

  @NonNull
  public final FCTextView discountValue;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final FCTextView estimatedTotalLabel;

  @NonNull
  public final FCTextView estimatedTotalValue;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Loading loadingIndicator;

  /**
   * A nested binding for an included layout rather than a plain view; its own variables and
   * pending bindings are managed through this object.
   */
  @NonNull
  public final NetworkErrorItemBinding networkError;

  @NonNull
  public final View networkErrorDivider;

  @NonNull
  public final FCTextView orderDateLabel;

  @NonNull
  public final FCTextView orderDateValue;

  @NonNull
  public final FCTextView orderNumberLabel;

  @NonNull
  public final FCTextView orderNumberValue;

  @NonNull
  public final FCTextView orderStatusValue;

  @NonNull
  public final ProductsInfo productsInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final FCTextView submitLabel;

  @NonNull
  public final SubmitOrder submitOrder;

  @NonNull
  public final View subtotalDivider;

  @NonNull
  public final FCTextView subtotalLabel;

  @NonNull
  public final FCTextView subtotalValue;

  @NonNull
  public final View summaryDivider;

  @NonNull
  public final FCTextView summaryTitle;

  @NonNull
  public final FCTextView taxLabel;

  @NonNull
  public final FCTextView taxValue;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final FCTextView totalLabel;

  @NonNull
  public final FCTextView totalValue;

  /**
   * Also a nested binding, of the same type the product detail screen includes.
   */
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;

  /**
   * mLifecycleOwner2 is a layout variable separate from the owner passed to setLifecycleOwner;
   * setting one does not set the other.
   */
  @Bindable
  public LifecycleOwner mLifecycleOwner2;

  /**
   * Read back unchanged by getViewModel; it stays null until a setter stores a value.
   */
  @Bindable
  public ReviewOrderViewModel mViewModel;

  /**
   * The parameters come in a different order from the field declarations, so callers must match
   * this list position by position. Swapping two FCTextView or View arguments would still compile
   * and would tie the fields to the wrong views.
   */
  public ReviewOrderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBar, ToolbarCustomMyCokeBinding toolbar, View bottomDivider, View firstDivider,
      FCTextView cancelLabel, View networkErrorDivider, Guideline guideline,
      Loading loadingIndicator, NetworkErrorItemBinding networkError, View secondDivider,
      FCTextView depositLabel, View subtotalDivider, FCTextView depositValue,
      FCTextView deliveryLabel, FCTextView deliveryValue, FCTextView discountLabel,
      FCTextView discountValue, FCTextView estimatedTotalLabel, FCTextView estimatedTotalValue,
      FCTextView orderDateLabel, FCTextView orderDateValue, FCTextView orderNumberLabel,
      FCTextView orderNumberValue, View summaryDivider, FCTextView orderStatusValue,
      FCTextView submitLabel, FCTextView subtotalLabel, FCTextView subtotalValue,
      FCTextView summaryTitle, FCTextView taxLabel, FCTextView taxValue,
      ProductsInfo productsInfo, Group detailsGroup, NestedScrollView scrollView,
      FCTextView totalLabel, FCTextView totalValue, SubmitOrder submitOrder, View thirdDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomDivider = bottomDivider;
    this.cancelLabel = cancelLabel;
    this.depositLabel = depositLabel;
    this.depositValue = depositValue;
    this.detailsGroup = detailsGroup;
    this.deliveryLabel = deliveryLabel;
    this.deliveryValue = deliveryValue;
    this.discountLabel = discountLabel;
    this.discountValue = discountValue;
    this.firstDivider = firstDivider;
    this.estimatedTotalLabel = estimatedTotalLabel;
    this.estimatedTotalValue = estimatedTotalValue;
    this.guideline = guideline;
    this.loadingIndicator = loadingIndicator;
    this.networkError = networkError;
    this.networkErrorDivider = networkErrorDivider;
    this.orderDateLabel = orderDateLabel;
    this.orderDateValue = orderDateValue;
    this.orderNumberLabel = orderNumberLabel;
    this.orderNumberValue = orderNumberValue;
    this.orderStatusValue = orderStatusValue;
    this.productsInfo = productsInfo;
    this.scrollView = scrollView;
    this.secondDivider = secondDivider;
    this.submitLabel = submitLabel;
    this.submitOrder = submitOrder;
    this.subtotalDivider = subtotalDivider;
    this.subtotalLabel = subtotalLabel;
    this.subtotalValue = subtotalValue;
    this.summaryDivider = summaryDivider;
    this.summaryTitle = summaryTitle;
    this.taxLabel = taxLabel;
    this.taxValue = taxValue;
    this.thirdDivider = thirdDivider;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.toolbar = toolbar;
  }

  /**
   * getLifecycleOwner2 returns mLifecycleOwner2, so an implementation must write that field for
   * the getter to reflect the new value.
   */
  public abstract void setLifecycleOwner2(@Nullable LifecycleOwner lifecycleOwner2);

  public abstract void setViewModel(@Nullable ReviewOrderViewModel viewModel);

  /**
   * Both getters return the stored fields directly, with no copy and no default.
   */
  @Nullable
  public LifecycleOwner getLifecycleOwner2() {
    return mLifecycleOwner2;
  }

  @Nullable
  public ReviewOrderViewModel getViewModel() {
    return mViewModel;
  }
}
