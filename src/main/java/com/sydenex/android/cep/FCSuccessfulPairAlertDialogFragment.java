/*
 * Declares the views of the successful-pair alert dialog as final fields: the root layout, the
 * exit and image icons, the title and message, and the positive and negative buttons. It also
 * declares one bindable Boolean, mShowImage, whose setter a subclass supplies. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * view it is given.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class FCSuccessfulPairAlertDialogFragment extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView alertDialogExit;
    @NonNull
    public final AppCompatImageView alertDialogImage;
    @NonNull
    public final FCTextView alertDialogMessage;
    @NonNull
    public final FCButton alertDialogNegativeAction;
    @NonNull
    public final FCButton alertDialogPositiveAction;
    @NonNull
    public final FCTextView alertDialogTitle;
    // variables
    @Bindable
    public Boolean mShowImage;

    /**
     * The subclass in this package stores the value in mShowImage and also reaches it through
     * setVariable with id 63.
     */
    public abstract void setShowImage(@Nullable Boolean ShowImage);

    /**
     * After the root layout, parameters come in alphabetical field order rather than layout order,
     * so each caller has to match this signature position by position.
     */
    public FCSuccessfulPairAlertDialogFragment(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatImageView alertDialogExit
        , AppCompatImageView alertDialogImage
        , FCTextView alertDialogMessage
        , FCButton alertDialogNegativeAction
        , FCButton alertDialogPositiveAction
        , FCTextView alertDialogTitle
        ) {
        // ViewDataBinding must be set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.alertDialogExit = alertDialogExit;
        this.alertDialogImage = alertDialogImage;
        this.alertDialogMessage = alertDialogMessage;
        this.alertDialogNegativeAction = alertDialogNegativeAction;
        this.alertDialogPositiveAction = alertDialogPositiveAction;
        this.alertDialogTitle = alertDialogTitle;
    }
}
