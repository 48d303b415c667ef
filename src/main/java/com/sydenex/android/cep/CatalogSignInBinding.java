/*
 * Declares the sign-in cart binding's two views and its single bindable variable, cartVisible. The
 * subclass implements setCartVisible, and getCartVisible returns whatever value was last stored in
 * mCartVisible, which is null until set.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class CatalogSignInBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView cartImage;
    @NonNull
    public final FCTextView cartText;


    // variables
    @Bindable
    public Boolean mCartVisible;

    public CatalogSignInBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView cartImage
        , FCTextView cartText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cartImage = cartImage;
        this.cartText = cartText;
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setCartVisible(@Nullable Boolean CartVisible);

    @Nullable
    public Boolean getCartVisible() {
      return mCartVisible;
    }
}
