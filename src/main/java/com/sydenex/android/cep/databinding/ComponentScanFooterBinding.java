/*
 * Declares the views of a scan footer (root layout, title, body, icon and cross icon) together
 * with a bindable ScanFooterViewModel. The views are fixed at construction. The view model changes
 * only through the abstract setViewModel and is read back through getViewModel.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.scanFooter.ScanFooterViewModel;

public abstract class ComponentScanFooterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FCTextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView crossIcon;

    @NonNull
    public final FCTextView bodyText;

    @Bindable
    public ScanFooterViewModel mViewModel;

    /**
     * The subclass casts each view from its lookup array and passes them in this order. The
     * parameter order and those casts must change together.
     */
    public ComponentScanFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, FCTextView titleText, ImageView icon, ImageView crossIcon,
        FCTextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.icon = icon;
        this.crossIcon = crossIcon;
        this.bodyText = bodyText;
    }

    public abstract void setViewModel(@Nullable ScanFooterViewModel viewModel);

    @Nullable
    public ScanFooterViewModel getViewModel() {
      return mViewModel;
    }
}
