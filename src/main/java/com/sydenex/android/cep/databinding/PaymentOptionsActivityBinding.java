/*
 * Declares the payment-options screen's views, including the nested toolbar binding, and a
 * nullable Boolean signed-in flag. PaymentOptionsActivityBindingImpl supplies the views and
 * implements setSignedIn, whose bind pass switches visibility between the signed-in content and a
 * separate container.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class PaymentOptionsActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ToolbarCustomButtonBinding toolbar;

  @NonNull
  public final ConstraintLayout signedInContent;

  @NonNull
  public final FCTextView emptyLabelText;

  @NonNull
  public final FCButton emptySignInButton;

  /**
   * A boxed Boolean, so it can be null; the bind pass unboxes null as false.
   */
  @Bindable
  public Boolean mSignedIn;

  public PaymentOptionsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, ToolbarCustomButtonBinding toolbar,
      ConstraintLayout signedInContent, FCTextView emptyLabelText, FCButton emptySignInButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.signedInContent = signedInContent;
    this.emptyLabelText = emptyLabelText;
    this.emptySignInButton = emptySignInButton;
  }

  public abstract void setSignedIn(@Nullable Boolean signedIn);

  /**
   * Returns the boxed field as is, so callers must handle null themselves.
   */
  @Nullable
  public Boolean isSignedIn() {
    return mSignedIn;
  }
}
