package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Data binding base for the cart sorting header placeholder, exposing its title view and subtotal
 * shimmer.
 */
public abstract class LayoutMyCartSortingHeaderLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View statusTitle;

  @NonNull
  public final ShimmerFrameLayout subTotalShimmer;

  public LayoutMyCartSortingHeaderLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View statusTitle, ShimmerFrameLayout subTotalShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusTitle = statusTitle;
    this.subTotalShimmer = subTotalShimmer;
  }
}
