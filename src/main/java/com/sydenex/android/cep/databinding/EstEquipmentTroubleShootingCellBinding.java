/*
 * Declares the views and bindable model of an equipment troubleshooting row: four text views for a
 * summary, a dispenser-not-showing note, dispenser troubleshooting and the equipment status. The
 * inflate overloads build the row from est_equipment_trouble_shooting_cell and cast the result to
 * this type; the shorter one supplies the default binding component. The model setter is left to
 * the subclass, and the getter returns whatever was last stored.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel;

public abstract class EstEquipmentTroubleShootingCellBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView tvTroubleShootingSummary;

  @NonNull
  public final FCTextView tvDispenserNotShowing;

  @NonNull
  public final FCTextView tvDispenserTroubleShooting;

  @NonNull
  public final FCTextView tvEquipmentStatus;

  @Bindable
  public FreestyleItemModel.EquipmentTroubleShootingModel mEquipmentTroubleShootingModel;

  public EstEquipmentTroubleShootingCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FCTextView tvTroubleShootingSummary, FCTextView tvDispenserNotShowing,
      FCTextView tvDispenserTroubleShooting, FCTextView tvEquipmentStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTroubleShootingSummary = tvTroubleShootingSummary;
    this.tvDispenserNotShowing = tvDispenserNotShowing;
    this.tvDispenserTroubleShooting = tvDispenserTroubleShooting;
    this.tvEquipmentStatus = tvEquipmentStatus;
  }

  /**
   * The subclass stores the model and requests a rebind, so the status text and the visibilities
   * follow it.
   */
  public abstract void setEquipmentTroubleShootingModel(@Nullable FreestyleItemModel.EquipmentTroubleShootingModel equipmentTroubleShootingModel);

  @NonNull
  public static EstEquipmentTroubleShootingCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EstEquipmentTroubleShootingCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal attaches the inflated layout to root only when attachToRoot is true; the
    // cast assumes the layout's binding is of this type.
    return (EstEquipmentTroubleShootingCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.est_equipment_trouble_shooting_cell, root, attachToRoot, component);
  }

  @Nullable
  public FreestyleItemModel.EquipmentTroubleShootingModel getEquipmentTroubleShootingModel() {
    return mEquipmentTroubleShootingModel;
  }
}
