/*
 * Wraps a layout's root RelativeLayout and exposes it only through getRoot; no child views are
 * bound.
 */
package com.sydenex.android.cep.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public LoadingComponentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
