/*
 * Declares the binding for an alert dialog layout with an icon, a close icon, a title, a message
 * and primary and secondary buttons, plus a bindable, nullable Boolean closeable flag. Subclasses
 * implement setCloseable, and getCloseable returns whatever was last stored in mCloseable, which
 * is null until set.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class FCAlertDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FCTextView titleText;

  @NonNull
  public final FCButton primaryButton;

  @NonNull
  public final FCButton secondaryButton;

  @NonNull
  public final FCTextView messageText;

  /**
   * Being a boxed Boolean, the flag has three states, null, true and false, so any code that
   * unboxes it must handle null.
   */
  @Bindable
  public Boolean mCloseable;

  public FCAlertDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView icon,
      AppCompatImageView closeIcon, FCTextView titleText, FCButton primaryButton,
      FCButton secondaryButton, FCTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
  }

  /**
   * Implementations store the value into mCloseable so that getCloseable reflects it.
   */
  public abstract void setCloseable(@Nullable Boolean closeable);

  @Nullable
  public Boolean getCloseable() {
    return mCloseable;
  }
}
