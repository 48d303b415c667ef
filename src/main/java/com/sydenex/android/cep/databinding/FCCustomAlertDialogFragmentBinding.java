/*
 * Declares the views of a custom alert dialog and the flag that shapes it. The views are its root
 * layout, an exit icon, an image, a title, a message, texts for outlet name, outlet number, store
 * number and address, and positive and negative buttons. The subclass locates each view, passes
 * all eleven to the constructor in this order and implements setMarginEnabled. The nullable
 * mMarginEnabled field is what the subclass reads to place the title and show the image.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class FCCustomAlertDialogFragmentBinding extends ViewDataBinding {
  /**
   * The subclass passes slot 0 here, so the root view itself serves as this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FCTextView tvCustomAlertDialogAddress;

  @NonNull
  public final AppCompatImageView ivCustomAlertDialogExit;

  @NonNull
  public final AppCompatImageView ivCustomAlertDialogImage;

  @NonNull
  public final FCTextView tvCustomAlertDialogMessage;

  @NonNull
  public final FCButton btnCustomAlertDialogNegativeAction;

  @NonNull
  public final FCTextView tvCustomAlertDialogOutletName;

  @NonNull
  public final FCTextView tvCustomAlertDialogOutletNumber;

  @NonNull
  public final FCButton btnCustomAlertDialogPositiveAction;

  @NonNull
  public final FCTextView tvCustomAlertDialogStoreNumber;

  @NonNull
  public final FCTextView tvCustomAlertDialogTitle;

  /**
   * Kept as a boxed Boolean, so it can be null; the subclass unboxes it with null treated as
   * false.
   */
  @Bindable
  public Boolean mMarginEnabled;

  public FCCustomAlertDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FCTextView tvCustomAlertDialogAddress,
      AppCompatImageView ivCustomAlertDialogExit, AppCompatImageView ivCustomAlertDialogImage,
      FCTextView tvCustomAlertDialogMessage, FCButton btnCustomAlertDialogNegativeAction,
      FCTextView tvCustomAlertDialogOutletName, FCTextView tvCustomAlertDialogOutletNumber,
      FCButton btnCustomAlertDialogPositiveAction, FCTextView tvCustomAlertDialogStoreNumber,
      FCTextView tvCustomAlertDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvCustomAlertDialogAddress = tvCustomAlertDialogAddress;
    this.ivCustomAlertDialogExit = ivCustomAlertDialogExit;
    this.ivCustomAlertDialogImage = ivCustomAlertDialogImage;
    this.tvCustomAlertDialogMessage = tvCustomAlertDialogMessage;
    this.btnCustomAlertDialogNegativeAction = btnCustomAlertDialogNegativeAction;
    this.tvCustomAlertDialogOutletName = tvCustomAlertDialogOutletName;
    this.tvCustomAlertDialogOutletNumber = tvCustomAlertDialogOutletNumber;
    this.btnCustomAlertDialogPositiveAction = btnCustomAlertDialogPositiveAction;
    this.tvCustomAlertDialogStoreNumber = tvCustomAlertDialogStoreNumber;
    this.tvCustomAlertDialogTitle = tvCustomAlertDialogTitle;
  }

  /**
   * The subclass stores the flag and requests a rebind of the image and title.
   */
  public abstract void setMarginEnabled(@Nullable Boolean marginEnabled);

  @Nullable
  public Boolean getMarginEnabled() {
    return mMarginEnabled;
  }
}
