/*
 * Declares the views of the second pair-dispenser step screen, including an included toolbar
 * binding, plus a slot for its step-2 view model. A subclass passes the mapped views to the
 * constructor and implements setViewModel, and getViewModel returns the stored model.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.myCoke.view.home.pairDispenser.PairDispenserStep2ViewModel;

public abstract class PairDispenserStep2FragmentBinding extends ViewDataBinding {
    /**
     * Marked Bindable so changes to it can be reported through property-change notifications.
     */
    @Bindable
    public PairDispenserStep2ViewModel mViewModel;

    /**
     * Parameters are stored one-to-one in the fields of the same names. The toolbar arrives as the
     * include's binding object, and _localFieldCount sizes the base class's observed-field table.
     */
    public PairDispenserStep2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.sydenex.android.cep.base.infrastructure.components.FCTextView mcMaxInfoHeader, com.sydenex.android.cep.base.infrastructure.components.FCTextView mcMaxInfoText, com.sydenex.android.cep.base.infrastructure.components.FCButton btnPairDispenserStepNext, com.sydenex.android.cep.base.infrastructure.components.FCButton btnPairDispenserStepSkip, android.widget.ImageView img1, android.widget.ImageView image, com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding pairDispenserStepToolbar, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mcMaxInfoHeader = mcMaxInfoHeader;
        this.mcMaxInfoText = mcMaxInfoText;
        this.btnPairDispenserStepNext = btnPairDispenserStepNext;
        this.btnPairDispenserStepSkip = btnPairDispenserStepSkip;
        this.img1 = img1;
        this.image = image;
        this.pairDispenserStepToolbar = pairDispenserStepToolbar;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable PairDispenserStep2ViewModel viewModel);

    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView mcMaxInfoHeader;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCTextView mcMaxInfoText;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton btnPairDispenserStepNext;
    @NonNull
    public final com.sydenex.android.cep.base.infrastructure.components.FCButton btnPairDispenserStepSkip;
    @NonNull
    public final android.widget.ImageView img1;
    @NonNull
    public final android.widget.ImageView image;
    /**
     * Binding of the included toolbar layout, through which the toolbar's own views are reached.
     */
    @NonNull
    public final com.sydenex.android.cep.databinding.ToolbarCustomMyCokeSmallSizeBinding pairDispenserStepToolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Returns mViewModel as it is; null until a value is stored.
     */
    @Nullable
    public PairDispenserStep2ViewModel getViewModel() {
      return mViewModel;
    }
}
