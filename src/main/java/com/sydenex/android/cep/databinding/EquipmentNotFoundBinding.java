/*
 * Exposes the not-found equipment layout as a binding with references to its icon and two text
 * views, plus one bindable equipment item model. The static inflate methods inflate the layout
 * through ViewDataBinding.inflateInternal, optionally with a binding component, and return a
 * concrete subclass. That subclass implements setEquipmentItem.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.thirsty.view.equipment.EquipmentItemModel;

public abstract class EquipmentNotFoundBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView noEquipmentIcon;

  @NonNull
  public final FCTextView contactUs;

  @NonNull
  public final FCTextView subtitleHeader;

  /**
   * May be null; read through getEquipmentItem and written through setEquipmentItem, or through
   * setVariable in the subclass.
   */
  @Bindable
  public EquipmentItemModel equipmentItem;

  public EquipmentNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView noEquipmentIcon, FCTextView contactUs, FCTextView subtitleHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noEquipmentIcon = noEquipmentIcon;
    this.contactUs = contactUs;
    this.subtitleHeader = subtitleHeader;
  }

  public abstract void setEquipmentItem(@Nullable EquipmentItemModel equipmentItem);

  @NonNull
  public static EquipmentNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EquipmentNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<EquipmentNotFoundBinding>inflateInternal(inflater, R.layout.equipment_not_found, root, attachToRoot, component);
  }

  @Nullable
  public EquipmentItemModel getEquipmentItem() {
    return equipmentItem;
  }
}
