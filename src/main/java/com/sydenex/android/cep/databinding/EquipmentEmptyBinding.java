/*
 * Holds the empty-equipment layout: an included pair-dispenser cell binding, a guideline view and
 * two explanatory text views, one for the not-paired state and one for the once-paired state. The
 * constructor stores the four references after the ViewDataBinding setup.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class EquipmentEmptyBinding extends ViewDataBinding {
  @NonNull
  public final EstPairDispenserCellBinding estPairDispenserCell;

  @NonNull
  public final View addDispenserGuideline;

  @NonNull
  public final FCTextView dispenserNotPairedText;

  @NonNull
  public final FCTextView dispenserOncePairedText;

  public EquipmentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EstPairDispenserCellBinding estPairDispenserCell, View addDispenserGuideline,
      FCTextView dispenserNotPairedText, FCTextView dispenserOncePairedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.estPairDispenserCell = estPairDispenserCell;
    this.addDispenserGuideline = addDispenserGuideline;
    this.dispenserNotPairedText = dispenserNotPairedText;
    this.dispenserOncePairedText = dispenserOncePairedText;
  }
}
