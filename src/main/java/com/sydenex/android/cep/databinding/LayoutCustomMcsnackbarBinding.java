/*
 * Wraps a layout's root FrameLayout and exposes it only through getRoot, since the binding keeps
 * no child views.
 */
package com.sydenex.android.cep.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCustomMcsnackbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public LayoutCustomMcsnackbarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
