/*
 * Declares the view references and the one bindable outlet-list model for a single outlet row.
 * OutletSelectorListItemBindingImpl passes the views into the constructor and implements the
 * setter. That setter stores the model and schedules a rebind that copies it into these views.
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
import com.sydenex.android.cep.myCoke.view.components.outletSelectorListComponent.OutletSelectorListModel;

public abstract class OutletSelectorListItemBinding extends ViewDataBinding {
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
   * Written by setOutletSelectorListModel in the subclass and read on each bind pass; null is
   * allowed and makes the row bind null texts.
   */
  @Bindable
  public OutletSelectorListModel mOutletSelectorListModel;

  public OutletSelectorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCTextView addressText, ConstraintLayout container, FCTextView nameText,
      AppCompatRadioButton radioButton, FCTextView storeNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.container = container;
    this.nameText = nameText;
    this.radioButton = radioButton;
    this.storeNumberText = storeNumberText;
  }

  public abstract void setOutletSelectorListModel(
      @Nullable OutletSelectorListModel outletSelectorListModel);

  /**
   * Returns the field as last set; it stays null until a model is set.
   */
  @Nullable
  public OutletSelectorListModel getOutletSelectorListModel() {
    return mOutletSelectorListModel;
  }
}
