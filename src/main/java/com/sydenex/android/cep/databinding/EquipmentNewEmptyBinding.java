/*
 * Holds typed references to the views of the empty-equipment layout: two included cell bindings, a
 * guideline view and a header text view. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each reference once. A subclass supplies the
 * instances taken from the inflated view tree.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class EquipmentNewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final EstCreateTicketCellBinding estCreateTicketCell;

  @NonNull
  public final CreateSmallPartsOrderCellBinding createSmallPartsOrderCell;

  @NonNull
  public final View addDispenserGuideline;

  @NonNull
  public final FCTextView equipmentHeader;

  public EquipmentNewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EstCreateTicketCellBinding estCreateTicketCell,
      CreateSmallPartsOrderCellBinding createSmallPartsOrderCell, View addDispenserGuideline,
      FCTextView equipmentHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.estCreateTicketCell = estCreateTicketCell;
    this.createSmallPartsOrderCell = createSmallPartsOrderCell;
    this.addDispenserGuideline = addDispenserGuideline;
    this.equipmentHeader = equipmentHeader;
  }
}
