/*
 * Holds the two views of the footer variant with a pay button: the button and its ConstraintLayout
 * root. It has no bindable inputs, so the constructor only stores them for callers to reach
 * directly.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentPaymentFooterSavePaymentBinding extends ViewDataBinding {
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton payButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ComponentPaymentFooterSavePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sydenex.android.cep.base.infrastructure.components.FCButton payButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.rootLayout = rootLayout;
    }
}
