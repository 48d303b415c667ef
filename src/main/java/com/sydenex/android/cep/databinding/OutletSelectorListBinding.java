/*
 * Declares the binding for the outlet selector list layout. It holds final references to the
 * title, recycler view, footer container, cancel button, loading view and root layout, plus two
 * bindable variables: the view model and a position.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorViewModel;

public abstract class OutletSelectorListBinding extends ViewDataBinding {

    /**
     * The views arrive already located by mapBindings in the implementation; this constructor only
     * stores them.
     */
    public OutletSelectorListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button cancelButton
            , FrameLayout footerContainer
            , RecyclerView recyclerView
            , ConstraintLayout rootLayout
            , FCTextView titleText
            , Loading loadingView
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.footerContainer = footerContainer;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.loadingView = loadingView;
    }
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FCTextView titleText;
    @NonNull
    public final Loading loadingView;

    /**
     * Set through setVariable or the implementation's setters, and may stay null.
     */
    @Bindable
    public OutletSelectorViewModel viewModel;

    @Bindable
    public java.lang.Integer position;
}
