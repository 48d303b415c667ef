package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Marks this layout's binding as a ViewBinding; it holds only the root view.
 */
public final class FaqBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FaqBadgeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
