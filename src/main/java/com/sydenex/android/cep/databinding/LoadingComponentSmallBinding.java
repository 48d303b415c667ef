/*
 * Wraps a layout's root LinearLayout and exposes it only through getRoot; no child views are
 * bound.
 */
package com.sydenex.android.cep.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingComponentSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public LoadingComponentSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
