/*
 * A ViewPager that shows a toggle page and one page per view model entry, all driven by one shared
 * view model. A setup call picks the view model owner, either the activity or a fragment.
 * setupObservers then copies the current LiveData values into the view model, installs the pager
 * adapter and observes the three data sources, so each change updates the view model. The view
 * model's selected tab moves the pager, and its selected order detail starts navigation through
 * the mediator. No handler may run before setup, because viewModel and mediator stay null until
 * then.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.sydenex.android.cep.myCoke.model.PastOrder;
import com.sydenex.android.cep.myCoke.model.Product;
import com.sydenex.android.cep.myCoke.model.RecommendedOrder;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.List;

public class RecommendedPastOrders extends ViewPager {

    public RecommendedPastOrdersViewModel viewModel;
    /**
     * Makes the first selected-tab emission leave the pager where it is; later emissions move it.
     */
    public boolean firstLoad = true;
    public Context context;
    public RecommendedPastOrdersMediator mediator;
    public RecommendedPastOrders(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LogUtil.i("Component constructor");

    }

    public final void onRecommendedOrdersChanged(List<RecommendedOrder> recommendedOrders){
        viewModel.setRecommendedOrders(recommendedOrders);
        LogUtil.i("RecommendedPastOrders Recommended Orders changed: " + recommendedOrders.size());
    }

    public final void onPastOrdersChanged(List<PastOrder> pastOrders){
        viewModel.setPastOrders(pastOrders);
        LogUtil.i("RecommendedPastOrders Past Orders Orders changed: " + pastOrders.size());
    }

    /**
     * Besides updating the view model, this refreshes the adapter. Because the adapter's
     * getItemPosition returns POSITION_NONE, every page is rebuilt and the page count is read
     * again.
     */
    public final void onOrdersChanged(RecommendedOrderPagerAdapter adapter, List<Product> products){
        viewModel.setProducts(products);
        adapter.notifyDataSetChanged();
        LogUtil.i("RecommendedPastOrders Orders changed: " + products.size());
    }

    /**
     * Each emission after the first switches to page 1, the first order page after the toggle
     * page, with a smooth scroll.
     */
    public final void onCurrentPageChanged(Integer page){
        if (firstLoad) {
            LogUtil.i("First time orders loaded, not switching to first element");
            firstLoad = false;
        } else {
            LogUtil.i("Going forward, always change to next one");
            setCurrentItem(1, true);
        }
    }

    /**
     * Navigates only for a list of exactly two elements, passed on as the order type and the
     * order; the mediator needs an Integer and a Parcelable in that order. A null list or a list
     * of any other size does nothing.
     */
    public final void onOrderDetailsSelected(List<Object> params){
        if ((params != null) && (params.size() == 2)) {
            mediator.navigate(context,"TO_ORDER_BUILDER_DETAILS",params.get(0),params.get(1));
        }
    }

    public final void setupObservers(LifecycleOwner lifecycleOwner,
                                @NonNull LiveData<List<Product>> orders,
                                @NonNull LiveData<List<RecommendedOrder>> recommendedOrders,
                                @NonNull LiveData<List<PastOrder>> pastOrders,
                                @NonNull RecommendedPastOrdersAddOrderToCart addToCartListener,
                                @NonNull FragmentManager fragmentManager) {

        LogUtil.i("Component setup");
        this.mediator = new RecommendedPastOrdersMediator();
        // getValue is null until a source has emitted, so these copies may be null. The observers
        // below supply the values once they arrive.
        this.viewModel.setProducts(orders.getValue());
        this.viewModel.setRecommendedOrders(recommendedOrders.getValue());
        this.viewModel.setPastOrders(pastOrders.getValue());
        this.viewModel.setAddToCartListener(addToCartListener);
        // Pages may draw into the pager's padding instead of being clipped at it. Together with
        // the page margin below, which ViewPager takes in pixels, this sets how neighbouring pages
        // appear.
        this.setClipToPadding(false);

        // sets margin between pages
        setPageMargin(16);

        // The adapter holds the same view model instance that the page fragments read, so one
        // object is shared by the pager and all of its pages.
        RecommendedOrderPagerAdapter adapter = new RecommendedOrderPagerAdapter(fragmentManager, this.viewModel);
        setAdapter(adapter);

        // Any change in the view model's models list rebuilds the pages.
        viewModel.getModels().observe(lifecycleOwner, c -> {
            adapter.notifyDataSetChanged();
            LogUtil.i("RecommendedPastOrders Orders changed: " + c.size());
        });

        recommendedOrders.observe(lifecycleOwner, this::onRecommendedOrdersChanged);
        pastOrders.observe(lifecycleOwner, this::onPastOrdersChanged);
        orders.observe(lifecycleOwner, (products) -> onOrdersChanged(adapter, products));
        viewModel.getSelectedTab().observe(lifecycleOwner, this::onCurrentPageChanged);
        viewModel.getSelectedOrderDetail().observe(lifecycleOwner, this::onOrderDetailsSelected);
    }

    public void setup(FragmentActivity activity,
                      @NonNull LiveData<List<Product>> orders,
                      @NonNull LiveData<List<RecommendedOrder>> recommendedOrders,
                      @NonNull LiveData<List<PastOrder>> pastOrders,
                      @NonNull RecommendedPastOrdersAddOrderToCart addToCartListener,
                      @NonNull FragmentManager fragmentManager) {

        // Scoping the view model to the activity matches the owner that the page fragments fall
        // back to when they have no parent fragment.
        this.viewModel = new ViewModelProvider(activity).get(RecommendedPastOrdersViewModel.class);

        setupObservers(activity, orders, recommendedOrders, pastOrders, addToCartListener, fragmentManager);
    }

    public void setup(Fragment fragment,
                      @NonNull LiveData<List<Product>> orders,
                      @NonNull LiveData<List<RecommendedOrder>> recommendedOrders,
                      @NonNull LiveData<List<PastOrder>> pastOrders,
                      @NonNull RecommendedPastOrdersAddOrderToCart addToCartListener,
                      @NonNull FragmentManager fragmentManager) {

        // Scoping the view model to the fragment matches the page fragments' lookup through their
        // parent fragment, when the pages are hosted by this fragment.
        this.viewModel = new ViewModelProvider(fragment).get(RecommendedPastOrdersViewModel.class);

        // Uses the fragment's view lifecycle, so this must run after the fragment's view exists;
        // otherwise getViewLifecycleOwner throws IllegalStateException. The observers are removed
        // when that view is destroyed.
        setupObservers(fragment.getViewLifecycleOwner(), orders, recommendedOrders, pastOrders, addToCartListener, fragmentManager);
    }
}
