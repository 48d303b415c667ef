/*
 * Declares the binding for the outlet selector include layout. It holds six view references, set
 * once in the constructor, plus three bindable variables (model, enabled and click listener) that
 * subclasses fill through the abstract setters and callers read back through the getters.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelectorModel;

public abstract class OutletSelectorIncludeBinding extends ViewDataBinding {

    /**
     * The view arguments are the objects that mapBindings found. _localFieldCount is passed to
     * ViewDataBinding as the number of observable field slots.
     */
    public OutletSelectorIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView leadingIcon
            , AppCompatImageView addressIcon
            , FCTextView addressText
            , ConstraintLayout container
            , FCTextView nameText
            , FCTextView storeNumberText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.addressIcon = addressIcon;
        this.addressText = addressText;
        this.container = container;
        this.nameText = nameText;
        this.storeNumberText = storeNumberText;
    }
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final AppCompatImageView addressIcon;
    @NonNull
    public final FCTextView addressText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FCTextView nameText;
    @NonNull
    public final FCTextView storeNumberText;

    /**
     * The setters are abstract so the implementation can also mark its own dirty bits and request
     * a rebind.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

    @Bindable
    public OutletSelectorModel model;

    public abstract void setModel(@Nullable OutletSelectorModel Model);

    @Bindable
    public java.lang.Boolean enabled;

    public abstract void setEnabled(@Nullable java.lang.Boolean Enabled);

    @Bindable
    public android.view.View.OnClickListener onClickListener;

    /**
     * Each getter returns the stored field, which is null until its setter runs.
     */
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
      return onClickListener;
    }

    @Nullable
    public OutletSelectorModel getModel() {
      return model;
    }

    @Nullable
    public java.lang.Boolean getEnabled() {
      return enabled;
    }
}
