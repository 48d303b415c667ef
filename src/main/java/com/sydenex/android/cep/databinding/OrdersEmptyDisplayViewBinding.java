/*
 * Keeps references to the title and description text views of an empty-orders layout; a subclass
 * calls the constructor once with views taken from the inflated tree.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class OrdersEmptyDisplayViewBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView ordersEmptyDescription;

  @NonNull
  public final FCTextView ordersEmptyTitle;

  /**
   * Description precedes title here, so a caller passing array slots must keep that order.
   */
  public OrdersEmptyDisplayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCTextView ordersEmptyDescription, FCTextView ordersEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ordersEmptyDescription = ordersEmptyDescription;
    this.ordersEmptyTitle = ordersEmptyTitle;
  }
}
