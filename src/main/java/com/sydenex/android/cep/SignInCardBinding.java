/*
 * Declares the view references and the bindable view model for a sign-in card layout;
 * SignInCardBindingImpl supplies setViewModel and all change tracking.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCardViewModel;

public abstract class SignInCardBinding extends ViewDataBinding {

    @NonNull
    public final FCTextView errorSubTitle;

    @NonNull
    public final FCTextView errorTitle;

    @NonNull
    public final FCTextView registerLink;

    @NonNull
    public final FCButton signInButton;

    @NonNull
    public final FCTextView loginMessage;

    /**
     * Assigned by the subclass setter, which also marks it dirty; go through setViewModel so the
     * views are rebound.
     */
    @Bindable
    public SignInCardViewModel viewModel;

    /**
     * Arguments are assigned by position, so the subclass must pass the five views in exactly this
     * parameter order; _localFieldCount sizes the framework's observer slots.
     */
    public SignInCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FCTextView errorSubTitle, FCTextView errorTitle, FCTextView registerLink,
            FCButton signInButton, FCTextView loginMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorSubTitle = errorSubTitle;
        this.errorTitle = errorTitle;
        this.registerLink = registerLink;
        this.signInButton = signInButton;
        this.loginMessage = loginMessage;
    }

    public abstract void setViewModel(@Nullable SignInCardViewModel viewModel);

    @Nullable
    public SignInCardViewModel getViewModel() {
        return viewModel;
    }
}
