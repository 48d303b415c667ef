/*
 * Declares the typed handle to the order status loading card: the shimmer container and eight
 * placeholder views as final fields, each set once by the constructor. It declares no variables,
 * bindable fields or inflate methods, so it only gives typed access to views that a subclass
 * passes in.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of the order status loading card: a shimmer and the grey bars inside it. No
 * variables are declared.
 */
public abstract class ComponentOrderStatusLoadingCardBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout orderStatusCardShimmer;

  @NonNull
  public final View shimmerAddressBottomLine;

  @NonNull
  public final View shimmerAddressTopLine;

  @NonNull
  public final View shimmerCircle;

  @NonNull
  public final View shimmerIdLabel;

  @NonNull
  public final View shimmerStatusTitle;

  @NonNull
  public final View shimmerTotalPrice;

  @NonNull
  public final View shimmerTrackingInfo;

  @NonNull
  public final View shimmerTransactionId;

  public ComponentOrderStatusLoadingCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout orderStatusCardShimmer,
      View shimmerAddressBottomLine, View shimmerAddressTopLine, View shimmerCircle,
      View shimmerIdLabel, View shimmerStatusTitle, View shimmerTotalPrice,
      View shimmerTrackingInfo, View shimmerTransactionId) {
    // The local field count goes up to ViewDataBinding unchanged; the view arguments are stored as
    // given, since the NonNull marks are annotations only and check nothing at run time.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderStatusCardShimmer = orderStatusCardShimmer;
    this.shimmerAddressBottomLine = shimmerAddressBottomLine;
    this.shimmerAddressTopLine = shimmerAddressTopLine;
    this.shimmerCircle = shimmerCircle;
    this.shimmerIdLabel = shimmerIdLabel;
    this.shimmerStatusTitle = shimmerStatusTitle;
    this.shimmerTotalPrice = shimmerTotalPrice;
    this.shimmerTrackingInfo = shimmerTrackingInfo;
    this.shimmerTransactionId = shimmerTransactionId;
  }
}
