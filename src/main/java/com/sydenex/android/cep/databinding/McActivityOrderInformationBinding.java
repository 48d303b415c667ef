/*
 * Holds typed, final references to the order-information screen's views, plus the variables that
 * the layout's expressions read. The constructor passes the binding component, root view and local
 * field count to ViewDataBinding, and then stores each view argument once in its matching field.
 * The three @Bindable fields are the only non-final state: the order view model, the tracking-id
 * click listener and a lifecycle owner. Each of them stays null until assigned. The toolbar and
 * network-error blocks are kept as nested binding objects, so their inner views are reached
 * through those objects and not through fields here.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.DotLoadingView;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OnTrackingIdClick;
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationViewModel;
import com.sydenex.android.cep.myCoke.view.components.productsInfo.ProductsInfo;

/**
 * Abstract, so only a subclass can be instantiated, and that subclass must implement the binding
 * steps ViewDataBinding leaves abstract, such as executeBindings and setVariable.
 */
public abstract class McActivityOrderInformationBinding extends ViewDataBinding {
    /**
     * The ten Barrier fields are ConstraintLayout helpers that draw nothing. Each one sits at the
     * outermost edge of the views it references, so views constrained to it stay aligned when text
     * lengths change.
     */
    @NonNull
    public final Barrier actionLineBarButton;
    @NonNull
    public final Barrier actionLineBarOtherText;
    @NonNull
    public final Barrier actionLineBarPrice;
    @NonNull
    public final Barrier arrivalLineBarOtherText;
    @NonNull
    public final Barrier barrierTextViewMonth;
    @NonNull
    public final Barrier commentLineBarOtherText;
    @NonNull
    public final Barrier commentLineBarVolume;
    @NonNull
    public final Barrier lastActionLineBarOtherText;
    @NonNull
    public final Barrier receivedLineBarOtherText;
    @NonNull
    public final Barrier requiredLineBarOtherText;
    @NonNull
    public final FCButton actionButton;
    @NonNull
    public final View actionDivider;
    /**
     * A nested binding for an included toolbar layout; its buttons and texts are fields of that
     * object, not of this class.
     */
    @NonNull
    public final ToolbarCustomMyCokeBinding commonToolbar;
    @NonNull
    public final View actionLineView;
    @NonNull
    public final View commentLineView;
    @NonNull
    public final View firstActionTopView;
    @NonNull
    public final View firstCommentTopView;
    @NonNull
    public final View firstSeperatorView;
    @NonNull
    public final View firstSuccessIconView;
    @NonNull
    public final DotLoadingView firstTimelineIconBlue;
    @NonNull
    public final DotLoadingView firstTimelineIconGreen;
    /**
     * A Guideline is an invisible ConstraintLayout anchor at a fixed offset or percentage that
     * other views constrain against; it takes no part in drawing or touch handling.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final FCTextView imageViewDelivery;
    @NonNull
    public final View lastActionBottomView;
    @NonNull
    public final FCTextView lastActionTextViewPrice;
    @NonNull
    public final Loading loadingIndicator;
    /**
     * Another nested binding, for the network-error item, whose views are reached through this
     * object.
     */
    @NonNull
    public final NetworkErrorItemBinding networkErrorCommercial;
    @NonNull
    public final FCTextView orderCode;
    @NonNull
    public final View segmentView;
    @NonNull
    public final FCTextView subTotal;
    @NonNull
    public final FCTextView textView1;
    @NonNull
    public final FCTextView textView2;
    @NonNull
    public final FCTextView textView4;
    @NonNull
    public final FCTextView textView5;
    @NonNull
    public final FCTextView textView6;
    @NonNull
    public final FCTextView textView7;
    @NonNull
    public final FCTextView textViewDate;
    @NonNull
    public final FCTextView textViewMonth;
    @NonNull
    public final View thirdActionTopView;
    @NonNull
    public final FCTextView total;
    @NonNull
    public final FCTextView totalAfterDiscount;
    @NonNull
    public final FCTextView totalAmount;
    @NonNull
    public final FCTextView totalDescription;
    @NonNull
    public final FCTextView totalDiscount;
    @NonNull
    public final FCTextView txtViewActionComment;
    @NonNull
    public final FCTextView txtViewActionText;
    @NonNull
    public final FCTextView txtViewActionTextComment;
    @NonNull
    public final FCTextView txtViewActionVolume;
    @NonNull
    public final FCTextView txtViewArrive;
    @NonNull
    public final FCTextView txtViewComment;
    @NonNull
    public final ProductsInfo productsInfo;
    @NonNull
    public final FCTextView vatDescription;
    /**
     * NestedScrollView scrolls the screen content and can pass scroll events to and from nested
     * scrolling parents and children.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final FCTextView textView;
    @NonNull
    public final FCTextView textView3;
    @NonNull
    public final FCTextView textView36;
    /**
     * The two ConstraintLayout containers are kept as fields so the action and comment bars can be
     * shown, hidden or laid out as whole groups.
     */
    @NonNull
    public final ConstraintLayout toolbarActionLineBar;
    @NonNull
    public final FCButton toolbarButtonHelp;
    @NonNull
    public final ConstraintLayout toolbarCommentLineBar;
    @NonNull
    public final FCTextView txtViewActionLineName;
    @NonNull
    public final FCTextView txtViewCommentLineName;
    @NonNull
    public final FCTextView txtViewRequired;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    @Bindable
    public OrderInformationViewModel mOrderInformationViewModel;
    /**
     * The tracking-id click handler the layout can call; it is null until assigned, so any
     * expression using it must handle that case.
     */
    @Bindable
    public OnTrackingIdClick mListener;
    /**
     * A lifecycle owner held as a layout variable of this binding; like the other bindable fields
     * it is null until assigned.
     */
    @Bindable
    public LifecycleOwner mLifecycleOwner;

