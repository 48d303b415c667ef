/*
 * Declares the abstract binding for a free-item cell in the shopping cart. It holds twelve view
 * references, two of which are nested bindings for included layouts, all set once through the
 * constructor, and a single @Bindable product model whose setter a subclass supplies.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.base.infrastructure.components.FCVerticalTextView;
import com.sydenex.android.cep.databinding.FreeItemComponentBinding;
import com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel;

public abstract class ShoppingCartFreeItemCellBinding extends ViewDataBinding {
    @NonNull
    public final FCTextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FCTextView priceText;
    /**
     * Nested binding for an included layout, with its own variables and pending state.
     */
    @NonNull
    public final FreeItemComponentBinding freeItemBinding;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final LimitedStockItemComponentBinding limitedStockBinding;
    @NonNull
    public final FCTextView quantityText;
    @NonNull
    public final FCTextView easyOrderText;
    @NonNull
    public final FCTextView savingsText;
    @NonNull
    public final FCVerticalTextView verticalLabel;
    @NonNull
    public final FCTextView noteText;

    /**
     * Stores references only; ShoppingCartFreeItemCellBindingImpl casts them from its slot array
     * and passes them by position in this order.
     */
    public ShoppingCartFreeItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FCTextView nameText, ConstraintLayout rootLayout, FCTextView priceText
        , FreeItemComponentBinding freeItemBinding, LinearLayout container, ImageView productImage
        , LimitedStockItemComponentBinding limitedStockBinding, FCTextView quantityText, FCTextView easyOrderText
        , FCTextView savingsText, FCVerticalTextView verticalLabel, FCTextView noteText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.freeItemBinding = freeItemBinding;
        this.container = container;
        this.productImage = productImage;
        this.limitedStockBinding = limitedStockBinding;
        this.quantityText = quantityText;
        this.easyOrderText = easyOrderText;
        this.savingsText = savingsText;
        this.verticalLabel = verticalLabel;
        this.noteText = noteText;
    }

    /**
     * The setter is left to a subclass; the getter below only returns mProductListModel, which is
     * public, mutable and null until set.
     */
    public abstract void setProductListModel(@Nullable ShoppingCartProductListModel ProductListModel);
    @Bindable
    public ShoppingCartProductListModel mProductListModel;

    @Nullable
    public ShoppingCartProductListModel getProductListModel() {
      return mProductListModel;
    }
}
