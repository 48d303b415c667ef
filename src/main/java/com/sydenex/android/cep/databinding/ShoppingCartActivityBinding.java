/*
 * Declares the typed handle for the shopping cart screen layout: one final field per view or
 * included-layout binding, and two bindable variables, a nullable Boolean for subtotal visibility
 * and the cart view model. ShoppingCartActivityBindingImpl fills every field through the
 * constructor, from the array it maps out of the inflated view tree. The Impl also implements the
 * abstract setters, which store the variable and schedule a rebind. The getters here only return
 * what was last stored.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector;
import com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal.ShoppingCartSubtotal;
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartViewModel;

public abstract class ShoppingCartActivityBinding extends ViewDataBinding {
  @NonNull
  public final OutletSelector addressSelection;

  @NonNull
  public final FCButton btnContinueShopping;

  @NonNull
  public final FCTextView cartEmptyTitleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the binding of an included layout rather than a view, so its own views are reached
   * through it. The Impl runs its pending bindings after its own.
   */
  @NonNull
  public final ToolbarCustomMyCokeBinding toolbar;

  @NonNull
  public final Loading loading;

  @NonNull
  public final NetworkErrorItemBinding networkErrorCart;

  @NonNull
  public final RecyclerView recyclerviewProductsShoppingCart;

  @NonNull
  public final ShoppingCartSubtotal shoppingCartSubtotal;

  @NonNull
  public final ShoppingCartHeaderBinding sortingViewLayout;

  @NonNull
  public final FCTextView tvCartEmptyMessage;

  /**
   * Boxed, so it may be null; the Impl unboxes null to false before passing it to the subtotal
   * view's visibility.
   */
  @Bindable
  public Boolean mSubtotalVisible;

  @Bindable
  public ShoppingCartViewModel mViewModel;

  /**
   * Called only by the Impl. _localFieldCount is the number of observable slots it can register:
   * five there, one for each case of its onFieldChange.
   */
  public ShoppingCartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OutletSelector addressSelection, FCButton btnContinueShopping, FCTextView cartEmptyTitleText,
      RelativeLayout contentLayout, ConstraintLayout rootLayout, ToolbarCustomMyCokeBinding toolbar,
      Loading loading, NetworkErrorItemBinding networkErrorCart,
      RecyclerView recyclerviewProductsShoppingCart, ShoppingCartSubtotal shoppingCartSubtotal,
      ShoppingCartHeaderBinding sortingViewLayout, FCTextView tvCartEmptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSelection = addressSelection;
    this.btnContinueShopping = btnContinueShopping;
    this.cartEmptyTitleText = cartEmptyTitleText;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.loading = loading;
    this.networkErrorCart = networkErrorCart;
    this.recyclerviewProductsShoppingCart = recyclerviewProductsShoppingCart;
    this.shoppingCartSubtotal = shoppingCartSubtotal;
    this.sortingViewLayout = sortingViewLayout;
    this.tvCartEmptyMessage = tvCartEmptyMessage;
  }

  public abstract void setSubtotalVisible(@Nullable Boolean subtotalVisible);

  public abstract void setViewModel(@Nullable ShoppingCartViewModel viewModel);

  /**
   * Returns null until setSubtotalVisible has been called.
   */
  @Nullable
  public Boolean getSubtotalVisible() {
    return mSubtotalVisible;
  }

  @Nullable
  public ShoppingCartViewModel getViewModel() {
    return mViewModel;
  }
}
