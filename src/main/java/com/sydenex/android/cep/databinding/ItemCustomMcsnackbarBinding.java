/*
 * Holds the ConstraintLayout that is the root of this item layout and returns it from getRoot, as
 * ViewBinding requires. The constructor is private.
 */
package com.sydenex.android.cep.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCustomMcsnackbarBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private ItemCustomMcsnackbarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
