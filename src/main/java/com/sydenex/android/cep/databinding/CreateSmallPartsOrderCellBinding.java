/*
 * Declares the icon and text views of a small parts order cell and provides static inflate
 * helpers. Both inflate overloads reach ViewDataBinding.inflateInternal with the
 * create_small_parts_order_cell layout. The shorter form fills in DataBindingUtil's default
 * component.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class CreateSmallPartsOrderCellBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final FCTextView text;

    public CreateSmallPartsOrderCellBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView icon, FCTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }

    /**
     * Uses the default component, so callers only choose the inflater, parent and whether to
     * attach.
     */
    @NonNull
    public static CreateSmallPartsOrderCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload. The component goes unchanged to inflateInternal with the fixed layout
     * id, and the result is typed to this class.
     */
    @Deprecated
    @NonNull
    public static CreateSmallPartsOrderCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CreateSmallPartsOrderCellBinding>inflateInternal(inflater, R.layout.create_small_parts_order_cell, root, attachToRoot, component);
    }
}
