/*
 * Holds the five row views and the bindable PairingOutletSelectorListModel for one pairing outlet
 * row. PairingFreestyleOutletSelectorListItemBindingImpl passes the views into the constructor and
 * implements the setter. That setter stores the model and schedules the pass that writes it into
 * the name, address and store-number views and the container background.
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
import com.sydenex.android.cep.freestyle.view.component.freestylePairingOutletSelector.PairingOutletSelectorListModel;

public abstract class PairingFreestyleOutletSelectorListItemBinding extends ViewDataBinding {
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
   * Null until the setter runs; the bind pass treats null as an unselected row with null texts and
   * a visible store-number label.
   */
  @Bindable
  public PairingOutletSelectorListModel mPairingOutletSelectorListModel;

  public PairingFreestyleOutletSelectorListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FCTextView addressText, ConstraintLayout container,
      FCTextView nameText, AppCompatRadioButton radioButton, FCTextView storeNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.container = container;
    this.nameText = nameText;
    this.radioButton = radioButton;
    this.storeNumberText = storeNumberText;
  }

  public abstract void setPairingOutletSelectorListModel(
      @Nullable PairingOutletSelectorListModel pairingOutletSelectorListModel);

  /**
   * Returns the stored model directly, without forcing any pending bind.
   */
  @Nullable
  public PairingOutletSelectorListModel getPairingOutletSelectorListModel() {
    return mPairingOutletSelectorListModel;
  }
}
