/*
 * Declares the order-builder button binding. It holds the start button, the left area layout and
 * the label text view, all passed in by the subclass constructor. It also has a bindable
 * SearchBarViewModel field, for which this class declares no getter or abstract setter.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.searchBar.SearchBarViewModel;

public abstract class OrderBuilderButtonBinding extends ViewDataBinding {

    @NonNull
public final FCButton buttonOrderBuilderStart;

    @NonNull
public final ConstraintLayout leftArea;

    @NonNull
public final FCTextView textOrderBuilderButton;

    /**
     * The subclass setViewModel writes this field directly, and no binding step reads it.
     */
    @Bindable
    public SearchBarViewModel mViewModel;

    public OrderBuilderButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FCButton buttonOrderBuilderStart
        , ConstraintLayout leftArea
        , FCTextView textOrderBuilderButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOrderBuilderStart = buttonOrderBuilderStart;
        this.leftArea = leftArea;
        this.textOrderBuilderButton = textOrderBuilderButton;
    }
}
