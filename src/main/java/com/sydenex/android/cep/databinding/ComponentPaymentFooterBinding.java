/*
 * Holds the two views of the payment footer, a message text view and its ConstraintLayout root. It
 * has no bindable inputs, so the constructor only stores the references.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentPaymentFooterBinding extends ViewDataBinding {
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView messageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ComponentPaymentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sydenex.android.cep.base.infrastructure.components.FCTextView messageView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.rootLayout = rootLayout;
    }
}
