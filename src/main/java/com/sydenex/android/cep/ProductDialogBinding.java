/*
 * Declares the views of a product dialog and two bindable variables, a ProductDialogViewModel and
 * a VirtualCartRepository. The dialog has title, price and stock texts, a product image, a
 * quantity editor with increment and decrement buttons, an add-to-cart button, a close image, a
 * loading indicator, an overlay and a nested limited-stock binding. Every view is a final field
 * set once in the constructor, while the two variables stay mutable and are set through abstract
 * setters that a subclass implements. The getters return whatever those setters last stored.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCEditText;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.databinding.LimitedStockItemComponentBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.productDialog.ProductDialogViewModel;
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository;

public abstract class ProductDialogBinding extends ViewDataBinding {

    @NonNull
    public final FCButton addToCartButton;

    @NonNull
    public final Button decrementButton;

    @NonNull
    public final Button incrementButton;

    @NonNull
    public final FCTextView titleText;

    @NonNull
    public final ConstraintLayout dialogLayout;

    @NonNull
    public final FCTextView priceText;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final FCTextView quantityLabel;

    /**
     * Editable quantity field, separate from the increment and decrement buttons.
     */
    @NonNull
    public final FCEditText quantityEdit;

    @NonNull
    public final FCTextView stockText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final View divider;

    /**
     * A separate binding for the included limited-stock layout; callers reach its views through
     * this object.
     */
    @NonNull
    public final LimitedStockItemComponentBinding limitedStockItem;

    @NonNull
    public final Loading loading;

    /**
     * A ConstraintLayout Group, which lets one property change such as visibility apply to every
     * view it references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View overlay;

    /**
     * Null until setViewModel runs in a subclass; getViewModel returns it as is.
     */
    @Bindable
    public ProductDialogViewModel mViewModel;

    /**
     * A second, independent bindable variable set through setCartRepository. It may be null while
     * the view model is set, or the reverse.
     */
    @Bindable
    public VirtualCartRepository mCartRepository;

    /**
     * Seventeen views arrive in this fixed order and are stored one-to-one, so a subclass must
     * pass its mapped views in exactly this sequence.
     */
    public ProductDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FCButton addToCartButton
        , Button decrementButton
        , Button incrementButton
        , FCTextView titleText
        , ConstraintLayout dialogLayout
        , FCTextView priceText
        , ImageView productImage
        , FCTextView quantityLabel
        , FCEditText quantityEdit
        , FCTextView stockText
        , ImageView closeImage
        , View divider
        , LimitedStockItemComponentBinding limitedStockItem
        , Loading loading
        , Group group
        , ConstraintLayout contentLayout
        , View overlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartButton = addToCartButton;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.titleText = titleText;
        this.dialogLayout = dialogLayout;
        this.priceText = priceText;
        this.productImage = productImage;
        this.quantityLabel = quantityLabel;
        this.quantityEdit = quantityEdit;
        this.stockText = stockText;
        this.closeImage = closeImage;
        this.divider = divider;
        this.limitedStockItem = limitedStockItem;
        this.loading = loading;
        this.group = group;
        this.contentLayout = contentLayout;
        this.overlay = overlay;
    }
    /**
     * Subclasses store the model in mViewModel and decide whether that triggers a rebind.
     */
    public abstract void setViewModel(@Nullable ProductDialogViewModel viewModel);

    /**
     * Subclasses store the repository in mCartRepository; it is set separately from the view
     * model.
     */
    public abstract void setCartRepository(@Nullable VirtualCartRepository cartRepository);

    @Nullable
    public ProductDialogViewModel getViewModel() {
      return mViewModel;
    }

    @Nullable
    public VirtualCartRepository getCartRepository() {
      // Returns the last stored repository, or null if none was set.
      return mCartRepository;
    }
}
