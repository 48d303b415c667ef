/*
 * Holds typed references to the views of the order history screen layout, plus a bindable view
 * model slot. The layout includes two nested bindings, one for the toolbar and one for the network
 * error block. A concrete subclass builds the view array and passes each element to this
 * constructor. The constructor stores them in final fields, so callers reach every view without
 * lookups.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.databinding.NetworkErrorItemBinding;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryViewModel;

public abstract class OrderHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbarCustomMyCoke;

  @NonNull
  public final NetworkErrorItemBinding networkErrorItem;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayoutCompat orderHistoryContainer;

  @NonNull
  public final FCTextView orderHistoryEmptyText;

  @NonNull
  public final RecyclerView orderHistoryList;

  @NonNull
  public final Loading trackLoading;

  /**
   * Bindable view model that this class only declares; the subclass setter writes it and then
   * schedules a rebind.
   */
  @Bindable
  public OrderHistoryViewModel mViewModel;

  public OrderHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomMyCokeBinding toolbarCustomMyCoke, NetworkErrorItemBinding networkErrorItem,
      ConstraintLayout rootContainer, LinearLayoutCompat orderHistoryContainer,
      FCTextView orderHistoryEmptyText, RecyclerView orderHistoryList, Loading trackLoading) {
    // The local field count is the number of fields the subclass observes. The subclass passes 3,
    // matching its local field ids 0 to 2 in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarCustomMyCoke = toolbarCustomMyCoke;
    this.networkErrorItem = networkErrorItem;
    this.rootContainer = rootContainer;
    this.orderHistoryContainer = orderHistoryContainer;
    this.orderHistoryEmptyText = orderHistoryEmptyText;
    this.orderHistoryList = orderHistoryList;
    this.trackLoading = trackLoading;
  }

}
