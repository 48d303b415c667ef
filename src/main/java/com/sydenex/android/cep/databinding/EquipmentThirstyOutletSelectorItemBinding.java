/*
 * Declares the binding for one outlet selector list item, which wraps an included outlet selector
 * binding and carries one bindable outlet result model. The static inflate methods build the item
 * layout through inflateInternal, optionally with a binding component. They return the concrete
 * subclass, which implements setOutletResult.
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
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel;

public abstract class EquipmentThirstyOutletSelectorItemBinding extends ViewDataBinding {

  @NonNull
  public final OutletSelectorIncludeBinding outletSelectorInclude;

  /**
   * May be null; read through getOutletResult and written by the subclass setter or by
   * setVariable.
   */
  @Bindable
  public OutletResultUIModel outletResult;

  public EquipmentThirstyOutletSelectorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OutletSelectorIncludeBinding outletSelectorInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outletSelectorInclude = outletSelectorInclude;
  }

  public abstract void setOutletResult(@Nullable OutletResultUIModel outletResult);

  @NonNull
  public static EquipmentThirstyOutletSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EquipmentThirstyOutletSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EquipmentThirstyOutletSelectorItemBinding>inflateInternal(inflater, R.layout.equipment_thirsty_outlet_selector_item, root, attachToRoot, component);
  }

  @Nullable
  public OutletResultUIModel getOutletResult() {
    return outletResult;
  }
}
