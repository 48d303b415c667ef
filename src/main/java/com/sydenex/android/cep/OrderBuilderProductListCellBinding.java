/*
 * Declares the binding contract for one product row in the order builder list. It holds final
 * references to every view in the row, including two nested bindings for included layouts. It also
 * carries four bindable variables: a view model, a label/count pair, a quantity and a limit. The
 * constructor receives all views already resolved and forwards the binding component, root and
 * local-field count to ViewDataBinding. Getters return the stored variable as is, while the
 * setters are abstract, so a concrete subclass controls how a new value marks the row for
 * rebinding.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.FCVerticalTextView;
import com.sydenex.android.cep.databinding.BundleIndicatorItemComponentBinding;
import com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding;
import com.sydenex.android.cep.myCoke.view.home.order.orderBuilder.OrderBuilderViewModel;

import kotlin.Pair;

/**
 * Every view reference is injected once through the constructor and is final, so a row's widgets
 * stay fixed for the life of the binding.
 */
public abstract class OrderBuilderProductListCellBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final AppCompatButton decrementButton;
    @NonNull
    public final AppCompatButton incrementButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FCEditText quantityInput;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatImageView removeImage;
    /**
     * Holds the binding of an included layout rather than a View, so the limited-stock widgets are
     * reached through this object's own fields.
     */
    @NonNull
    public final LimitedStockItemComponentBinding limitedStockItem;
    @NonNull
    public final LinearLayout quantityContainer;
    @NonNull
    public final BundleIndicatorItemComponentBinding bundleIndicator;
    @NonNull
    public final View divider;
    @NonNull
    public final FCTextView titleText;
    @NonNull
    public final FCTextView priceText;
    @NonNull
    public final FCTextView subtitleText;
    @NonNull
    public final FCTextView stockText;
    @NonNull
    public final FCVerticalTextView verticalText;
    @NonNull
    public final View bottomDivider;
    /**
     * The bindable fields are public and non-final, so assigning one directly skips its abstract
     * setter and no rebind is requested; change what the row shows through the setters.
     */
    @Bindable
    public OrderBuilderViewModel viewModel;
    @Bindable
    public Pair<String, Integer> labelCountPair;
    @Bindable
    public Integer quantity;

    @Bindable
    public Integer limit;

    /**
     * The subclass must pass views in exactly this order, and two arguments of the same type, such
     * as the FCTextView ones, would compile if swapped but wire the wrong views; _localFieldCount
     * is the number of observable slots the base class tracks.
     */
    public OrderBuilderProductListCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AppCompatImageView productImage, AppCompatButton decrementButton, AppCompatButton incrementButton,
                                                 ConstraintLayout rootLayout, FCEditText quantityInput, ImageView iconImage,
                                                 AppCompatImageView removeImage, LimitedStockItemComponentBinding limitedStockItem,
                                                 LinearLayout quantityContainer, BundleIndicatorItemComponentBinding bundleIndicator,
                                                 View divider, FCTextView titleText, FCTextView priceText, FCTextView subtitleText,
                                                 FCTextView stockText, FCVerticalTextView verticalText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.rootLayout = rootLayout;
        this.quantityInput = quantityInput;
        this.iconImage = iconImage;
        this.removeImage = removeImage;
        this.limitedStockItem = limitedStockItem;
        this.quantityContainer = quantityContainer;
        this.bundleIndicator = bundleIndicator;
        this.divider = divider;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.stockText = stockText;
        this.verticalText = verticalText;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Returns null until a setter or a direct write supplies a pair, since nothing here
     * initialises the field.
     */
    @Nullable
    public Pair<String, Integer> getLabelCountPair() {
        return labelCountPair;
    }

    /**
     * Abstract so the implementing subclass decides how storing a new pair schedules a rebind of
     * the row.
     */
    public abstract void setLabelCountPair(@Nullable Pair<String, Integer> labelCountPair);

    @Nullable
    public Integer getQuantity() {
        return quantity;
    }

    public abstract void setQuantity(@Nullable Integer quantity);

    @Nullable
    public OrderBuilderViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable OrderBuilderViewModel viewModel);

    /**
     * The matching getter below returns whatever limit was last stored, or null if none was.
     */
    public abstract void setLimit(@Nullable Integer limit);

    @Nullable
    public Integer getLimit() {
      return limit;
    }
}