    public McActivityOrderInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier actionLineBarButton, Barrier actionLineBarOtherText, Barrier actionLineBarPrice, Barrier arrivalLineBarOtherText, Barrier barrierTextViewMonth, Barrier commentLineBarOtherText, Barrier commentLineBarVolume, Barrier lastActionLineBarOtherText, Barrier receivedLineBarOtherText, Barrier requiredLineBarOtherText, FCButton actionButton, View actionDivider, ToolbarCustomMyCokeBinding commonToolbar, View actionLineView, View commentLineView, View firstActionTopView, View firstCommentTopView, View firstSeperatorView, View firstSuccessIconView, DotLoadingView firstTimelineIconBlue, DotLoadingView firstTimelineIconGreen, Guideline guideline, FCTextView imageViewDelivery, View lastActionBottomView, FCTextView lastActionTextViewPrice, Loading loadingIndicator, NetworkErrorItemBinding networkErrorCommercial, FCTextView orderCode, View segmentView, FCTextView subTotal, FCTextView textView1, FCTextView textView2, FCTextView textView4, FCTextView textView5, FCTextView textView6, FCTextView textView7, FCTextView textViewDate, FCTextView textViewMonth, View thirdActionTopView, FCTextView total, FCTextView totalAfterDiscount, FCTextView totalAmount, FCTextView totalDescription, FCTextView totalDiscount, FCTextView txtViewActionComment, FCTextView txtViewActionText, FCTextView txtViewActionTextComment, FCTextView txtViewActionVolume, FCTextView txtViewArrive, FCTextView txtViewComment, ProductsInfo productsInfo, FCTextView vatDescription, NestedScrollView scrollView, FCTextView textView, FCTextView textView3, FCTextView textView36, ConstraintLayout toolbarActionLineBar, FCButton toolbarButtonHelp, ConstraintLayout toolbarCommentLineBar, FCTextView txtViewActionLineName, FCTextView txtViewCommentLineName, FCTextView txtViewRequired, View view5, View view6) {
        // Must come first in Java. ViewDataBinding uses the local field count to size the array of
        // listeners it keeps for observable fields the layout reads, so that number has to match
        // the layout's observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Java requires each final field to be assigned exactly once before the constructor ends,
        // so adding a view field means adding both a parameter and an assignment here.
        this.actionLineBarButton = actionLineBarButton;
        this.actionLineBarOtherText = actionLineBarOtherText;
        this.actionLineBarPrice = actionLineBarPrice;
        this.arrivalLineBarOtherText = arrivalLineBarOtherText;
        this.barrierTextViewMonth = barrierTextViewMonth;
        this.commentLineBarOtherText = commentLineBarOtherText;
        this.commentLineBarVolume = commentLineBarVolume;
        this.lastActionLineBarOtherText = lastActionLineBarOtherText;
        this.receivedLineBarOtherText = receivedLineBarOtherText;
        this.requiredLineBarOtherText = requiredLineBarOtherText;
        this.actionButton = actionButton;
        this.actionDivider = actionDivider;
        // The nested toolbar binding is stored as the object passed in, so this class and any
        // other holder of it share the same instance.
        this.commonToolbar = commonToolbar;
        this.actionLineView = actionLineView;
        this.commentLineView = commentLineView;
        this.firstActionTopView = firstActionTopView;
        this.firstCommentTopView = firstCommentTopView;
        this.firstSeperatorView = firstSeperatorView;
        this.firstSuccessIconView = firstSuccessIconView;
        this.firstTimelineIconBlue = firstTimelineIconBlue;
        this.firstTimelineIconGreen = firstTimelineIconGreen;
        this.guideline = guideline;
        this.imageViewDelivery = imageViewDelivery;
        this.lastActionBottomView = lastActionBottomView;
        this.lastActionTextViewPrice = lastActionTextViewPrice;
        this.loadingIndicator = loadingIndicator;
        this.networkErrorCommercial = networkErrorCommercial;
        this.orderCode = orderCode;
        this.segmentView = segmentView;
        this.subTotal = subTotal;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textViewDate = textViewDate;
        this.textViewMonth = textViewMonth;
        this.thirdActionTopView = thirdActionTopView;
        this.total = total;
        this.totalAfterDiscount = totalAfterDiscount;
        this.totalAmount = totalAmount;
        this.totalDescription = totalDescription;
        this.totalDiscount = totalDiscount;
        this.txtViewActionComment = txtViewActionComment;
        this.txtViewActionText = txtViewActionText;
        this.txtViewActionTextComment = txtViewActionTextComment;
        this.txtViewActionVolume = txtViewActionVolume;
        this.txtViewArrive = txtViewArrive;
        this.txtViewComment = txtViewComment;
        this.productsInfo = productsInfo;
        this.vatDescription = vatDescription;
        this.scrollView = scrollView;
        this.textView = textView;
        this.textView3 = textView3;
        this.textView36 = textView36;
        this.toolbarActionLineBar = toolbarActionLineBar;
        this.toolbarButtonHelp = toolbarButtonHelp;
        this.toolbarCommentLineBar = toolbarCommentLineBar;
        this.txtViewActionLineName = txtViewActionLineName;
        this.txtViewCommentLineName = txtViewCommentLineName;
        this.txtViewRequired = txtViewRequired;
        this.view5 = view5;
        // After this last assignment every final view field is set; the three bindable fields are
        // not touched by the constructor and remain null.
        this.view6 = view6;
    }
}
