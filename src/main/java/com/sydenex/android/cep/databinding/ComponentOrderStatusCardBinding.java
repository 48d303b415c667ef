/*
 * Declares an order status card's view handles and its two bindable values: an order status model
 * and a click listener. The card has fourteen views: two guidelines, two background views, an icon
 * and nine text views for title, subtitle, net invoice, order id, transaction id,
 * tracking-unavailable, tracking info, order date and tracking code. The subclass implements both
 * setters, while the getters return the stored fields, which are null until set.
 */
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

public abstract class ComponentOrderStatusCardBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final FCTextView orderStatusTitleText;
    @NonNull
    public final View orderStatusBackgroundBottomView;
    @NonNull
    public final View orderStatusBackgroundTopView;
    @NonNull
    public final FCTextView orderStatusSubtitleText;
    @NonNull
    public final FCTextView orderStatusNetInvoiceText;
    @NonNull
    public final Guideline orderStatusMiddleGuideline;
    @NonNull
    public final ImageView orderStatusIcon;
    @NonNull
    public final FCTextView orderStatusOrderIdText;
    @NonNull
    public final FCTextView orderStatusTransactionIdText;
    @NonNull
    public final FCTextView orderStatusTrackingUnavailableText;
    @NonNull
    public final FCTextView orderStatusTrackingInfoText;
    @NonNull
    public final FCTextView orderStatusOrderDateText;
    @NonNull
    public final FCTextView orderStatusTrackingCodeText;
    /**
     * Read by getOrderStatusModel and expected to be written through setOrderStatusModel, so the
     * subclass can schedule a rebind.
     */
    @Bindable
    public OrderStatusModel mOrderStatusModel;
    /**
     * Stays null until setClickListener runs, and getClickListener returns it as is.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The views arrive in a fixed order, and each one is stored in the field of the same name with
     * no null or type checks here.
     */
    public ComponentOrderStatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Guideline guideline, FCTextView orderStatusTitleText, View orderStatusBackgroundBottomView, View orderStatusBackgroundTopView, FCTextView orderStatusSubtitleText,
                                           FCTextView orderStatusNetInvoiceText, Guideline orderStatusMiddleGuideline, ImageView orderStatusIcon, FCTextView orderStatusOrderIdText, FCTextView orderStatusTransactionIdText,
                                           FCTextView orderStatusTrackingUnavailableText, FCTextView orderStatusTrackingInfoText, FCTextView orderStatusOrderDateText, FCTextView orderStatusTrackingCodeText) {
        // The base class must be initialised first, with the binding component, root view and
        // observed field count, before any view reference is kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.orderStatusTitleText = orderStatusTitleText;
        this.orderStatusBackgroundBottomView = orderStatusBackgroundBottomView;
        this.orderStatusBackgroundTopView = orderStatusBackgroundTopView;
        this.orderStatusSubtitleText = orderStatusSubtitleText;
        this.orderStatusNetInvoiceText = orderStatusNetInvoiceText;
        this.orderStatusMiddleGuideline = orderStatusMiddleGuideline;
        this.orderStatusIcon = orderStatusIcon;
        this.orderStatusOrderIdText = orderStatusOrderIdText;
        this.orderStatusTransactionIdText = orderStatusTransactionIdText;
        this.orderStatusTrackingUnavailableText = orderStatusTrackingUnavailableText;
        this.orderStatusTrackingInfoText = orderStatusTrackingInfoText;
        this.orderStatusOrderDateText = orderStatusOrderDateText;
        this.orderStatusTrackingCodeText = orderStatusTrackingCodeText;
    }
    /**
     * Returns the current model with no copy, so changes to the returned object are shared with
     * the binding.
     */
    @Nullable
    public OrderStatusModel getOrderStatusModel() {
        return mOrderStatusModel;
    }

    /**
     * Declared abstract so the subclass both stores the value and schedules a rebind; setting
     * mClickListener directly skips that step.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Same contract as setClickListener, applied to mOrderStatusModel; null is allowed.
     */
    public abstract void setOrderStatusModel(@Nullable OrderStatusModel orderStatusModel);

    @Nullable
    public View.OnClickListener getClickListener() {
      // Returns the stored listener, or null if none was set.
      return mClickListener;
    }
}
