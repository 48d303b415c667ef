/*
 * Declares the view references and bindable state for a payment option row: eleven view fields
 * fixed at construction, plus an order payment, a click listener and a title. Callers change that
 * state through the abstract setters. The implementation in this package stores each value, marks
 * it dirty and schedules a rebind. The getters return the stored fields.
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
import com.sydenex.android.cep.myCoke.model.OrderPayment;
import com.sydenex.android.cep.myCoke.view.components.paymentOptions.OnClickPaymentOption;

public abstract class ComponentPaymentItemBinding extends ViewDataBinding {
    @NonNull
    public final View paymentBackground;

    @NonNull
    public final FCTextView paymentTypeLabel;

    @NonNull
    public final FCTextView expirationDate;

    @NonNull
    public final FCTextView accountNumber;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final ConstraintLayout clickableLayout;

    @NonNull
    public final ConstraintLayout paymentLayout;

    @NonNull
    public final View shadowView;

    @NonNull
    public final FCTextView expirationText;

    @NonNull
    public final FCTextView descriptionText;

    /**
     * Source for the row's icon, type label, expiration date, description and selection markers.
     * When it is null, the row falls back to its non-card layout, with the description line
     * visible.
     */
    @Bindable
    public OrderPayment mOrderPayment;

    /**
     * Read only when the row is tapped, so a replacement takes effect on the next tap without
     * redrawing any view. When it is null, taps do nothing.
     */
    @Bindable
    public OnClickPaymentOption mOptionClickListener;

    /**
     * Written as the text of the accountNumber view whenever it changes or the whole binding is
     * refreshed.
     */
    @Bindable
    public String mTitle;

    /**
     * The subclass looks up and casts the views and passes them in this fixed order. A change to
     * the parameter order must be matched there, or the fields would receive the wrong views.
     */
    public ComponentPaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View paymentBackground, FCTextView paymentTypeLabel, FCTextView expirationDate,
        FCTextView accountNumber, ImageView cardIcon, ImageView selectedIcon,
        ConstraintLayout clickableLayout, ConstraintLayout paymentLayout, View shadowView,
        FCTextView expirationText, FCTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentBackground = paymentBackground;
        this.paymentTypeLabel = paymentTypeLabel;
        this.expirationDate = expirationDate;
        this.accountNumber = accountNumber;
        this.cardIcon = cardIcon;
        this.selectedIcon = selectedIcon;
        this.clickableLayout = clickableLayout;
        this.paymentLayout = paymentLayout;
        this.shadowView = shadowView;
        this.expirationText = expirationText;
        this.descriptionText = descriptionText;
    }

    public abstract void setOrderPayment(@Nullable OrderPayment orderPayment);

    public abstract void setOptionClickListener(@Nullable OnClickPaymentOption optionClickListener);

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public OrderPayment getOrderPayment() {
      return mOrderPayment;
    }

    @Nullable
    public OnClickPaymentOption getOptionClickListener() {
      return mOptionClickListener;
    }

    @Nullable
    public String getTitle() {
      return mTitle;
    }
}
