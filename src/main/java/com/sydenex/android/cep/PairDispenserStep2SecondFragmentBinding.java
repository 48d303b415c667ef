/*
 * Declares the views of the second screen of pair-dispenser step 2 as final fields, each set once
 * in the constructor, plus a bindable view model. Subclasses supply setViewModel;
 * PairDispenserStep2SecondFragmentBindingImpl stores the model in viewModel, and getViewModel
 * returns that field.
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
import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep2SecondViewModel;

public abstract class PairDispenserStep2SecondFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FCTextView setting1Text;

    @NonNull
    public final FCButton nextStepButton;

    @NonNull
    public final FCButton skipScanButton;

    @NonNull
    public final ImageView step1Image;

    /**
     * Holds a separate binding object for the included toolbar layout rather than a plain view, so
     * callers reach the toolbar's views through it.
     */
    @NonNull
    public final ToolbarCustomMyCokeSmallSizeBinding toolbar;

    /**
     * Written only by the subclass's setViewModel, either directly or through setVariable with id
     * 81; it stays null until a model is assigned.
     */
    @Bindable
    public PairDispenserStep2SecondViewModel viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Passes the binding component, root and watched-field count to ViewDataBinding, then stores
     * each view in the order received. The subclass must pass the arguments in this order.
     */
    public PairDispenserStep2SecondFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FCTextView setting1Text
        , FCButton nextStepButton
        , FCButton skipScanButton
        , ImageView step1Image
        , ToolbarCustomMyCokeSmallSizeBinding toolbar
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.setting1Text = setting1Text;
        this.nextStepButton = nextStepButton;
        this.skipScanButton = skipScanButton;
        this.step1Image = step1Image;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }
    /**
     * Subclasses decide what assigning the model does beyond storing it.
     */
    public abstract void setViewModel(@Nullable PairDispenserStep2SecondViewModel viewModel);

    @Nullable
    public PairDispenserStep2SecondViewModel getViewModel() {
      // Returns whatever was last stored, which may be null.
      return viewModel;
    }
}
