/*
 * Declares the views of the first pair-dispenser step screen, including an included toolbar
 * binding, plus a slot for its step-1 view model. A subclass passes the mapped views to the
 * constructor and implements setViewModel, and getViewModel returns whatever mViewModel holds.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep1ViewModel;

public abstract class PairDispenserStep1FragmentBinding extends ViewDataBinding {
    /**
     * Bindable view model; it stays null until something assigns it.
     */
    @Bindable
    public PairDispenserStep1ViewModel mViewModel;

    /**
     * Each view parameter is stored in the field of the same name, and _localFieldCount sizes the
     * base class's observed-field table. The toolbar comes in as the include's own binding object
     * rather than a view.
     */
    public PairDispenserStep1FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.sydenex.android.cep.base.infrastructure.components.FCButton pairDispenserNextStepButton, com.sydenex.android.cep.base.infrastructure.components.FCButton pairDispenserSkipScanButton, android.widget.ImageView pairDispenserStep1Image, com.sydenex.android.cep.base.infrastructure.components.FCTextView pairDispenserStep1LogInCocaColaText, com.sydenex.android.cep.base.infrastructure.components.FCTextView pairDispenserStep1LogInDispenserText, com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding pairDispenserStep1Toolbar, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pairDispenserNextStepButton = pairDispenserNextStepButton;
        this.pairDispenserSkipScanButton = pairDispenserSkipScanButton;
        this.pairDispenserStep1Image = pairDispenserStep1Image;
        this.pairDispenserStep1LogInCocaColaText = pairDispenserStep1LogInCocaColaText;
        this.pairDispenserStep1LogInDispenserText = pairDispenserStep1LogInDispenserText;
        this.pairDispenserStep1Toolbar = pairDispenserStep1Toolbar;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable PairDispenserStep1ViewModel viewModel);

    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton pairDispenserNextStepButton;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton pairDispenserSkipScanButton;
    @NonNull
    public final android.widget.ImageView pairDispenserStep1Image;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView pairDispenserStep1LogInCocaColaText;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView pairDispenserStep1LogInDispenserText;
    /**
     * Binding of the included toolbar layout; the toolbar's own views are reached through this
     * object.
     */
    @NonNull
    public final com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding pairDispenserStep1Toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Returns the field directly, so it reflects the last value stored by setViewModel or a direct
     * write.
     */
    @Nullable
    public PairDispenserStep1ViewModel getViewModel() {
      return mViewModel;
    }
}
