/*
 * Wraps a shimmer placeholder rooted in a ShimmerFrameLayout with three child views found by the
 * ids view_line1, view_line_2 and view_line_3. bind checks them in that order and returns a
 * binding over all three, or throws naming the first missing id; rootView and shimmerLayout hold
 * the same object.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydenex.android.cep.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutMyCartItemPriceLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  public LayoutMyCartItemPriceLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCartItemPriceLoadingBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path after the block reports the view that was
    // missing; if view_line1 and view_line_2 exist but view_line_3 does not, id ends as
    // R.id.view_line_3.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when children are also missing.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      return new LayoutMyCartItemPriceLoadingBinding((ShimmerFrameLayout) rootView, shimmerLayout,
          viewLine1, viewLine2, viewLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
