/*
 * Builds the display data for one order card, either from a recommended order or from a past
 * delivered order, by matching each line item's article code against a product catalogue keyed by
 * SKU. Each data constructor sets a title, sums item amounts into totalQuantity, and then, only
 * when a catalogue list is given, fills index-aligned products and amounts lists and flags whether
 * any article code is absent from the catalogue. The no-argument constructor gives a placeholder
 * with an empty title, null lists and zero quantity, and the accessors tolerate those null lists.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders;

import com.sydenex.android.cep.ApplicationEx;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.Constants;
import com.sydenex.android.cep.myCoke.model.OrderItem;
import com.sydenex.android.cep.myCoke.model.OrderedItem;
import com.sydenex.android.cep.myCoke.model.PastOrder;
import com.sydenex.android.cep.myCoke.model.Product;
import com.sydenex.android.cep.myCoke.model.RecommendedOrder;
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class RecommendedPastOrdersModel {

    public String title = "";
    public List<Product> products;
    /**
     * True when at least one item's article code has no entry in the catalogue map; stays false
     * when no catalogue was supplied.
     */
    public boolean missingProducts;
    /**
     * Accumulated with |= across items and never reset, so one matching product or one unknown
     * item keeps it true.
     */
    public boolean hasNonDrinkProducts;
    /**
     * Sum of every item amount, counted before and regardless of catalogue matching, so unknown
     * items are included.
     */
    public int totalQuantity = 0;
    public final boolean isPlaceholder;
    /**
     * Parallel to products: amounts.get(i) is the quantity for products.get(i).
     */
    public List<Integer> amounts;

    public RecommendedPastOrdersModel() {
        // used for error or placeholder models
        isPlaceholder = true;
    }

    /**
     * When products is null, products and amounts stay null and missingProducts stays false, while
     * title and totalQuantity are still set.
     */
    public RecommendedPastOrdersModel(RecommendedOrder recommendedOrder, List<Product> products) {
        this.title = recommendedOrder.getName();

        for (OrderItem orderItem: recommendedOrder.getItems()) {
            totalQuantity += orderItem.getAmount();
        }

        isPlaceholder = false;

        if (products != null) {
            // The merge function keeps the first product seen for a duplicated SKU and drops later
            // ones.
            Map<String, Product> productsMap = products.stream()
                    .collect(Collectors.toMap(product -> product.sku, product -> product, (key, value) -> key));

            fillFromOrderItems(recommendedOrder.getItems(), productsMap);

            checkMissingOrderItems(recommendedOrder.getItems(), productsMap);
        }

    }

    public RecommendedPastOrdersModel(PastOrder pastOrder, List<Product> allProducts) {

        Date orderedDate = pastOrder.getDeliveryDate();
        // The title starts with a localized string resource, and the formatted delivery date is
        // appended after a space only when a date exists.
        String dateString = ApplicationEx.getInstance().getApplicationContext().getString(R.string.order_status_title_delivered);

        if (orderedDate != null) {
            dateString += " " + Constants.getLocaleDateFormat().format(orderedDate);
        }

        this.title = dateString;

        for (OrderedItem orderItem: pastOrder.getItems()) {
            totalQuantity += orderItem.getAmount();
        }

        isPlaceholder = false;

        if (allProducts != null) {
            Map<String, Product> productsMap = allProducts.stream()
                    .collect(Collectors.toMap(product -> product.sku, product -> product, (key, value) -> key));

            fillFromOrderedItems(pastOrder.getItems(), productsMap);

            checkMissingOrderedItems(pastOrder.getItems(), productsMap);
        }

    }

    /**
     * Stops at the first unknown code; an empty item list leaves the flag false.
     */
    public final void checkMissingOrderItems(List<OrderItem> items, Map<String, Product> allProducts) {
        missingProducts = false;
        for (OrderItem orderItem: items) {
            if (!allProducts.containsKey(orderItem.getArticleCode())) {
                missingProducts = true;
                break;
            }
        }
    }

    public final void checkMissingOrderedItems(List<OrderedItem> items, Map<String, Product> allProducts) {
        missingProducts = false;
        for (OrderedItem orderedItem: items) {
            if (!allProducts.containsKey(orderedItem.getArticleCode())) {
                missingProducts = true;
                break;
            }
        }
    }

    /**
     * True when position is below the product list size; a null list gives false.
     */
    public boolean hasProductAt(int position) {
        return products != null && products.size() > position;
    }

    public List<Integer> getAmounts() {
        return amounts;
    }

    public String getTotalQuantity() {
        return Integer.toString(totalQuantity);
    }

    /**
     * Returns an empty string instead of throwing when the list is null or the position is past
     * its end.
     */
    public String getProductImage(int position) {


        if (products != null && products.size() > position) {
            return products.get(position).image;
        } else {
            return "";
        }
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMissingProducts() {
        return missingProducts;
    }

    /**
     * Sorts the given list in place with ProductNameComparator and then walks it, so products and
     * amounts follow that sorted order. For example, items A (amount 2, drink in catalogue) and B
     * (amount 3, not in catalogue) give products [A, Product built from B], amounts [2, 3] and
     * hasNonDrinkProducts true.
     */
    public final void fillFromOrderItems(List<OrderItem> recos, Map<String, Product> productsMap) {
        products = new ArrayList<>();
        amounts = new ArrayList<>();

        recos.sort(new ProductNameComparator());

        for (OrderItem orderItem: recos) {

            if (productsMap.containsKey(orderItem.getArticleCode())) {

                // Null category entries are filtered out before the exact string comparison.
                hasNonDrinkProducts |= productsMap.get(orderItem.getArticleCode())
                        .getCategory().stream().filter(Objects::nonNull)
                        .anyMatch(s -> s.equals("Non-Drink Products"));

                products.add(productsMap.get(orderItem.getArticleCode()));
                amounts.add(orderItem.getAmount());

            } else {

                // An item with no catalogue match still gets a card entry, built from the order
                // item itself, and counts as non-drink.
                products.add(new Product(orderItem));
                amounts.add(orderItem.getAmount());
                hasNonDrinkProducts = true;
            }

        }

    }

    /**
     * Same matching and sorting as fillFromOrderItems, applied to items of a past order.
     */
    public final void fillFromOrderedItems(List<OrderedItem> recos,  Map<String, Product> productsMap) {
        products = new ArrayList<>();
        amounts = new ArrayList<>();

        recos.sort(new ProductNameComparator());

        for (OrderedItem orderItem: recos) {

            if (productsMap.containsKey(orderItem.getArticleCode())) {

                hasNonDrinkProducts |= productsMap.get(orderItem.getArticleCode())
                        .getCategory().stream().filter(Objects::nonNull)
                        .anyMatch(s -> s.equals("Non-Drink Products"));

                products.add(productsMap.get(orderItem.getArticleCode()));
                amounts.add(orderItem.getAmount());

            } else {

                products.add(new Product(orderItem));
                amounts.add(orderItem.getAmount());
                hasNonDrinkProducts = true;
            }

        }
    }

}
