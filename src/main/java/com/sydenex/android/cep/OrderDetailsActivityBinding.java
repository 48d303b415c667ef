/*
 * Declares the binding contract for the order details screen. It holds final references to the
 * views of its layout, three of which (toolbar, networkErrorView, outletSelector) are nested
 * bindings of included layouts. It also carries two bindable variables, an OrderDetailsViewModel
 * and an enabled flag. A concrete subclass passes every resolved view into the single constructor,
 * which forwards the binding component, root and observable-slot count to ViewDataBinding and
 * stores the rest. The view model is read through getViewModel and changed through the abstract
 * setViewModel, so the subclass decides how a new model triggers rebinding.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.databinding.NetworkErrorItemBinding;
import com.sydenex.android.cep.databinding.OutletSelectorIncludeBinding;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotal;
import com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel;

/**
 * All view fields are final and set only in the constructor, so a given binding always refers to
 * the same view instances for its whole life.
 */
public abstract class OrderDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final FCButton submitButton;
  /**
   * Nested binding of an included layout; its views and variables are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final Loading loadingView;
  /**
   * Also a nested binding, so the error UI is driven through its own binding object rather than a
   * plain view.
   */
  @NonNull
  public final NetworkErrorItemBinding networkErrorView;
  @NonNull
  public final View headerDivider;
  @NonNull
  public final FCTextView orderSummaryDateText;
  @NonNull
  public final ImageView outletDateImage;
  @NonNull
  public final FCTextView deliveryDateText;
  @NonNull
  public final FCTextView poNumberText;
  @NonNull
  public final FCTextView paymentMethodText;
  @NonNull
  public final ImageView paymentArrowImage;
  @NonNull
  public final ConstraintLayout poNumberContainer;
  @NonNull
  public final FCTextView paymentText;
  @NonNull
  public final FCTextView poNumberContentText;
  @NonNull
  public final ImageView poArrowImage;
  @NonNull
  public final ConstraintLayout paymentContainer;
  @NonNull
  public final FCTextView orderSummaryText;
  @NonNull
  public final LinearLayout paymentMethodLayout;
  @NonNull
  public final AppCompatImageView paymentIcon;
  @NonNull
  public final FCTextView paymentLabelText;
  @NonNull
  public final ConstraintLayout deliveryDateLayout;
  @NonNull
  public final ImageView deliveryDateArrow;
  @NonNull
  public final LinearLayout poNumberLayout;
  @NonNull
  public final FCTextView outletNameText;
  /**
   * Nested binding for the included outlet selector layout, separate from the outletNameText field
   * above.
   */
  @NonNull
  public final OutletSelectorIncludeBinding outletSelector;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final ShoppingCartSubtotal subtotalView;
  /**
   * Public and mutable: assigning it directly bypasses setViewModel and therefore any rebind the
   * subclass would request.
   */
  @Bindable
  public OrderDetailsViewModel viewModel;
  /**
   * Declared bindable but with no getter or setter in this class; it is written directly or by a
   * subclass method.
   */
  @Bindable
  public Boolean enabled;

  /**
   * Parameters arrive in a fixed order that the subclass must match position for position;
   * swapping two of the same type, such as two FCTextView or ImageView arguments, still compiles
   * but wires the wrong views. _localFieldCount tells the base class how many observable slots to
   * keep.
   */
  public OrderDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, FCButton submitButton, ToolbarCustomMyCokeBinding toolbar,
      ConstraintLayout rootLayout, Loading loadingView, NetworkErrorItemBinding networkErrorView,
      View headerDivider, FCTextView orderSummaryDateText, ImageView outletDateImage,
      FCTextView deliveryDateText, FCTextView poNumberText,
      FCTextView paymentMethodText, ImageView paymentArrowImage, ConstraintLayout poNumberContainer,
      FCTextView paymentText, FCTextView poNumberContentText, ImageView poArrowImage,
      ConstraintLayout paymentContainer, FCTextView orderSummaryText, LinearLayout paymentMethodLayout,
      AppCompatImageView paymentIcon, FCTextView paymentLabelText,
      ConstraintLayout deliveryDateLayout, ImageView deliveryDateArrow,
      LinearLayout poNumberLayout, FCTextView outletNameText, OutletSelectorIncludeBinding outletSelector,
      ScrollView scrollView, ShoppingCartSubtotal subtotalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.loadingView = loadingView;
    this.networkErrorView = networkErrorView;
    this.headerDivider = headerDivider;
    this.orderSummaryDateText = orderSummaryDateText;
    this.outletDateImage = outletDateImage;
    this.deliveryDateText = deliveryDateText;
    this.poNumberText = poNumberText;
    this.paymentMethodText = paymentMethodText;
    this.paymentArrowImage = paymentArrowImage;
    this.poNumberContainer = poNumberContainer;
    this.paymentText = paymentText;
    this.poNumberContentText = poNumberContentText;
    this.poArrowImage = poArrowImage;
    this.paymentContainer = paymentContainer;
    this.orderSummaryText = orderSummaryText;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentIcon = paymentIcon;
    this.paymentLabelText = paymentLabelText;
    this.deliveryDateLayout = deliveryDateLayout;
    this.deliveryDateArrow = deliveryDateArrow;
    this.poNumberLayout = poNumberLayout;
    this.outletNameText = outletNameText;
    this.outletSelector = outletSelector;
    this.scrollView = scrollView;
    this.subtotalView = subtotalView;
  }

  /**
   * Returns null until a view model has been supplied.
   */
  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind; getViewModel only
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);
}
