/*
 * Declares the footer of the dispenser about screen: an action button, its root layout and a
 * bindable DispenserAboutFooterModel read through getModel and set through an abstract setModel.
 * The inflate methods build it from R.layout.freestyle_dispenser_about_footer. The short form
 * passes DataBindingUtil's default component to the long one, which inflates through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about.DispenserAboutModel;

public abstract class FreestyleDispenserAboutFooterBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    @Bindable
    public DispenserAboutModel.DispenserAboutFooterModel mModel;

    // Method for creating DataBinder directly from inflating a layout resource.
    @NonNull
    public static FreestyleDispenserAboutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    // Method for creating DataBinder directly from inflating a layout resource.
    @Deprecated
    @NonNull
    public static FreestyleDispenserAboutFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout is bound to a type outside this
        // hierarchy.
        return ((FreestyleDispenserAboutFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.freestyle_dispenser_about_footer, root, attachToRoot, bindingComponent));
    }

    /**
     * ViewDataBinding is initialised before the two view fields are stored.
     */
    public FreestyleDispenserAboutFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }
    /**
     * The implementation must store the model in mModel, since getModel and the click handler both
     * read that field.
     */
    public abstract void setModel(@Nullable DispenserAboutModel.DispenserAboutFooterModel Model);

    @Nullable
    public DispenserAboutModel.DispenserAboutFooterModel getModel() {
      // Returns null until a model is set.
      return mModel;
    }
}
