/*
 * Holds two typed view handles set by a subclass: a root constraint layout and a frame layout,
 * fragmentContainer. There are no bound variables and no inflate helpers, so the class only keeps
 * these references.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MCLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  public MCLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
  }
}
