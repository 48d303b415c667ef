/*
 * Abstract binding for an outlet selector list item. It exposes the binding of the included
 * selector layout and a bindable UI-state field, and its inflate methods build the concrete
 * binding from the item layout. The concrete subclass supplies setUiState.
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
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState;

public abstract class EquipmentFreestyleOutletSelectorItemBinding extends ViewDataBinding {

    @NonNull
    public final OutletSelectorIncludeBinding outletSelectorInclude;
    /**
     * Returned by getUiState and assigned by the concrete subclass's setUiState.
     */
    @Bindable
    public EquipmentOutletUiState mUiState;

    /**
     * The included binding is passed in already built, so this class only stores it.
     */
    public EquipmentFreestyleOutletSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, OutletSelectorIncludeBinding outletSelectorInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.outletSelectorInclude = outletSelectorInclude;
    }

    public abstract void setUiState(@Nullable EquipmentOutletUiState UiState);

    @NonNull
    public static EquipmentFreestyleOutletSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default binding component, so callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EquipmentFreestyleOutletSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal chooses the concrete binding for this layout id and attaches the result
        // to root only when attachToRoot is true.
        return ViewDataBinding.<EquipmentFreestyleOutletSelectorItemBinding>inflateInternal(inflater, R.layout.equipment_freestyle_outlet_selector_item, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public EquipmentOutletUiState getUiState() {
      return mUiState;
    }
}
