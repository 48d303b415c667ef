/*
 * Holds typed references to the views of an order-history navigation layout, so callers reach each
 * view through a field instead of a lookup by id. A subclass maps the inflated view tree into an
 * array and passes each element to the constructor. The constructor stores each one once in a
 * final field. Beyond that, the class adds nothing to what ViewDataBinding already supplies.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class OrderHistoryNavComponentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout OrderHisConstraintLayout;

  @NonNull
  public final ConstraintLayout OrderHisConstraintLayoutQuickAction;

  @NonNull
  public final FCTextView OrderHistoryEmptyTitle;

  @NonNull
  public final ImageView ivQuickAction;

  @NonNull
  public final RecyclerView latestOrderHistoryList;

  @NonNull
  public final ConstraintLayout orderHistoryNavigation;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FCTextView tvOrderHistoryNavigationSubtitle;

  @NonNull
  public final FCTextView tvOrderHistoryNavigationTitle;

  @NonNull
  public final FCTextView tvQuickAction;

  @NonNull
  public final FCTextView tvRecentHistory;

  /**
   * Views arrive in field-name order with capitalised names first, not in layout order, so a
   * subclass must cast each array slot into the matching position. Swapping two arguments of the
   * same type, such as any two of the five FCTextViews, would still compile but would wire the
   * wrong view to the field.
   */
  public OrderHistoryNavComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout OrderHisConstraintLayout, ConstraintLayout OrderHisConstraintLayoutQuickAction,
      FCTextView OrderHistoryEmptyTitle, ImageView ivQuickAction, RecyclerView latestOrderHistoryList,
      ConstraintLayout orderHistoryNavigation, ConstraintLayout rootLayout,
      FCTextView tvOrderHistoryNavigationSubtitle, FCTextView tvOrderHistoryNavigationTitle,
      FCTextView tvQuickAction, FCTextView tvRecentHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OrderHisConstraintLayout = OrderHisConstraintLayout;
    this.OrderHisConstraintLayoutQuickAction = OrderHisConstraintLayoutQuickAction;
    this.OrderHistoryEmptyTitle = OrderHistoryEmptyTitle;
    this.ivQuickAction = ivQuickAction;
    // Only the list view is held here; nothing in this binding sets its adapter or items.
    this.latestOrderHistoryList = latestOrderHistoryList;
    this.orderHistoryNavigation = orderHistoryNavigation;
    // The root of the layout; the subclass fills it from slot 0 of its mapped array.
    this.rootLayout = rootLayout;
    this.tvOrderHistoryNavigationSubtitle = tvOrderHistoryNavigationSubtitle;
    this.tvOrderHistoryNavigationTitle = tvOrderHistoryNavigationTitle;
    this.tvQuickAction = tvQuickAction;
    this.tvRecentHistory = tvRecentHistory;
  }
}
