/*
 * Abstract binding for a header cell with a single text. It holds the header text view and offers
 * inflate methods that build the concrete binding from the header cell layout; the shorter form
 * uses the default binding component.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class EquipmentHeaderCellBinding extends ViewDataBinding {

    @NonNull
    public final FCTextView headerText;

    /**
     * Only stores the view that the concrete subclass passes in.
     */
    public EquipmentHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount, FCTextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    @NonNull
    public static EquipmentHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EquipmentHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal chooses the concrete binding for this layout id and attaches it to root
        // only when attachToRoot is true.
        return ViewDataBinding.<EquipmentHeaderCellBinding>inflateInternal(inflater, R.layout.equipment_header_cell, root, attachToRoot, bindingComponent);
    }
}
