/*
 * Declares the cart bottom sheet binding's view references and bindable state, for a subclass to
 * fill and update. The views include buttons, constraint Groups that show or hide several views
 * together, two included layouts reached through their own bindings, and text views for price,
 * delivery, tax, discount, total and item count. The m-prefixed fields are null until assigned,
 * and each getter returns its field unchanged.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.databinding.LayoutMyCartPriceLoadingBinding;
import com.sydenex.android.cep.databinding.ReviewOrderMinimumQuantityBannerBinding;
import com.sydenex.android.cep.myCoke.view.home.cart.model.SubTotalView;

public abstract class YourCartBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final FCButton cancelButton;
    @NonNull
    public final FCButton clearButton;
    /**
     * A Group changes the visibility of every view it references, so hiding one group hides all of
     * them in one call.
     */
    @NonNull
    public final Group priceGroup;
    @NonNull
    public final Group totalGroup;
    @NonNull
    public final Group itemsGroup;
    @NonNull
    public final Group discountGroup;
    @NonNull
    public final Group deliveryGroup;
    @NonNull
    public final Group taxGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The same banner binding type the submit-order screen uses.
     */
    @NonNull
    public final ReviewOrderMinimumQuantityBannerBinding minQuantityBanner;
    /**
     * Binding of the included price-loading layout; its views are reached through it.
     */
    @NonNull
    public final LayoutMyCartPriceLoadingBinding priceLoadingLayout;
    @NonNull
    public final FCButton applyButton;
    @NonNull
    public final FCButton continueButton;
    @NonNull
    public final FCTextView subtotalText;
    @NonNull
    public final FCTextView priceText;
    @NonNull
    public final FCTextView deliveryText;
    @NonNull
    public final FCTextView taxText;
    @NonNull
    public final FCTextView discountText;
    @NonNull
    public final FCTextView totalText;
    @NonNull
    public final FCTextView itemCountText;

    /**
     * Boxed, so the value can be null, which stays distinct from false until a value is given.
     */
    @Bindable
    public Boolean mCheckoutEnabled;
    @Bindable
    public Boolean mShowMinimumQuantity;

    @Bindable
    public Boolean mPriceLoading;

    public abstract void setPriceLoading(@Nullable Boolean priceLoading);



    /**
     * Subtotal values object; null until setSubTotal is called.
     */
    @Bindable
    public SubTotalView mSubTotal;

    public abstract void setSubTotal(@Nullable SubTotalView subTotal);



    @Bindable
    public Boolean mSubtotalVisible;
    /**
     * Boxed Integer, so it stays null until a count is set rather than starting at 0.
     */
    @Bindable
    public Integer mItemCount;
    @Bindable
    public Boolean mCartVisible;
    @Bindable
    public Boolean mShowClearCartButton;

    /**
     * The arguments arrive in a fixed order that the subclass's call must follow; every view field
     * is final and assigned exactly once here.
     */
    public YourCartBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FCButton cancelButton, FCButton clearButton
            , Group priceGroup, Group totalGroup, Group itemsGroup, Group discountGroup
            , Group deliveryGroup, Group taxGroup, ConstraintLayout rootLayout
            , ReviewOrderMinimumQuantityBannerBinding minQuantityBanner
            , LayoutMyCartPriceLoadingBinding priceLoadingLayout
            , FCButton applyButton, FCButton continueButton
            , FCTextView subtotalText, FCTextView priceText, FCTextView deliveryText
            , FCTextView taxText, FCTextView discountText, FCTextView totalText
            , FCTextView itemCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.priceGroup = priceGroup;
        this.totalGroup = totalGroup;
        this.itemsGroup = itemsGroup;
        this.discountGroup = discountGroup;
        this.deliveryGroup = deliveryGroup;
        this.taxGroup = taxGroup;
        this.rootLayout = rootLayout;
        this.minQuantityBanner = minQuantityBanner;
        this.priceLoadingLayout = priceLoadingLayout;
        this.applyButton = applyButton;
        this.continueButton = continueButton;
        this.subtotalText = subtotalText;
        this.priceText = priceText;
        this.deliveryText = deliveryText;
        this.taxText = taxText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.itemCountText = itemCountText;
    }



    /**
     * Each setter is abstract, and the matching getter only reads the m-prefixed field, so a value
     * shows up there only if the implementation writes it.
     */
    public abstract void setCheckoutEnabled(@Nullable Boolean checkoutEnabled);
    public abstract void setShowMinimumQuantity(@Nullable Boolean showMinimumQuantity);

    public abstract void setSubtotalVisible(@Nullable Boolean subtotalVisible);
    public abstract void setItemCount(@Nullable Integer itemCount);

    @Nullable
    public Boolean getPriceLoading() {
      return mPriceLoading;
    }

    @Nullable
    public SubTotalView getSubTotal() {
      return mSubTotal;
    }

    @Nullable
    public Boolean getCheckoutEnabled() {
      return mCheckoutEnabled;
    }

    @Nullable
    public Boolean getShowMinimumQuantity() {
      return mShowMinimumQuantity;
    }

    @Nullable
    public Boolean getSubtotalVisible() {
      return mSubtotalVisible;
    }

    @Nullable
    public Integer getItemCount() {
      return mItemCount;
    }
}
