/*
 * Declares the sign-in modal binding: five views taken from the layout (a register text, a close
 * image, the root container, a sign-in button and a title) and no bindable variables. Callers use
 * it only to reach these views.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class CatalogSignInModalBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FCTextView accountRegister;
    @NonNull
    public final AppCompatImageView closeModal;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FCButton signInButton;
    @NonNull
    public final FCTextView signInTitle;

    /**
     * The subclass constructor casts each view out of the mapped bindings array and passes them in
     * this order; this constructor only stores them.
     */
    public CatalogSignInModalBinding(Object bindingComponent, View root, int localFieldCount
        , FCTextView accountRegister
        , AppCompatImageView closeModal
        , ConstraintLayout container
        , FCButton signInButton
        , FCTextView signInTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.accountRegister = accountRegister;
        this.closeModal = closeModal;
        this.container = container;
        this.signInButton = signInButton;
        this.signInTitle = signInTitle;
    }
}
