/*
 * Holds the four views of the radio alert dialog (title, radio group, confirm and cancel buttons)
 * as final fields, so callers reach them without looking them up. It declares no bindable
 * variables. The constructor only forwards the binding component, root and local field count to
 * ViewDataBinding, then stores the views.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class FCRadioAlertDialogFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FCButton radioAlertDialogCancel;
    @NonNull
    public final FCButton radioAlertDialogConfirm;
    @NonNull
    public final RadioGroup radioAlertDialogRadioGroup;
    @NonNull
    public final FCTextView radioAlertDialogTitle;

    public FCRadioAlertDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FCButton radioAlertDialogCancel
        , FCButton radioAlertDialogConfirm
        , RadioGroup radioAlertDialogRadioGroup
        , FCTextView radioAlertDialogTitle
        ) {
        // The parent must be initialised first, so the view fields are assigned after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioAlertDialogCancel = radioAlertDialogCancel;
        this.radioAlertDialogConfirm = radioAlertDialogConfirm;
        this.radioAlertDialogRadioGroup = radioAlertDialogRadioGroup;
        this.radioAlertDialogTitle = radioAlertDialogTitle;
    }
}
