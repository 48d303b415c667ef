/*
 * Wraps a shimmer placeholder whose root is a ShimmerFrameLayout with two children, line1 and
 * line2. bind looks up both under the given root and either returns a binding or throws naming the
 * first id it could not find; rootView and shimmerLayout end up as the same object.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydenex.android.cep.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutCategoryItemLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public LayoutCategoryItemLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View line1, @NonNull View line2, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryItemLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so if line1 exists but line2 does not, the break leaves id at
    // R.id.line2 and the exception message names that resource.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // A root that is not a ShimmerFrameLayout fails here with ClassCastException.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new LayoutCategoryItemLoadingBinding((ShimmerFrameLayout) rootView, line1, line2,
          shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
