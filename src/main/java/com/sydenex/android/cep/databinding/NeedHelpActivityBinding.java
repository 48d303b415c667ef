/*
 * Declares typed handles for the views of a help screen layout, along with one bindable view-model
 * slot. The views are a nested toolbar binding, three guidelines, header and description texts,
 * four icon and label pairs, and the constraint layout that holds them. A subclass passes every
 * view in already cast. The constructor hands the binding component, root and observed-field count
 * to ViewDataBinding, then stores each view once in a final field. The model is written only
 * through the abstract setViewModel, and getViewModel reads back whatever was last stored.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.needHelp.NeedHelpViewModel;

public abstract class NeedHelpActivityBinding extends ViewDataBinding {

    /**
     * The toolbar is held as a binding of its own layout rather than as a plain View, so that its
     * own binding work can be driven from this binding.
     */
    @NonNull
    public final ToolbarCustomMyCokeBinding toolbar;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final FCTextView helpDesc;

    @NonNull
    public final FCTextView helpDesc2;

    @NonNull
    public final FCTextView helpDesc3;

    @NonNull
    public final FCTextView helpDesc4;

    @NonNull
    public final FCTextView helpHeader;

    @NonNull
    public final ImageView helpIcon1;

    @NonNull
    public final ImageView helpIcon2;

    @NonNull
    public final ImageView helpIcon3;

    @NonNull
    public final ImageView helpIcon4;

    @NonNull
    public final FCTextView helpIconText1;

    @NonNull
    public final FCTextView helpIconText2;

    @NonNull
    public final FCTextView helpIconText3;

    @NonNull
    public final FCTextView helpIconText4;

    @NonNull
    public final FCTextView helpNonScannableMarks;

    @NonNull
    public final FCTextView helpScannableMarks;

    @NonNull
    public final FCTextView helpScannerTips;

    @NonNull
    public final ConstraintLayout helpScreenConstraintLayout;

    @NonNull
    public final FCTextView helpWhatShould;

    /**
     * This is the backing field for the bindable viewModel property. It is public and non-final so
     * the subclass setter can assign it, and it stays null until a model is set.
     */
    @Bindable
    public NeedHelpViewModel mViewModel;

    /**
     * Views are taken by position, and the order differs from the layout's reading order. Many
     * arguments share the FCTextView or ImageView type, so two swapped arguments would still
     * compile and silently put the wrong view in a field. _localFieldCount is the number of
     * observable children the subclass tracks.
     */
    public NeedHelpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarCustomMyCokeBinding toolbar, Guideline guidelineStart,
            Guideline guidelineEnd, Guideline guidelineCenter, FCTextView helpDesc, FCTextView helpDesc2, FCTextView helpDesc3, FCTextView helpDesc4,
            FCTextView helpHeader, ImageView helpIcon1, ImageView helpIcon2, ImageView helpIcon3, ImageView helpIcon4, FCTextView helpIconText1,
            FCTextView helpIconText2, FCTextView helpIconText3, FCTextView helpIconText4, FCTextView helpNonScannableMarks, FCTextView helpScannableMarks,
            FCTextView helpScannerTips, ConstraintLayout helpScreenConstraintLayout, FCTextView helpWhatShould) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineCenter = guidelineCenter;
        this.helpDesc = helpDesc;
        this.helpDesc2 = helpDesc2;
        this.helpDesc3 = helpDesc3;
        this.helpDesc4 = helpDesc4;
        this.helpHeader = helpHeader;
        this.helpIcon1 = helpIcon1;
        this.helpIcon2 = helpIcon2;
        this.helpIcon3 = helpIcon3;
        this.helpIcon4 = helpIcon4;
        this.helpIconText1 = helpIconText1;
        this.helpIconText2 = helpIconText2;
        this.helpIconText3 = helpIconText3;
        this.helpIconText4 = helpIconText4;
        this.helpNonScannableMarks = helpNonScannableMarks;
        this.helpScannableMarks = helpScannableMarks;
        this.helpScannerTips = helpScannerTips;
        this.helpScreenConstraintLayout = helpScreenConstraintLayout;
        this.helpWhatShould = helpWhatShould;
    }

    /**
     * This is abstract so the concrete binding decides whether storing a model marks anything
     * dirty. Callers should go through this method rather than assigning mViewModel directly.
     */
    public abstract void setViewModel(@Nullable NeedHelpViewModel viewModel);

    /**
     * Returns the stored field unchanged, which is null before any setViewModel call or after null
     * is set.
     */
    @Nullable
    public NeedHelpViewModel getViewModel() {
      return mViewModel;
    }
}
