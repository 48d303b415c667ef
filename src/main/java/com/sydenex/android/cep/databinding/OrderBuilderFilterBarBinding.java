/*
 * Declares the views of an order builder filter bar, together with three bindable inputs: a filter
 * position, a filter category and the order builder view model. The views are two dividers, a
 * filter icon, title and value, a separator, a clear icon and text, a group, and the root layout.
 * Each input has an abstract setter left to the concrete binding, and a getter that returns the
 * stored field. The views are set once at construction and are final.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel;

public abstract class OrderBuilderFilterBarBinding extends ViewDataBinding {

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView filterIcon;

    @NonNull
    public final FCTextView filterTitle;

    /**
     * A ConstraintLayout Group applies visibility and elevation to all the views it references at
     * once.
     */
    @NonNull
    public final Group filterGroup;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FCTextView filterValue;

    @NonNull
    public final View filterSeparator;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final FCTextView clearText;

    /**
     * This is a boxed Integer, so null means no position is set. Unboxing it without a null check
     * throws NullPointerException.
     */
    @Bindable
    public Integer mFilterPosition;

    /**
     * This is also boxed and nullable, and it is set independently of the position.
     */
    @Bindable
    public Integer mFilterCategory;

    @Bindable
    public OrderBuilderViewModel mViewModel;

    /**
     * Three arguments share the plain View type, and several others share FCTextView or
     * AppCompatImageView, so a swapped argument compiles. The order must match each field's role.
     */
    public OrderBuilderFilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, View bottomDivider,
            AppCompatImageView filterIcon, FCTextView filterTitle, Group filterGroup, ConstraintLayout rootLayout, FCTextView filterValue, View filterSeparator,
            AppCompatImageView clearIcon, FCTextView clearText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.filterIcon = filterIcon;
        this.filterTitle = filterTitle;
        this.filterGroup = filterGroup;
        this.rootLayout = rootLayout;
        this.filterValue = filterValue;
        this.filterSeparator = filterSeparator;
        this.clearIcon = clearIcon;
        this.clearText = clearText;
    }

    public abstract void setFilterPosition(@Nullable Integer filterPosition);

    public abstract void setFilterCategory(@Nullable Integer filterCategory);

    public abstract void setViewModel(@Nullable OrderBuilderViewModel viewModel);

    /**
     * Returns the stored value, which may be null.
     */
    @Nullable
    public Integer getFilterPosition() {
      return mFilterPosition;
    }

    @Nullable
    public Integer getFilterCategory() {
      return mFilterCategory;
    }

    @Nullable
    public OrderBuilderViewModel getViewModel() {
      return mViewModel;
    }
}
