/*
 * Holds the views of an equipment list row, which are an arrow image, an equipment image and a
 * name text view, plus the EquipmentUiState the row displays. A subclass passes the
 * already-located views to the constructor and fills the bindable state field.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState;

public abstract class EstEquipmentListCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivEquipment;

  @NonNull
  public final FCTextView tvEquipmentName;

  /**
   * The subclass's executeBindings reads this to load the equipment image; it stays null until a
   * setter assigns it.
   */
  @Bindable
  public EquipmentUiState mEquipmentUiState;

  public EstEquipmentListCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow, ImageView ivEquipment, FCTextView tvEquipmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivEquipment = ivEquipment;
    this.tvEquipmentName = tvEquipmentName;
  }
}
