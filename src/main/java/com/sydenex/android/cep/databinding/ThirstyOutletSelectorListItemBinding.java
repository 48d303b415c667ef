/*
 * Abstract holder for an outlet-selector row. It exposes four text views, the container and a
 * radio button as final fields, plus a bindable outlet model that a subclass applies to the views.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.thirstyOutletSelectorListComponent.OutletSelectorListModel;

public abstract class ThirstyOutletSelectorListItemBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView creditBlockedLabel;

  @NonNull
  public final FCTextView addressText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FCTextView nameText;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final FCTextView storeNumberText;

  /**
   * getOutletModel returns this field; the subclass setter writes it and marks the binding dirty.
   */
  @Bindable
  public OutletSelectorListModel mOutletModel;

  /**
   * Each view argument is stored as given, so a subclass must pass them in this order;
   * _localFieldCount goes to ViewDataBinding.
   */
  public ThirstyOutletSelectorListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FCTextView creditBlockedLabel, FCTextView addressText,
      ConstraintLayout container, FCTextView nameText, AppCompatRadioButton radioButton,
      FCTextView storeNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditBlockedLabel = creditBlockedLabel;
    this.addressText = addressText;
    this.container = container;
    this.nameText = nameText;
    this.radioButton = radioButton;
    this.storeNumberText = storeNumberText;
  }

  /**
   * Implementations store the model, which may be null, and schedule a view refresh.
   */
  public abstract void setOutletModel(@Nullable OutletSelectorListModel outletModel);

  @Nullable
  public OutletSelectorListModel getOutletModel() {
    return mOutletModel;
  }
}
