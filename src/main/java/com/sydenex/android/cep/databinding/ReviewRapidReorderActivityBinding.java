/*
 * Declares the view handles and layout variables for the rapid reorder review screen: one public
 * final field per view the layout holds, plus the bindable view model and lifecycle owner
 * variables. The constructor only stores the views it is handed and passes the root and the
 * observed-field count up to ViewDataBinding. ReviewRapidReorderActivityBindingImpl finds the
 * views and supplies them in parameter order. Callers set the two variables through setViewModel
 * and setOwner, whose implementations flag what must be rebound, and read the view model back
 * through getViewModel.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfo;
import com.sydenex.android.cep.myCoke.view.home.order.rapidreorder.ReviewRapidReOrderViewModel;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrder;

/**
 * Abstract so that ReviewRapidReorderActivityBindingImpl supplies the binding logic; code holding
 * this type reaches views directly through the public final fields, which are set once in the
 * constructor and cannot be reassigned.
 */
public abstract class ReviewRapidReorderActivityBinding extends ViewDataBinding {
//region Attributes
    @NonNull
    public final Barrier barrierOrderAddress;
    @NonNull
    public final Barrier barrierOrderCannister;
    @NonNull
    public final Barrier barrierOrderDeliverNotes;
    @NonNull
    public final Barrier barrierOrderDeliveryDate;
    @NonNull
    public final Barrier barrierOrderPaymentMethod;
    @NonNull
    public final Barrier barrierOrderPoNumber;
    @NonNull
    public final Barrier barrierOutletName;
    /**
     * A nested binding for the included toolbar layout, not a View; the implementation registers
     * it as contained, forwards the lifecycle owner to it and runs its bindings at the end of its
     * own pass.
     */
    @NonNull
    public final ToolbarCustomMyCokeBinding toolbar;
    @NonNull
    public final CardView deliveryDateCard;
    @NonNull
    public final FCTextView deliveryDateCardImage;
    @NonNull
    public final FCTextView deliveryDateCardSubtitle;
    @NonNull
    public final FCTextView deliveryDateCardTitle;
    /**
     * Typed as a plain View, so any container-specific calls need a cast.
     */
    @NonNull
    public final View deliveryDateContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;
    /**
     * Unlike the other dividers, divider7 is bound: the implementation hides or shows it together
     * with the delivery note label and text.
     */
    @NonNull
    public final View divider7;
    @NonNull
    public final View divider8;
    @NonNull
    public final FCTextView orderPaymentDetail;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Loading loading;
    @NonNull
    public final View orderDetailsContainer;
    @NonNull
    public final FCTextView rapidOrderAddress;
    @NonNull
    public final FCTextView rapidOrderCannister;
    @NonNull
    public final SwitchCompat rapidOrderCannisterSwitch;
    @NonNull
    public final FCTextView rapidOrderDeliveryDate;
    @NonNull
    public final FCTextView rapidOrderDetail;
    @NonNull
    public final ImageView rapidOrderDetailImage;
    @NonNull
    public final FCTextView rapidOrderOutletName;
    @NonNull
    public final FCTextView rapidOrderPaymentMethod;
    @NonNull
    public final FCTextView rapidOrderPoNumber;
    @NonNull
    public final FCTextView rapidOrderPoNumberContent;
    /**
     * Receives the owner variable, the products LiveData and two fixed flags from the
     * implementation, and its visibility follows the view model's expanded value.
     */
    @NonNull
    public final ProductsInfo productsInfo;
    /**
     * A ConstraintLayout Group, so setting its visibility affects every view it references at
     * once.
     */
    @NonNull
    public final Group rapidOrderRefreshGroup;
    @NonNull
    public final NestedScrollView rapidOrderScrollView;
    @NonNull
    public final SubmitOrder submitOrder;
    @NonNull
    public final View submitOrderShadow;
    /**
     * Despite its name, the implementation fills this view from the view model's totalText.
     */
    @NonNull
    public final FCTextView deliveryDateValue;
    @NonNull
    public final FCTextView orderAddressText;
    @NonNull
    public final FCTextView outletNameValue;
    @NonNull
    public final FCTextView optionalNoteLabel;
    @NonNull
    public final FCTextView optionalNoteText;
    @NonNull
    public final FCTextView rapidOrderPaymentMethodText;
    /**
     * Public and read by executeBindings at the start of each pass; assign it through
     * setViewModel, because writing the field directly sets no dirty flag and schedules no rebind.
     */
    @Bindable
    public ReviewRapidReOrderViewModel mViewModel;
    /**
     * A layout variable, separate from the lifecycle owner ViewDataBinding keeps for LiveData
     * observation; the implementation only passes it on to productsInfo.
     */
    @Bindable
    public LifecycleOwner mLifecycleOwner;

//endregion

