/*
 * Holds the RecyclerView of a payment list layout. The constructor passes the binding arguments to
 * ViewDataBinding and keeps the list view as a final field.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComponentPaymentListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView paymentRecyclerView;

    public ComponentPaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView paymentRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentRecyclerView = paymentRecyclerView;
    }
}
