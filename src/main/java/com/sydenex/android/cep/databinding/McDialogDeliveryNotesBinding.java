/*
 * Declares the fields and accessors of a data-bound dialog layout for delivery notes. It holds
 * eight views from the layout plus three bound variables: an AlertDialog, an optional message
 * resource id and an OrderDetailsViewModel. The setters are abstract, so a concrete subclass must
 * supply them, while the getters return whatever was last stored in the m-prefixed fields. The
 * inflate methods create the layout detached from any parent.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.orderDetails.OrderDetailsViewModel;

public abstract class McDialogDeliveryNotesBinding extends ViewDataBinding {
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FCButton confirmButton;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View inputDivider;

  @NonNull
  public final FCEditText notesEditText;

  @NonNull
  public final FCTextView titleText;

  @Bindable
  public AlertDialog mDialog;

  @Bindable
  public Integer mMessageResId;

  @Bindable
  public OrderDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track. The views arrive
   * already looked up, and closeIcon comes last in the parameter list, unlike the field order, so
   * callers must follow this signature.
   */
  public McDialogDeliveryNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonDivider, FCButton confirmButton, View footerDivider, FCEditText notesEditText,
      View headerDivider, View inputDivider, FCTextView titleText, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDivider = buttonDivider;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.inputDivider = inputDivider;
    this.notesEditText = notesEditText;
    this.titleText = titleText;
  }

  public abstract void setDialog(@Nullable AlertDialog dialog);

  @Nullable
  public AlertDialog getDialog() {
    return mDialog;
  }

  public abstract void setMessageResId(@Nullable Integer messageResId);

  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  @NonNull
  public static McDialogDeliveryNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form using the app-wide default DataBindingComponent held by
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static McDialogDeliveryNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout with no parent and without attaching it, and returns the
    // binding for its root.
    return inflateInternal(inflater,R.layout.mc_dialog_delivery_notes, null, false, component);
  }

  @Nullable
  public Integer getMessageResId() {
    return mMessageResId;
  }

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
