/*
 * Declares the view references and bindable slots for one order history card. The slots hold an
 * order status model, the screen's view model and a click listener. A concrete subclass fills the
 * final view fields and implements the abstract setters. The static inflate methods create the
 * card from its layout and return this binding type. Callers set the status model and view model
 * on each card so the subclass can render text, the status icon and the button visibility from
 * them.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel;
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel;

public abstract class OrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FCTextView orderNetInvoiceText;

  @NonNull
  public final ConstraintLayout orderHistoryCardConstraint;

  @NonNull
  public final FCTextView orderDateText;

  @NonNull
  public final CardView orderCard;

  @NonNull
  public final FCTextView orderIdText;

  @NonNull
  public final FCTextView orderStatusTitleText;

  @NonNull
  public final FCTextView orderTotalText;

  @NonNull
  public final FCTextView orderStatusText;

  @NonNull
  public final AppCompatImageView orderStatusIcon;

  @NonNull
  public final FCButton orderDetailsButton;

  /**
   * Bindable card data; the getter below returns the value as last stored, which is null until a
   * setter runs.
   */
  @Bindable
  public OrderStatusModel mOrderStatusModel;

  @Bindable
  public OrderHistoryViewModel mViewModel;

  /**
   * Bindable listener slot. No getter or abstract setter is declared here, so only the subclass
   * exposes a setter.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public OrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, FCTextView orderNetInvoiceText,
      ConstraintLayout orderHistoryCardConstraint, FCTextView orderDateText, CardView orderCard,
      FCTextView orderIdText, FCTextView orderStatusTitleText, FCTextView orderTotalText,
      FCTextView orderStatusText, AppCompatImageView orderStatusIcon, FCButton orderDetailsButton) {
    // The subclass passes 0 here, because the card observes no fields and rebinds only when its
    // setters are called.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.orderNetInvoiceText = orderNetInvoiceText;
    this.orderHistoryCardConstraint = orderHistoryCardConstraint;
    this.orderDateText = orderDateText;
    this.orderCard = orderCard;
    this.orderIdText = orderIdText;
    this.orderStatusTitleText = orderStatusTitleText;
    this.orderTotalText = orderTotalText;
    this.orderStatusText = orderStatusText;
    this.orderStatusIcon = orderStatusIcon;
    this.orderDetailsButton = orderDetailsButton;
  }

  public abstract void setOrderStatusModel(@Nullable OrderStatusModel orderStatusModel);

  @Nullable
  public OrderStatusModel getOrderStatusModel() {
    return mOrderStatusModel;
  }

  public abstract void setViewModel(@Nullable OrderHistoryViewModel viewModel);

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card layout, attaching it to root when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.component_order_history_card, root, attachToRoot, component);
  }

  @Nullable
  public OrderHistoryViewModel getViewModel() {
    return mViewModel;
  }
}
