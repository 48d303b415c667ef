/*
 * Exposes the eight views of the freestyle dispenser cleaning task row as final fields and offers
 * inflate methods that build the binding from R.layout.freestyle_dispenser_cleaning_task. The
 * three-argument inflate passes DataBindingUtil's default component to the four-argument one. That
 * one asks ViewDataBinding.inflateInternal to inflate and bind the layout, then casts the result
 * to this type. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view.
 */
package com.sydenex.android.cep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class FreestyleCleaningTaskBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageButton freestyleCleaningComplete;
    @NonNull
    public final AppCompatImageButton freestyleCleaningPdf;
    @NonNull
    public final ConstraintLayout freestyleCleaningPrimaryAction;
    @NonNull
    public final ConstraintLayout freestyleCleaningSecondaryAction;
    @NonNull
    public final FCTextView freestyleCleaningText;
    @NonNull
    public final FCTextView freestyleCleaningUsernameCompleted;
    @NonNull
    public final FCTextView freestyleCleaningUsernameOverdue;
    @NonNull
    public final AppCompatImageButton freestyleCleaningVideo;

    // Method for creating DataBinder directly from inflating a layout resource.
    @NonNull
    public static FreestyleCleaningTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set globally through DataBindingUtil,
        // which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    // Method for creating DataBinder directly from inflating a layout resource.
    @Deprecated
    @NonNull
    public static FreestyleCleaningTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated row is added to root; the cast throws
        // ClassCastException if the layout is not bound to a subtype of this class.
        return ((FreestyleCleaningTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.freestyle_dispenser_cleaning_task, root, attachToRoot, bindingComponent));
    }

    /**
     * Parameters follow alphabetical field order, not layout order; a subclass must pass each view
     * from its matching slot.
     */
    public FreestyleCleaningTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton freestyleCleaningComplete
        , AppCompatImageButton freestyleCleaningPdf
        , ConstraintLayout freestyleCleaningPrimaryAction
        , ConstraintLayout freestyleCleaningSecondaryAction
        , FCTextView freestyleCleaningText
        , FCTextView freestyleCleaningUsernameCompleted
        , FCTextView freestyleCleaningUsernameOverdue
        , AppCompatImageButton freestyleCleaningVideo
        ) {
        // The parent is initialised before the view fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.freestyleCleaningComplete = freestyleCleaningComplete;
        this.freestyleCleaningPdf = freestyleCleaningPdf;
        this.freestyleCleaningPrimaryAction = freestyleCleaningPrimaryAction;
        this.freestyleCleaningSecondaryAction = freestyleCleaningSecondaryAction;
        this.freestyleCleaningText = freestyleCleaningText;
        this.freestyleCleaningUsernameCompleted = freestyleCleaningUsernameCompleted;
        this.freestyleCleaningUsernameOverdue = freestyleCleaningUsernameOverdue;
        this.freestyleCleaningVideo = freestyleCleaningVideo;
    }
}
