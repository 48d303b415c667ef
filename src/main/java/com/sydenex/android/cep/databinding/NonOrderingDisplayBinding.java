/*
 * Holds the three views of a non-ordering message display (an image, a text message and their root
 * layout), plus a bindable order view model. Subclasses store the model through setViewModel, and
 * getViewModel reads it back.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.order.OrderViewModel;

public abstract class NonOrderingDisplayBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FCTextView nonOrderingTextMessage;

    @Bindable
    public OrderViewModel mViewModel;

    /**
     * Views must arrive in this order, with the root layout between the image and the text.
     */
    public NonOrderingDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView,
            ConstraintLayout rootLayout, FCTextView nonOrderingTextMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.nonOrderingTextMessage = nonOrderingTextMessage;
    }

    public abstract void setViewModel(@Nullable OrderViewModel viewModel);

    /**
     * Returns null until a model has been set.
     */
    @Nullable
    public OrderViewModel getViewModel() {
      return mViewModel;
    }
}
