package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel;

/**
 * Holds the views of one order status card, plus the bound OrderStatusModel and click listener.
 * The view fields are fixed at construction; only the two bindable values change.
 */
public abstract class ComponentOrderStatusCardBinding extends ViewDataBinding {
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final FCTextView titleText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final FCTextView subtitle;
    @NonNull
    public final FCTextView valueText;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final FCTextView label;
    @NonNull
    public final FCTextView amount;
    @NonNull
    public final FCTextView note;
    @NonNull
    public final FCTextView caption;
    @NonNull
    public final FCTextView date;
    @NonNull
    public final FCTextView footer;
    @Bindable
    public OrderStatusModel mOrderStatusModel;
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Arguments are assigned by position. The many FCTextView parameters share a type, so swapping
     * two still compiles but binds the wrong view.
     */
    public ComponentOrderStatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Guideline startGuideline, FCTextView titleText, View dividerTop, View dividerBottom, FCTextView subtitle,
                                           FCTextView valueText, Guideline endGuideline, ImageView statusIcon, FCTextView label, FCTextView amount,
                                           FCTextView note, FCTextView caption, FCTextView date, FCTextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.subtitle = subtitle;
        this.valueText = valueText;
        this.endGuideline = endGuideline;
        this.statusIcon = statusIcon;
        this.label = label;
        this.amount = amount;
        this.note = note;
        this.caption = caption;
        this.date = date;
        this.footer = footer;
    }
    @Nullable
    public OrderStatusModel getOrderStatusModel() {
        return mOrderStatusModel;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setOrderStatusModel(@Nullable OrderStatusModel orderStatusModel);

}
