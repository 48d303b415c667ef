/*
 * Declares the add-to-cart bar binding. It keeps the add button, clear control, root layout and
 * two text views passed in by the subclass constructor. It also holds three bindable values: the
 * selection handler, the clear handler and an OrderBuilderAddToCartViewModel. The abstract setters
 * are where the subclass records a change and schedules a rebind, and the getters only return the
 * stored fields.
 */
package com.sydenex.android.cep;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.orderBuilderAddToCart.OrderBuilderAddToCartClear;
import com.sydenex.android.cep.myCoke.view.components.orderBuilderAddToCart.OrderBuilderAddToCartSelected;
import com.sydenex.android.cep.myCoke.view.components.orderBuilderAddToCart.OrderBuilderAddToCartViewModel;

public abstract class OrderBuilderAddToCartBinding extends ViewDataBinding {

    @NonNull
public final FCButton addToCartButton;

    @NonNull
public final TextView clearButton;

    @NonNull
public final ConstraintLayout rootLayout;

    @NonNull
public final FCTextView totalItems;

    /**
     * In the subclass, itemCountText receives the count text, and executeBindings does not write
     * to totalItems.
     */
    @NonNull
public final FCTextView itemCountText;

    /**
     * Called from the add button's click callback in the subclass. When it is null, the click does
     * nothing.
     */
    @Bindable
    public OrderBuilderAddToCartSelected mSelected;
    /**
     * Called from the clear control's click callback. When it is null, that click does nothing.
     */
    @Bindable
    public OrderBuilderAddToCartClear mClear;
    /**
     * Provides the amount LiveData that the subclass observes and shows as the item count.
     */
    @Bindable
    public OrderBuilderAddToCartViewModel mAddToCartViewModel;

    public OrderBuilderAddToCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FCButton addToCartButton
        , TextView clearButton
        , ConstraintLayout rootLayout
        , FCTextView totalItems
        , FCTextView itemCountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartButton = addToCartButton;
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.totalItems = totalItems;
        this.itemCountText = itemCountText;
    }
    /**
     * Each setter in the subclass stores the value, sets its own dirty bit, notifies its id and
     * requests a rebind.
     */
    public abstract void setSelected(@Nullable OrderBuilderAddToCartSelected selected);
    public abstract void setClear(@Nullable OrderBuilderAddToCartClear clear);
    public abstract void setAddToCartViewModel(@Nullable OrderBuilderAddToCartViewModel addToCartViewModel);

    @Nullable
    public OrderBuilderAddToCartSelected getSelected() {
      return mSelected;
    }

    @Nullable
    public OrderBuilderAddToCartClear getClear() {
      return mClear;
    }

    @Nullable
    public OrderBuilderAddToCartViewModel getAddToCartViewModel() {
      return mAddToCartViewModel;
    }
}
