/*
 * Holds typed references to the views of a network error item (a retry button, title, description,
 * image and root layout) and a bindable order view model. The static inflate methods inflate
 * R.layout.network_error_item through ViewDataBinding.inflateInternal and cast the result to this
 * type. The three-argument form passes DataBindingUtil's default component to the four-argument
 * form.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.order.OrderViewModel;

public abstract class NetworkErrorItemBinding extends ViewDataBinding {

    @NonNull
    public final FCButton retryButton;

    @NonNull
    public final FCTextView networkErrorDescription;

    @NonNull
    public final AppCompatImageView networkErrorImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FCTextView networkErrorTitle;

    /**
     * Stays null until a subclass assigns it.
     */
    @Bindable
    public OrderViewModel mOrderViewModel;

    /**
     * Views are assigned by position. The root layout is the fourth view argument, not the first,
     * and the two FCTextView arguments could be swapped without a compile error.
     */
    public NetworkErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FCButton retryButton, FCTextView networkErrorDescription,
            AppCompatImageView networkErrorImage, ConstraintLayout rootLayout, FCTextView networkErrorTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.networkErrorDescription = networkErrorDescription;
        this.networkErrorImage = networkErrorImage;
        this.rootLayout = rootLayout;
        this.networkErrorTitle = networkErrorTitle;
    }

    /**
     * root and attachToRoot follow LayoutInflater rules: when attachToRoot is true, the inflated
     * view is added to root.
     */
    @NonNull
    public static NetworkErrorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NetworkErrorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast succeeds only if the binding created for that layout is this type or a subclass
        // of it.
        return (NetworkErrorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.network_error_item, root, attachToRoot, component);
    }
}
