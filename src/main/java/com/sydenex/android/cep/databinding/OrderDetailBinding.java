/*
 * Declares the order detail screen binding: the included custom toolbar's own binding and the
 * details RecyclerView, both fixed by the constructor, while the generated subclass supplies the
 * rebinding.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;

  @NonNull
  public final RecyclerView orderDetailsRecycler;

  public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCustomMyCokeBinding toolbar, RecyclerView orderDetailsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.orderDetailsRecycler = orderDetailsRecycler;
  }
}
