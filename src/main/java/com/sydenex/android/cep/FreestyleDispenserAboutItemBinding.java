/*
 * Binds one row of a dispenser's about list. It holds the row's root layout, icon and two text
 * views, plus the item model shown in them. The static inflate methods build the
 * freestyle_dispenser_about_item layout and return its binding. The concrete subclass supplies
 * setItem, which stores the item and schedules a rebind that copies the item's fields into the
 * views.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutModel;

public abstract class FreestyleDispenserAboutItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView title;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView value;
    @Bindable
    public DispenserAboutModel.DispenserAboutItemModel mItem;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FreestyleDispenserAboutItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout mboundView0,
        android.widget.ImageView icon,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView title,
        com.sydenex.android.cep.base.infrastructure.components.FCTextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView0 = mboundView0;
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    /**
     * The subclass implements this to store the item, mark it changed and request a rebind. Null
     * is accepted, and the views are then bound from default values.
     */
    public abstract void setItem(@Nullable DispenserAboutModel.DispenserAboutItemModel Item);

    @NonNull
    public static FreestyleDispenserAboutItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default binding component, so
        // callers need not use the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FreestyleDispenserAboutItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the layout's binding cast to this class.
        return androidx.databinding.ViewDataBinding.<FreestyleDispenserAboutItemBinding>inflateInternal(inflater, com.sydenex.android.cep.R.layout.freestyle_dispenser_about_item, root, attachToRoot, component);
    }

    @Nullable
    public DispenserAboutModel.DispenserAboutItemModel getItem() {
      return mItem;
    }
}
