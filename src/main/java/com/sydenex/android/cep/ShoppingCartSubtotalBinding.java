/*
 * Declares the abstract binding for the cart subtotal section: a checkout button and five text
 * views stored once by the constructor, plus a @Bindable subtotal view model that a subclass sets
 * through the abstract setter.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotalViewModel;

public abstract class ShoppingCartSubtotalBinding extends ViewDataBinding {
    @NonNull
    public final FCButton checkoutButton;
    @NonNull
    public final FCTextView subtotalText;
    @NonNull
    public final FCTextView taxText;
    @NonNull
    public final FCTextView shippingText;
    @NonNull
    public final FCTextView discountText;
    @NonNull
    public final FCTextView totalText;

    /**
     * Stores references only; a subclass passes the views by position in this order, and
     * _localFieldCount sizes its observable slots.
     */
    public ShoppingCartSubtotalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FCButton checkoutButton, FCTextView subtotalText, FCTextView taxText
        , FCTextView shippingText, FCTextView discountText, FCTextView totalText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkoutButton = checkoutButton;
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.shippingText = shippingText;
        this.discountText = discountText;
        this.totalText = totalText;
    }

    /**
     * Returns the stored model as is; it is null until set.
     */
    @Nullable
    public ShoppingCartSubtotalViewModel getSubtotalViewModel() {
        return mSubtotalViewModel;
    }

    public abstract void setSubtotalViewModel(@Nullable ShoppingCartSubtotalViewModel SubtotalViewModel);
    /**
     * Public and mutable, so assigning it directly bypasses setSubtotalViewModel.
     */
    @Bindable
    public ShoppingCartSubtotalViewModel mSubtotalViewModel;
}
