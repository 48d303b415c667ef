/*
 * Declares the nine views and the bindable view model of a submit order layout. A subclass passes
 * the views to the constructor and implements setViewModel, and getViewModel returns whatever that
 * setter stored in mViewModel. Each view field is final and assigned once, so the view set is
 * fixed for the life of the binding.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderViewModel;

public abstract class ReviewSubmitOrderBinding extends ViewDataBinding {
    @NonNull
    public final FCTextView creditCardNoteText;
    @NonNull
    public final FCTextView itemsCountText;
    @NonNull
    public final FCTextView finalChargeText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FCButton submitButton;
    @NonNull
    public final FCTextView subtotalLabelText;
    @NonNull
    public final FCTextView totalLabelText;
    @NonNull
    public final FCTextView totalQuantityText;
    @NonNull
    public final FCTextView totalValueText;
    /**
     * Public and bindable. getViewModel reads it, and the implementing setter writes it before
     * requesting a rebind.
     */
    @Bindable
    public SubmitOrderViewModel mViewModel;


    /**
     * _localFieldCount sizes the base class's table of observed values. The implementation passes
     * 2, one for each LiveData it watches.
     */
    public ReviewSubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FCTextView creditCardNoteText
        , FCTextView itemsCountText
        , FCTextView finalChargeText
        , ConstraintLayout rootLayout
        , FCButton submitButton
        , FCTextView subtotalLabelText
        , FCTextView totalLabelText
        , FCTextView totalQuantityText
        , FCTextView totalValueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditCardNoteText = creditCardNoteText;
        this.itemsCountText = itemsCountText;
        this.finalChargeText = finalChargeText;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.subtotalLabelText = subtotalLabelText;
        this.totalLabelText = totalLabelText;
        this.totalQuantityText = totalQuantityText;
        this.totalValueText = totalValueText;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable SubmitOrderViewModel viewModel);

    @Nullable
    public SubmitOrderViewModel getViewModel() {
        return mViewModel;
    }
}
