/*
 * Declares the views and bindable variables of the PO-number dialog layout, with the view
 * references fixed at construction. The setters for the dialog and the view model are abstract, so
 * the concrete binding decides how a change reaches the views. The static inflate methods build
 * the binding from the layout without attaching it to a parent.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.R;

public abstract class McDialogPoNumberBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.View backgroundView;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCButton confirmButton;

  @NonNull
  public final android.view.View containerView;

  @NonNull
  public final android.view.View dividerView;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView noSpecialCharLabel;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCTextView titleText;

  @NonNull
  public final com.sydenex.android.cep.base.infrastructure.components.FCEditText poNumberInput;

  @NonNull
  public final ImageView closeImageView;

  /**
   * The dialog this layout is shown in. It is written through setDialog and read through
   * getDialog.
   */
  @Bindable
  public androidx.appcompat.app.AlertDialog mDialog;

  /**
   * The order-details view model. It is exposed through getViewModel and set through the abstract
   * setViewModel.
   */
  @Bindable
  public com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel mViewModel;

  /**
   * Receives views that the subclass has already located, in the order this signature gives.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public McDialogPoNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundView, com.sydenex.android.cep.base.infrastructure.components.FCButton confirmButton,
      android.view.View containerView, android.view.View dividerView,
      com.sydenex.android.cep.base.infrastructure.components.FCTextView noSpecialCharLabel,
      com.sydenex.android.cep.base.infrastructure.components.FCTextView titleText,
      com.sydenex.android.cep.base.infrastructure.components.FCEditText poNumberInput,
      ImageView closeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.confirmButton = confirmButton;
    this.containerView = containerView;
    this.dividerView = dividerView;
    this.noSpecialCharLabel = noSpecialCharLabel;
    this.titleText = titleText;
    this.poNumberInput = poNumberInput;
    this.closeImageView = closeImageView;
  }

  /**
   * The concrete binding stores the dialog and decides whether the change triggers a rebind.
   */
  public abstract void setDialog(@Nullable androidx.appcompat.app.AlertDialog Dialog);

  @Nullable
  public androidx.appcompat.app.AlertDialog getDialog() {
    return mDialog;
  }

  public abstract void setViewModel(@Nullable com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel ViewModel);

  @NonNull
  public static McDialogPoNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload using the default DataBindingComponent configured in
    // DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static McDialogPoNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add the root view
    // to a dialog or container itself.
    return (McDialogPoNumberBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.mc_dialog_po_number, null, false, component);
  }

  @Nullable
  public com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
