/*
 * Holds the FCTextView that is the whole layout of a day item and returns it from getRoot, as
 * ViewBinding requires. The constructor is private.
 */
package com.sydenex.android.cep.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public final class ItemDayBinding implements ViewBinding {

  @NonNull
  private final FCTextView rootView;

  private ItemDayBinding(@NonNull FCTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FCTextView getRoot() {
    return rootView;
  }
}
