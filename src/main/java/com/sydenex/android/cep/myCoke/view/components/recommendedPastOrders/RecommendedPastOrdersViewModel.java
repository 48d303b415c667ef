/*
 * Keeps the recommended orders, past orders and product catalogue for a two-tab order screen, and
 * publishes card models for the selected tab through the models LiveData. selectedTab uses 0 for
 * past orders and 1 for recommended ones, starting at 1. The order setters rebuild models only
 * when their own tab is selected; setProducts rebuilds whichever tab is active. The show methods
 * rebuild first and then switch the tab. Click handlers use a position both into models and into
 * the raw order lists, so those indices line up only while models was built from the list matching
 * selectedTab.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydenex.android.cep.base.infrastructure.common.Analytics;
import com.sydenex.android.cep.base.infrastructure.common.Constants;
import com.sydenex.android.cep.myCoke.model.OrderItem;
import com.sydenex.android.cep.myCoke.model.PastOrder;
import com.sydenex.android.cep.myCoke.model.Product;
import com.sydenex.android.cep.myCoke.model.RecommendedOrder;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class RecommendedPastOrdersViewModel extends ViewModel {

    /**
     * Must be set before addToCurrentOrder runs, since that method calls it unconditionally and a
     * null value throws NullPointerException.
     */
    public RecommendedPastOrdersAddOrderToCart addToCartListener;

    public List<RecommendedOrder> recommendedOrders = new ArrayList<>();
    public List<PastOrder> pastOrders = new ArrayList<>();
    public List<Product> products = new ArrayList<>();

    public MutableLiveData<List<RecommendedPastOrdersModel>> models = new MutableLiveData<>();

    /**
     * Holds a two-element list: the tab number (0 or 1) followed by the PastOrder or
     * RecommendedOrder that was tapped.
     */
    public MutableLiveData<List<Object>> selectedOrderDetail = new MutableLiveData<>();

    public MutableLiveData<Integer> selectedTab = new MutableLiveData<>(1);

    /**
     * Turns one card into cart items, merging entries that share a SKU by summing their amounts
     * taken from the same index. For example, SKU X at index 0 with amount 2 and again at index 3
     * with amount 3 becomes one OrderItem for X with amount 5. An out-of-range index, a null model
     * list or null products all lead to an empty list being passed to the listener.
     */
    public void addToCurrentOrder(int index) {
        LogUtil.i("Add to current order clicked: " + index);

        Map<String, OrderItem> currentOrderItems = new HashMap<>();

        if (models.getValue() != null && models.getValue().size() > index) {
            RecommendedPastOrdersModel item =
                    models.getValue().get(index);

            Analytics.getInstance().trackEventWithValues(
                    "ORDER_BUILDER_ADD_TO_ORDER", item.getTitle());

            if (item.getProducts() != null) {
                for (int i = 0; i < item.getProducts().size(); i++) {
                    Product product = item.getProducts().get(i);

                    if (currentOrderItems.containsKey(product.sku)
                            && currentOrderItems.get(product.sku) != null) {
                        currentOrderItems.get(product.sku)
                                .setAmount(currentOrderItems.get(product.sku).getAmount() +
                                        item.getAmounts().get(i));
                    } else {
                        currentOrderItems.put(product.sku,
                                new OrderItem(product.sku,
                                        item.getAmounts().get(i),
                                        product.image, product.getName(), product.getTradeMark(),
                                        "", "", "", 0,
                                0));
                    }

                }
            } else {
                LogUtil.e("product list is null for position: " + index);
            }
        }

        // The listener is called even when nothing was collected, receiving an empty list.
        addToCartListener.addItemsToCart(new ArrayList<>(currentOrderItems.values()));

    }

    public MutableLiveData<List<Object>> getSelectedOrderDetail() {
        return selectedOrderDetail;
    }

    public void setAddToCartListener(RecommendedPastOrdersAddOrderToCart addToCartListener) {
        this.addToCartListener = addToCartListener;
    }

    public LiveData<List<RecommendedPastOrdersModel>> getModels() {
        return models;
    }

    /**
     * Zero when no model list has been published yet.
     */
    public int getCount() {
        if (models.getValue() == null) {
            return 0;
        }
        return models.getValue().size();
    }

    public LiveData<Integer> getSelectedTab() {
        return selectedTab;
    }

    /**
     * Uses the catalogue held at call time; a null catalogue gives models with null products and
     * amounts.
     */
    public final RecommendedPastOrdersModel createPastOrderModel(PastOrder order) {
        return new RecommendedPastOrdersModel(order, products);
    }

    public final RecommendedPastOrdersModel createRecommendedOrderModel(RecommendedOrder order) {
        return new RecommendedPastOrdersModel(order, products);
    }

    /**
     * Models are rebuilt before the tab changes, so an observer reacting to the tab already sees
     * the matching models.
     */
    public void showPastOrders() {
        refreshPastOrders();
        selectedTab.setValue(0);
    }

    public void showRecommendedOrders() {
        refreshRecommendedOrders();
        selectedTab.setValue(1);
    }

    /**
     * Reads the raw order list for the selected tab at the given index; a null tab value falls
     * into the recommended branch. For example, index 2 on tab 0 posts [0, pastOrders.get(2)] with
     * title "Delivered " followed by the formatted delivery date when there is one. An index past
     * the list end throws IndexOutOfBoundsException.
     */
    public void onOrderClicked(int index) {

        List<Object> orderTabAndOrder = new ArrayList<>();

        String orderId;
        String orderTitle;

        if (selectedTab.getValue() != null && selectedTab.getValue() == 0) {
            PastOrder pastOrder = pastOrders.get(index);
            orderId = pastOrder.getOrderId();
            Date deliveryDate = pastOrder.getDeliveryDate();
            orderTitle = "Delivered ";

            if (deliveryDate != null) {
                orderTitle += Constants.getLocaleDateFormat().format(pastOrder.getDeliveryDate());
            }
            orderTabAndOrder.add(0);
            orderTabAndOrder.add(pastOrder);
        } else {
            RecommendedOrder recommendedOrder = recommendedOrders.get(index);
            orderId = recommendedOrder.getOrderId();
            orderTitle = recommendedOrder.getName();
            orderTabAndOrder.add(1);
            orderTabAndOrder.add(recommendedOrder);
        }

        Analytics.getInstance().trackEventWithValues(
                "TAP_ORDER_DETAIL", orderTitle);
        trackPromotionSelected(orderId, orderTitle, index);

        selectedOrderDetail.setValue(orderTabAndOrder);
    }

    /**
     * A null argument is ignored; otherwise the contents are copied into the existing list rather
     * than replacing the reference.
     */
    public void setPastOrders(List<PastOrder> newPastOrders) {
        if (newPastOrders != null) {
            pastOrders.clear();
            pastOrders.addAll(newPastOrders);

            if (selectedTab.getValue() != null && selectedTab.getValue() == 0) {
                refreshPastOrders();
            }
        }
    }

    /**
     * A null tab value leads to the past orders branch.
     */
    public void setProducts(List<Product> products) {
        this.products = products;

        if (this.selectedTab.getValue() != null && this.selectedTab.getValue() == 1) {
            refreshRecommendedOrders();
        } else {
            refreshPastOrders();
        }
    }

    /**
     * Like setPastOrders, a null argument is ignored and models are rebuilt only while the
     * recommended tab is selected.
     */
    public void setRecommendedOrders(List<RecommendedOrder> newRecommendedOrders) {
        if (newRecommendedOrders != null) {
            recommendedOrders.clear();
            recommendedOrders.addAll(newRecommendedOrders);

            if (selectedTab.getValue() != null && selectedTab.getValue() == 1) {
                refreshRecommendedOrders();
            }
        }
    }

    /**
     * Sends one select_promotion event whose four fields appear both at top level and again inside
     * a single-element items list; index 2 gives creative_slot "banner_slot2".
     */
    public final void trackPromotionSelected(String orderId, String orderTitle, int index) {
        Bundle promotion = new Bundle();
        promotion.putString("item_id", orderId);
        promotion.putString("promotion_name", orderTitle);
        promotion.putString("creative_name", "Featured Cards");
        promotion.putString("creative_slot", "banner_slot" + index);

        ArrayList<Bundle> items = new ArrayList<>();
        items.add(promotion);

        Bundle bundle = new Bundle();
        bundle.putString("item_id", orderId);
        bundle.putString("promotion_name", orderTitle);
        bundle.putString("creative_name", "Featured Cards");
        bundle.putString("creative_slot", "banner_slot" + index);
        bundle.putParcelableArrayList("items", items);
        Analytics.getInstance().trackEventBundle("select_promotion", bundle);
    }

    /**
     * The placeholder branch runs only if the public field was set to null; an empty list
     * publishes an empty model list, not a placeholder.
     */
    public final void refreshPastOrders() {

        if (pastOrders != null) {
            LogUtil.i("Past orders selected with elements");

            models.setValue(pastOrders.stream()
                    .map(order -> this.createPastOrderModel(order))
                    .collect(Collectors.toList()));
        } else {
            LogUtil.i("Past orders selected with no elements");

            models.setValue(Collections.singletonList(new RecommendedPastOrdersModel()));
        }
    }

    /**
     * Same as refreshPastOrders but for recommended orders; an empty list again gives an empty
     * model list.
     */
    public final void refreshRecommendedOrders() {

        if (recommendedOrders!= null) {
            LogUtil.i("Recommended orders selected with elements");

            models.setValue(recommendedOrders.stream()
                    .map(order -> this.createRecommendedOrderModel(order))
                    .collect(Collectors.toList()));

        } else {
            LogUtil.i("Recommended orders selected with no elements");

            models.setValue(Collections.singletonList(new RecommendedPastOrdersModel()));
        }
    }
}
