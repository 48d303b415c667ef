/*
 * Base data binding that exposes four views of a shimmer placeholder: addressBottomLine,
 * addressTopLine, statusTitle and the ShimmerFrameLayout subTotalShimmer. It declares no bindable
 * variables; a subclass locates the views and passes them in, and the constructor forwards the
 * component, root and observed-field count to ViewDataBinding.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LayoutMyCartPriceLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View addressBottomLine;

  @NonNull
  public final View addressTopLine;

  @NonNull
  public final View statusTitle;

  @NonNull
  public final ShimmerFrameLayout subTotalShimmer;

  public LayoutMyCartPriceLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View addressBottomLine, View addressTopLine, View statusTitle,
      ShimmerFrameLayout subTotalShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBottomLine = addressBottomLine;
    this.addressTopLine = addressTopLine;
    this.statusTitle = statusTitle;
    this.subTotalShimmer = subTotalShimmer;
  }
}
