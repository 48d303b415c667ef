/*
 * Keeps references to the title, three description text views and one FCButton of an orders error
 * layout. A subclass supplies them once through the constructor.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class OrdersFeatureErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final FCButton btnLoginMyCoke;

  @NonNull
  public final FCTextView ordersEmptyTitle;

  @NonNull
  public final FCTextView ordersErrorDescription;

  @NonNull
  public final FCTextView ordersErrorDescriptionOne;

  @NonNull
  public final FCTextView ordersErrorDescriptionTwo;

  /**
   * The button comes first and the text views follow in field-name order; a subclass must match
   * this order, since swapping two text views would compile but bind the wrong views.
   */
  public OrdersFeatureErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCButton btnLoginMyCoke, FCTextView ordersEmptyTitle, FCTextView ordersErrorDescription,
      FCTextView ordersErrorDescriptionOne, FCTextView ordersErrorDescriptionTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginMyCoke = btnLoginMyCoke;
    this.ordersEmptyTitle = ordersEmptyTitle;
    this.ordersErrorDescription = ordersErrorDescription;
    this.ordersErrorDescriptionOne = ordersErrorDescriptionOne;
    this.ordersErrorDescriptionTwo = ordersErrorDescriptionTwo;
  }
}
