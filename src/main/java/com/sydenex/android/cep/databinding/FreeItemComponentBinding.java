/*
 * Holds direct handles to the icon, title and root layout of a free item row; it declares no
 * bindable variables, so nothing is bound from variables.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class FreeItemComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final FCTextView notificationTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The root layout is passed last, even though it sits in slot 0 of the subclass's bindings
   * array.
   */
  public FreeItemComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView notificationIcon, FCTextView notificationTitle,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
    this.rootLayout = rootLayout;
  }
}
