/*
 * Declares the abstract binding for one shopping cart product cell. It holds final references to
 * the cell's views and to three nested bindings for included layouts, all supplied once by a
 * subclass through the constructor, plus four @Bindable variables. A subclass implements the four
 * abstract setters, which take the buttons state, the product model and two boxed flags. The
 * getters only return the stored fields, so each gives null until its field is filled.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.FCVerticalTextView;
import com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBinding;
import com.sydenex.android.cep.databinding.LayoutMyCartItemPriceLoadingBinding;
import com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ButtonsState;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel;

public abstract class ShoppingCartCellBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final LayoutMyCartItemPriceLoadingBinding priceLoadingBinding;
    @NonNull
    public final Button addButton;
    @NonNull
    public final AppCompatImageView removeIcon;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final LimitedStockItemComponentBinding limitedStockBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageButton decrementButton;
    @NonNull
    public final ImageButton incrementButton;
    @NonNull
    public final FCTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Group priceGroup;
    @NonNull
    public final FCEditText quantityField;
    @NonNull
    public final Group limitGroup;
    @NonNull
    public final Group stockGroup;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final BundleIndicatorItemComponentBinding bundleIndicatorBinding;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final FCTextView discountText;
    @NonNull
    public final View separator;
    @NonNull
    public final FCTextView noteText;
    @NonNull
    public final FCTextView priceText;
    @NonNull
    public final FCTextView subtotalText;
    @NonNull
    public final FCTextView savingsText;
    @NonNull
    public final FCTextView oldPriceText;
    @NonNull
    public final FCVerticalTextView verticalLabel;
    @NonNull
    public final FCTextView unitPriceText;
    @NonNull
    public final FCTextView totalText;

    /**
     * Only stores the given references. The parameter order differs from the field declaration
     * order, so a subclass must pass views by position in exactly this order. _localFieldCount
     * tells ViewDataBinding how many observable slots the subclass will register.
     */
    public ShoppingCartCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerLayout, ImageButton decrementButton, ImageButton incrementButton
        , Button addButton, FCTextView titleText, ConstraintLayout contentLayout
        , Group priceGroup, FCEditText quantityField, Group limitGroup
        , Group stockGroup, Guideline guideline, AppCompatImageView removeIcon
        , AppCompatImageView productImage, ImageView badgeImage, LimitedStockItemComponentBinding limitedStockBinding
        , LinearLayout detailsLayout, LayoutMyCartItemPriceLoadingBinding priceLoadingBinding, ImageView checkIcon
        , BundleIndicatorItemComponentBinding bundleIndicatorBinding, View divider, FCTextView priceText
        , View separator, FCTextView subtotalText, FCTextView savingsText, FCTextView oldPriceText
        , FCTextView unitPriceText, FCTextView totalText, FCTextView discountText
        , FCVerticalTextView verticalLabel, FCTextView noteText, View bottomDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.addButton = addButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.priceGroup = priceGroup;
        this.quantityField = quantityField;
        this.limitGroup = limitGroup;
        this.stockGroup = stockGroup;
        this.guideline = guideline;
        this.removeIcon = removeIcon;
        this.productImage = productImage;
        this.badgeImage = badgeImage;
        this.limitedStockBinding = limitedStockBinding;
        this.detailsLayout = detailsLayout;
        this.priceLoadingBinding = priceLoadingBinding;
        this.checkIcon = checkIcon;
        this.bundleIndicatorBinding = bundleIndicatorBinding;
        this.divider = divider;
        this.priceText = priceText;
        this.separator = separator;
        this.subtotalText = subtotalText;
        this.savingsText = savingsText;
        this.oldPriceText = oldPriceText;
        this.unitPriceText = unitPriceText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.verticalLabel = verticalLabel;
        this.noteText = noteText;
        this.bottomDivider = bottomDivider;
    }

    @Nullable
    public ShoppingCartProductListModel getProductListModel() {
        return mProductListModel;
    }

    /**
     * Abstract setters for the four variables. The getters read only the matching m-fields, so an
     * implementation has to store each value there for the getters to see it.
     */
    public abstract void setButtonsState(@Nullable ButtonsState ButtonsState);
    public abstract void setProductListModel(@Nullable ShoppingCartProductListModel ProductListModel);
    public abstract void setBundleSelected(@Nullable Boolean BundleSelected);
    public abstract void setLimitedStock(@Nullable Boolean LimitedStock);
    /**
     * Public and mutable, so assigning any of these fields directly bypasses the setters.
     */
    @Bindable
    public ButtonsState mButtonsState;
    @Bindable
    public ShoppingCartProductListModel mProductListModel;
    @Bindable
    public Boolean mBundleSelected;
    @Bindable
    public Boolean mLimitedStock;

    @Nullable
    public ButtonsState getButtonsState() {
      return mButtonsState;
    }

    /**
     * Returns the boxed value, which is null until set, so unboxing the result needs a null check;
     * isLimitedStock below behaves the same way.
     */
    @Nullable
    public Boolean isBundleSelected() {
      return mBundleSelected;
    }

    @Nullable
    public Boolean isLimitedStock() {
      return mLimitedStock;
    }
}
