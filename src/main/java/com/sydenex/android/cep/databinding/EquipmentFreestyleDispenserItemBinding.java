/*
 * Holds the Freestyle dispenser list item: ten view references, namely text fields, an action
 * button, an icon image and a root ConstraintLayout. It also holds two bindable values, the
 * dispenser name and its item model. The setters are abstract, so a subclass decides how each
 * value reaches the views, while the getters return the stored fields directly. The three-argument
 * inflate passes DataBindingUtil's default component to the four-argument form, which inflates the
 * equipment_freestyle_dispenser_item layout through ViewDataBinding.inflateInternal and casts the
 * result.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.freestyle.view.home.freestyle.FreestyleItemModel;

public abstract class EquipmentFreestyleDispenserItemBinding extends ViewDataBinding {
  @NonNull
  public final FCTextView titleText;

  @NonNull
  public final FCButton actionButton;

  @NonNull
  public final FCTextView brandText;

  @NonNull
  public final FCTextView flavorText;

  @NonNull
  public final FCTextView statusText;

  @NonNull
  public final FCTextView detailText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Kept as a named reference to the item's ConstraintLayout, separate from the getRoot view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FCTextView subtitleText;

  @NonNull
  public final FCTextView footerText;

  /**
   * Null until setDispenserName is called on the subclass.
   */
  @Bindable
  public String mDispenserName;

  /**
   * Null until setDispenserItemModel is called, and getDispenserItemModel returns whatever was
   * last stored.
   */
  @Bindable
  public FreestyleItemModel.EquipmentFreestyleDispenserItemModel mDispenserItemModel;

  public EquipmentFreestyleDispenserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FCTextView titleText, FCButton actionButton, FCTextView brandText, FCTextView flavorText,
      FCTextView statusText, FCTextView detailText, AppCompatImageView iconImage,
      ConstraintLayout rootLayout, FCTextView subtitleText, FCTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.brandText = brandText;
    this.flavorText = flavorText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Abstract here, so the storage and any view refresh come from the subclass for this layout.
   */
  public abstract void setDispenserName(@Nullable String dispenserName);

  public abstract void setDispenserItemModel(
      @Nullable FreestyleItemModel.EquipmentFreestyleDispenserItemModel dispenserItemModel);

  @NonNull
  public static EquipmentFreestyleDispenserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally, which may be null, and that
    // value is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentFreestyleDispenserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and the cast succeeds only if the layout's binding is a subclass of this type.
    return (EquipmentFreestyleDispenserItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.equipment_freestyle_dispenser_item, root, attachToRoot, component);
  }

  @Nullable
  public String getDispenserName() {
    // Returns the stored field without any copy or default value, so it is null before a name is
    // set.
    return mDispenserName;
  }

  @Nullable
  public FreestyleItemModel.EquipmentFreestyleDispenserItemModel getDispenserItemModel() {
    return mDispenserItemModel;
  }
}
