/*
 * Wraps a single-line shimmer placeholder whose root is a ShimmerFrameLayout containing one child,
 * line1. bind finds that child under the given root and builds the binding, passing the root twice
 * so rootView and shimmerLayout refer to the same object.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydenex.android.cep.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutForTrackingOrderStatusShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public LayoutForTrackingOrderStatusShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View line1, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForTrackingOrderStatusShimmerBinding bind(@NonNull View rootView) {

    // With only one required child there is no id to track; a missing line1 throws
    // NullPointerException carrying its resource name.
    View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
    if (line1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.line1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    return new LayoutForTrackingOrderStatusShimmerBinding((ShimmerFrameLayout) rootView, line1,
        shimmerLayout);
  }
}
