/*
 * Holds the views and bindable values of the submit-order layout for a data-binding object,
 * leaving how values reach the views to a subclass. The constructor stores view references that
 * the subclass resolves from the inflated layout. The m-prefixed fields keep the last banner flag,
 * remaining quantity and view model given to the abstract setters, and the getters read them back.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.databinding.ReviewOrderMinimumQuantityBannerBinding;
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderViewModel;

public abstract class SubmitOrderBinding extends ViewDataBinding {
    @NonNull
    public final ReviewOrderMinimumQuantityBannerBinding minQuantityBanner;
    @NonNull
    public final FCButton submitButton;
    @NonNull
    public final FCTextView totalLabel;
    @NonNull
    public final FCTextView totalItemsLabel;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Null until setBannerVisible runs; the subclass unboxes a null here as false.
     */
    @Bindable
    public Boolean mBannerVisible;
    @Bindable
    public SubmitOrderViewModel mViewModel;

    /**
     * The quantity the banner counts down from; the subclass subtracts the order's item count from
     * it.
     */
    @Bindable
    public Integer mRemainingQuantity;

    public abstract void setRemainingQuantity(@Nullable Integer remainingQuantity);



    @NonNull
    public final FCTextView itemCountText;
    @NonNull
    public final FCTextView totalValueText;

    /**
     * Each view argument must already be cast to its type by the caller; the superclass call comes
     * first, then every final field is assigned exactly once.
     */
    public SubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, ReviewOrderMinimumQuantityBannerBinding minQuantityBanner
            , FCButton submitButton, FCTextView totalLabel, FCTextView totalItemsLabel
            , FCTextView itemCountText, FCTextView totalValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.minQuantityBanner = minQuantityBanner;
        this.submitButton = submitButton;
        this.totalLabel = totalLabel;
        this.totalItemsLabel = totalItemsLabel;

        this.itemCountText = itemCountText;
        this.totalValueText = totalValueText;
    }



    public @Nullable SubmitOrderViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setBannerVisible(@Nullable Boolean bannerVisible);
    public abstract void setViewModel(@Nullable SubmitOrderViewModel viewModel);

    @Nullable
    public Integer getRemainingQuantity() {
      return mRemainingQuantity;
    }

    @Nullable
    public Boolean getBannerVisible() {
      return mBannerVisible;
    }
}
