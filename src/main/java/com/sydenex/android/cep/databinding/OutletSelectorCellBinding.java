/*
 * Gives typed access to the single equipment-name text view of an outlet selector cell, set once
 * through the constructor.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class OutletSelectorCellBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView tvEquipmentName;

  public OutletSelectorCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCTextView tvEquipmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEquipmentName = tvEquipmentName;
  }
}
