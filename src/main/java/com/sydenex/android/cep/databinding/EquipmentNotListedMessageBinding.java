/*
 * Declares the binding for the not-listed equipment message layout. It holds twelve final view
 * references and four bindable values (a dialog, a required flag, a category view model and a
 * counter length), and its inflate pair always creates the view with no parent. Subclasses fill
 * the view fields from the inflated tree and supply the setters. Only the dialog and counter
 * length have a getter and an abstract setter here; the required flag and category view model are
 * plain fields.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.thirsty.view.est.category.EquipmentCategoryViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EquipmentNotListedMessageBinding extends ViewDataBinding {

  @NonNull
  public final View backgroundView;

  @NonNull
  public final Group buttonGroup;

  @NonNull
  public final View containerView;

  @NonNull
  public final FCButton confirmButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerViewBottom;

  @NonNull
  public final FCTextView equipmentHeader;

  @NonNull
  public final FCEditText notListedInput;

  /**
   * Text input wrapper whose character counter limit the subclass sets from counterMaxLength.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final FCTextView requiredLabel;

  @NonNull
  public final FCTextView subtitle;

  @NonNull
  public final ImageView toolbarLeftButton;

  @Bindable
  public AlertDialog alertDialog;

  @Bindable
  public Boolean requiredFlag;

  /**
   * Source of the search-query state that the subclass uses to enable confirmButton.
   */
  @Bindable
  public EquipmentCategoryViewModel categoryViewModel;

  /**
   * Boxed so it can be null; in the subclass a null value is unboxed and reaches inputLayout as a
   * counter limit of 0.
   */
  @Bindable
  public Integer counterMaxLength;

  public EquipmentNotListedMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, Group buttonGroup, View containerView,
      FCButton confirmButton, View dividerView, View dividerViewBottom,
      FCTextView equipmentHeader, FCEditText notListedInput, TextInputLayout inputLayout,
      FCTextView requiredLabel, FCTextView subtitle, ImageView toolbarLeftButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.buttonGroup = buttonGroup;
    this.containerView = containerView;
    this.confirmButton = confirmButton;
    this.dividerView = dividerView;
    this.dividerViewBottom = dividerViewBottom;
    this.equipmentHeader = equipmentHeader;
    this.notListedInput = notListedInput;
    this.inputLayout = inputLayout;
    this.requiredLabel = requiredLabel;
    this.subtitle = subtitle;
    this.toolbarLeftButton = toolbarLeftButton;
  }

  @Nullable
  public AlertDialog getAlertDialog() {
    return alertDialog;
  }

  public abstract void setAlertDialog(@Nullable AlertDialog alertDialog);

  public abstract void setCounterMaxLength(@Nullable Integer counterMaxLength);

  @NonNull
  public static EquipmentNotListedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil, which is null unless one has been
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EquipmentNotListedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the view comes back detached and without parent
    // layout parameters, and the caller must place it.
    return ViewDataBinding.<EquipmentNotListedMessageBinding>inflateInternal(inflater, R.layout.equipment_not_listed_message, null, false, component);
  }

  @Nullable
  public Integer getCounterMaxLength() {
    return counterMaxLength;
  }
}
