/*
 * Declares the order-builder placeholder binding. It keeps the empty-message and title text views
 * and a nullable Boolean loading flag, which the subclass sets and getLoading reads back.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class OrderBuilderEmptyLayoutBinding extends ViewDataBinding {

    @NonNull
public final FCTextView emptyText;

    @NonNull
public final FCTextView titleText;

    @Bindable
    public Boolean mLoading;

    public OrderBuilderEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FCTextView emptyText
        , FCTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.titleText = titleText;
    }
    /**
     * The subclass stores the value, sets bit 0x1 and requests a rebind. There, safeUnbox treats
     * null the same as false.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
      return mLoading;
    }
}
