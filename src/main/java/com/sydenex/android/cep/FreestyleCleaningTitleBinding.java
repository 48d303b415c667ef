/*
 * Exposes the single title text view of the freestyle dispenser cleaning title layout and builds
 * the binding from R.layout.freestyle_dispenser_cleaning_title. The three-argument inflate
 * supplies DataBindingUtil's default component to the four-argument one, which inflates through
 * ViewDataBinding.inflateInternal and casts the result. The constructor forwards its first three
 * arguments to ViewDataBinding and stores the view.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class FreestyleCleaningTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FCTextView freestyleCleaningTitle;

    // Method for creating DataBinder directly from inflating a layout resource.
    @NonNull
    public static FreestyleCleaningTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set globally through DataBindingUtil, and may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    // Method for creating DataBinder directly from inflating a layout resource.
    @Deprecated
    @NonNull
    public static FreestyleCleaningTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout is bound to a type outside this
        // hierarchy.
        return ((FreestyleCleaningTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.freestyle_dispenser_cleaning_title, root, attachToRoot, bindingComponent));
    }

    public FreestyleCleaningTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FCTextView freestyleCleaningTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freestyleCleaningTitle = freestyleCleaningTitle;
    }
}
