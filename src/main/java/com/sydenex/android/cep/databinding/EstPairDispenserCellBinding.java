/*
 * Holds the single equipment-name text view of a dispenser pairing row, passed in by a subclass
 * once the view is located; the row has no bindable data.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class EstPairDispenserCellBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView tvEquipmentName;

  public EstPairDispenserCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FCTextView tvEquipmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEquipmentName = tvEquipmentName;
  }
}
