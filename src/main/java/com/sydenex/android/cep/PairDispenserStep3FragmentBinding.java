/*
 * Declares the views of pair-dispenser step 3 as final fields, each set once in the constructor,
 * and a bindable view model. PairDispenserStep3FragmentBindingImpl fills these fields from its
 * mapped views and implements setViewModel. getViewModel returns the last model stored.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding;
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep3ViewModel;

public abstract class PairDispenserStep3FragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView step1Image;

    @NonNull
    public final FCTextView descriptionText;

    @NonNull
    public final FCTextView navigateToAppText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The scan-code button, which the subclass takes from slot 5 of its bindings array.
     */
    @NonNull
    public final FCButton scanCodeButton;

    /**
     * A nested binding for the included toolbar, built in the subclass with
     * ToolbarCustomMyCokeSmallSizeBinding.bind.
     */
    @NonNull
    public final ToolbarCustomMyCokeSmallSizeBinding toolbar;

    /**
     * Null until setViewModel assigns it.
     */
    @Bindable
    public PairDispenserStep3ViewModel viewModel;

    /**
     * The parameter order is not alphabetical by view id, so the subclass's casts must line up
     * with it exactly: image, description, navigate text, root, button, toolbar.
     */
    public PairDispenserStep3FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView step1Image
        , FCTextView descriptionText
        , FCTextView navigateToAppText
        , ConstraintLayout rootLayout
        , FCButton scanCodeButton
        , ToolbarCustomMyCokeSmallSizeBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.step1Image = step1Image;
        this.descriptionText = descriptionText;
        this.navigateToAppText = navigateToAppText;
        this.rootLayout = rootLayout;
        this.scanCodeButton = scanCodeButton;
        this.toolbar = toolbar;
    }
    /**
     * Subclasses store the model here; setVariable with id 81 also routes to this method.
     */
    public abstract void setViewModel(@Nullable PairDispenserStep3ViewModel viewModel);

    @Nullable
    public PairDispenserStep3ViewModel getViewModel() {
      return viewModel;
    }
}
