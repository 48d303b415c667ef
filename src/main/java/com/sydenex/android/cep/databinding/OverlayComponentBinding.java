/*
 * Implements ViewBinding without holding any view: getRoot always throws
 * UnsupportedOperationException instead of returning a root.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OverlayComponentBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    throw new UnsupportedOperationException("Stubbed binding.");
  }
}
