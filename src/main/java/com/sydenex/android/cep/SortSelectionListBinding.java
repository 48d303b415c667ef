/*
 * Declares the views of a sort-option list and the bindable SortSelectionViewModel. It has three
 * option rows (best match, name, article code), each with a check icon, plus a title, a cancel
 * button and two dividers. SortSelectionListBindingImpl supplies the view model setter and the
 * logic that colours the selected row.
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
import com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent.SortSelectionViewModel;

public abstract class SortSelectionListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView articleCodeCheck;

    @NonNull
    public final FCButton cancelButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final ImageView nameCheck;

    @NonNull
    public final FCTextView alertTitle;

    @NonNull
    public final FCTextView articleCodeOption;

    @NonNull
    public final FCTextView nameOption;

    @NonNull
    public final FCTextView bestMatchOption;

    @NonNull
    public final ImageView bestMatchCheck;

    /**
     * Assigned by the subclass setter, which also marks the binding dirty and schedules a rebind.
     */
    @Bindable
    public SortSelectionViewModel viewModel;

    /**
     * Parameters are assigned by position, and some names differ from their fields. orderSwap
     * fills dividerTop, orderSwapGradientAccent fills dividerBottom and textOrderSwap fills
     * bestMatchOption, so the subclass must pass the views in this order.
     */
    public SortSelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView articleCodeCheck, FCButton cancelButton, ConstraintLayout rootLayout,
            View orderSwap, View orderSwapGradientAccent, ImageView nameCheck,
            FCTextView alertTitle, FCTextView articleCodeOption, FCTextView nameOption,
            FCTextView textOrderSwap, ImageView bestMatchCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleCodeCheck = articleCodeCheck;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.dividerTop = orderSwap;
        this.dividerBottom = orderSwapGradientAccent;
        this.nameCheck = nameCheck;
        this.alertTitle = alertTitle;
        this.articleCodeOption = articleCodeOption;
        this.nameOption = nameOption;
        this.bestMatchOption = textOrderSwap;
        this.bestMatchCheck = bestMatchCheck;
    }

    public abstract void setViewModel(@Nullable SortSelectionViewModel viewModel);

    @Nullable
    public SortSelectionViewModel getViewModel() {
      return viewModel;
    }
}
