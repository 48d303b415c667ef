/*
 * Abstract holder for a toolbar layout with a title text and a right-hand button. It declares no
 * bindable variables and only stores the views a subclass passes in.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.home.FCToolbar;

public abstract class ToolbarCustomButtonBinding extends ViewDataBinding {
  @NonNull
  public final FCToolbar toolbar;

  @NonNull
  public final FCButton rightButton;

  @NonNull
  public final FCTextView titleText;

  /**
   * The three views are stored in the order given; _localFieldCount goes to ViewDataBinding.
   */
  public ToolbarCustomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCToolbar toolbar, FCButton rightButton, FCTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.rightButton = rightButton;
    this.titleText = titleText;
  }
}