    public ReviewRapidReorderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier barrierOrderAddress
            , Barrier barrierOrderCannister
            , Barrier barrierOrderDeliverNotes
            , Barrier barrierOrderDeliveryDate
            , Barrier barrierOrderPaymentMethod
            , Barrier barrierOrderPoNumber
            , Barrier barrierOutletName
            , ToolbarCustomMyCokeBinding toolbar
            , CardView deliveryDateCard
            , FCTextView deliveryDateCardImage
            , FCTextView deliveryDateCardSubtitle
            , FCTextView deliveryDateCardTitle
            , View deliveryDateContainer
            , View divider
            , View divider1
            , View divider2
            , View divider3
            , View divider4
            , View divider5
            , View divider6
            , View divider7
            , View divider8
            , FCTextView orderPaymentDetail
            , Guideline guideline
            , Loading loading
            , View orderDetailsContainer
            , FCTextView rapidOrderAddress
            , FCTextView outletNameValue
            , FCTextView rapidOrderCannister
            , SwitchCompat rapidOrderCannisterSwitch
            , FCTextView optionalNoteLabel
            , FCTextView optionalNoteText
            , FCTextView rapidOrderDeliveryDate
            , FCTextView deliveryDateValue
            , FCTextView rapidOrderDetail
            , ImageView rapidOrderDetailImage
            , FCTextView rapidOrderOutletName
            , FCTextView orderAddressText
            , FCTextView rapidOrderPaymentMethod
            , FCTextView rapidOrderPaymentMethodText
            , FCTextView rapidOrderPoNumber
            , FCTextView rapidOrderPoNumberContent
            , ProductsInfo productsInfo
            , Group rapidOrderRefreshGroup
            , NestedScrollView rapidOrderScrollView
            , SubmitOrder submitOrder
            , View submitOrderShadow) {
        // The local field count sizes ViewDataBinding's table of observed objects; the
        // implementation passes 11, one per local field id 0 to 10 that its onFieldChange handles.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored from the argument in the same position, so callers must pass them in
        // this parameter order, which differs from the field order above: outletNameValue, for
        // one, comes right after rapidOrderAddress.
        this.barrierOrderAddress = barrierOrderAddress;
        this.barrierOrderCannister = barrierOrderCannister;
        this.barrierOrderDeliverNotes = barrierOrderDeliverNotes;
        this.barrierOrderDeliveryDate = barrierOrderDeliveryDate;
        this.barrierOrderPaymentMethod = barrierOrderPaymentMethod;
        this.barrierOrderPoNumber = barrierOrderPoNumber;
        this.barrierOutletName = barrierOutletName;
        this.toolbar = toolbar;
        this.deliveryDateCard = deliveryDateCard;
        this.deliveryDateCardImage = deliveryDateCardImage;
        this.deliveryDateCardSubtitle = deliveryDateCardSubtitle;
        this.deliveryDateCardTitle = deliveryDateCardTitle;
        this.deliveryDateContainer = deliveryDateContainer;
        this.divider = divider;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.orderPaymentDetail = orderPaymentDetail;
        this.guideline = guideline;
        this.loading = loading;
        this.orderDetailsContainer = orderDetailsContainer;
        this.rapidOrderAddress = rapidOrderAddress;
        this.outletNameValue = outletNameValue;
        this.rapidOrderCannister = rapidOrderCannister;
        this.rapidOrderCannisterSwitch = rapidOrderCannisterSwitch;
        this.optionalNoteLabel = optionalNoteLabel;
        this.optionalNoteText = optionalNoteText;
        this.rapidOrderDeliveryDate = rapidOrderDeliveryDate;
        this.deliveryDateValue = deliveryDateValue;
        this.rapidOrderDetail = rapidOrderDetail;
        this.rapidOrderDetailImage = rapidOrderDetailImage;
        this.rapidOrderOutletName = rapidOrderOutletName;
        this.orderAddressText = orderAddressText;
        this.rapidOrderPaymentMethod = rapidOrderPaymentMethod;
        this.rapidOrderPaymentMethodText = rapidOrderPaymentMethodText;
        this.rapidOrderPoNumber = rapidOrderPoNumber;
        this.rapidOrderPoNumberContent = rapidOrderPoNumberContent;
        this.productsInfo = productsInfo;
        this.rapidOrderRefreshGroup = rapidOrderRefreshGroup;
        this.rapidOrderScrollView = rapidOrderScrollView;
        this.submitOrder = submitOrder;
        this.submitOrderShadow = submitOrderShadow;
    }

//region Getters
    @Nullable
    public ReviewRapidReOrderViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }
//endregion

//region Setters
    public abstract void setViewModel(@Nullable ReviewRapidReOrderViewModel viewModel);


    /**
     * Sets the owner layout variable only; it does not call ViewDataBinding.setLifecycleOwner,
     * which is what makes bound LiveData get observed.
     */
    public abstract void setOwner(@Nullable LifecycleOwner lifecycleOwner);
//endregion
}
