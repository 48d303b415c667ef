/*
 * Keeps final, typed references to the orders screen: nine views and the binding objects of five
 * included layouts. A subclass supplies every reference through the constructor, and the fields
 * are never reassigned afterwards. The OrderViewModel lives in mViewModel, which the abstract
 * setViewModel fills and getViewModel returns. Code that shows or hides parts of the screen works
 * through these fields, reaching the included layouts' own widgets through their binding objects.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.base.infrastructure.components.MCBottomNavigationView;
import com.sydenex.android.cep.databinding.NetworkErrorItemBinding;
import com.sydenex.android.cep.databinding.NonOrderingDisplayBinding;
import com.sydenex.android.cep.databinding.OrderHistoryNavComponentBinding;
import com.sydenex.android.cep.databinding.OrdersFeatureErrorViewBinding;
import com.sydenex.android.cep.databinding.ToolbarCustomMyCokeBinding;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector;
import com.sydenex.android.cep.myCoke.view.components.searchBar.SearchBar;
import com.sydenex.android.cep.myCoke.view.components.signInCard.SignInCard;
import com.sydenex.android.cep.myCoke.view.home.order.OrderViewModel;

public abstract class MyCokeOrderFragmentBinding extends ViewDataBinding {
    @NonNull
    public final OutletSelector cardViewOrders;

    /**
     * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
     * references at once.
     */
    @NonNull
    public final Group emptyStateGroup;

    @NonNull
    public final ConstraintLayout fragmentOrders;

    /**
     * A binding object, not a view. Reach the included layout's widgets through its fields, and
     * its root through getRoot().
     */
    @NonNull
    public final OrdersFeatureErrorViewBinding ordersFeatureErrorBinding;

    @NonNull
    public final Loading ordersLoadingIndicator;

    /**
     * Also an included layout's binding; the same rule applies to the other three fields typed as
     * bindings.
     */
    @NonNull
    public final NetworkErrorItemBinding orderslNetworkErrorItemBinding;

    @NonNull
    public final NonOrderingDisplayBinding orderslNonOrderingDisplayBinding;

    @NonNull
    public final MCBottomNavigationView orderslNvMenuOrders;

    @NonNull
    public final OrderHistoryNavComponentBinding orderslOrderHistoryNavBinding;

    @NonNull
    public final NestedScrollView orderslParentNestedScrollView;

    @NonNull
    public final ToolbarCustomMyCokeBinding orderslToolbarBinding;

    @NonNull
    public final RecyclerView recyclerViewOrders;

    @NonNull
    public final SearchBar searchBarOrders;

    @NonNull
    public final SignInCard signInCardOrders;

    /**
     * Null until set. It is public and non-final so the subclass's setViewModel can assign it.
     */
    @Bindable
    public OrderViewModel mViewModel;

    /**
     * Takes the three base arguments, then fourteen references in field-declaration order.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    public MyCokeOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OutletSelector cardViewOrders, Group emptyStateGroup, ConstraintLayout fragmentOrders,
        OrdersFeatureErrorViewBinding ordersFeatureErrorBinding, Loading ordersLoadingIndicator,
        NetworkErrorItemBinding orderslNetworkErrorItemBinding,
        NonOrderingDisplayBinding orderslNonOrderingDisplayBinding,
        MCBottomNavigationView orderslNvMenuOrders,
        OrderHistoryNavComponentBinding orderslOrderHistoryNavBinding,
        NestedScrollView orderslParentNestedScrollView,
        ToolbarCustomMyCokeBinding orderslToolbarBinding, RecyclerView recyclerViewOrders,
        SearchBar searchBarOrders, SignInCard signInCardOrders) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewOrders = cardViewOrders;
        this.emptyStateGroup = emptyStateGroup;
        this.fragmentOrders = fragmentOrders;
        this.ordersFeatureErrorBinding = ordersFeatureErrorBinding;
        this.ordersLoadingIndicator = ordersLoadingIndicator;
        this.orderslNetworkErrorItemBinding = orderslNetworkErrorItemBinding;
        this.orderslNonOrderingDisplayBinding = orderslNonOrderingDisplayBinding;
        this.orderslNvMenuOrders = orderslNvMenuOrders;
        this.orderslOrderHistoryNavBinding = orderslOrderHistoryNavBinding;
        this.orderslParentNestedScrollView = orderslParentNestedScrollView;
        this.orderslToolbarBinding = orderslToolbarBinding;
        this.recyclerViewOrders = recyclerViewOrders;
        this.searchBarOrders = searchBarOrders;
        this.signInCardOrders = signInCardOrders;
    }

    /**
     * Abstract, so whether setting the view model triggers a rebind depends on the subclass.
     */
    public abstract void setViewModel(@Nullable OrderViewModel viewModel);

    @Nullable
    public OrderViewModel getViewModel() {
      return mViewModel;
    }
}
