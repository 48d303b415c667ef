/*
 * Abstract base for the continue-shopping item binding. It passes the component, root and local
 * field count to ViewDataBinding, then stores the button the subclass supplies.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;

public abstract class ItemContinueShoppingBinding extends ViewDataBinding {
  @NonNull
  public final FCButton continueButton;

  public ItemContinueShoppingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FCButton continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }
}
