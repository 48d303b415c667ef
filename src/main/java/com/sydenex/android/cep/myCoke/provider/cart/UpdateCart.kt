/*
 * Compares a cart before and after editing and reports the quantity differences to analytics, one
 * event for additions and one for removals. It also looks up the selected delivery date, with the
 * current time as the fallback.
 */
package com.sydenex.android.cep.myCoke.provider.cart

import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.myCoke.provider.address.DeliveryDatesRepository
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import java.util.Date
import kotlin.math.abs

class UpdateCart {
    fun trackCartChanges(
        originalList: MutableList<ShoppingCartProductListModel>,
        updatedList: MutableList<ShoppingCartProductListModel>
    ) {
        val itemsChangedAddedEvent = ArrayList<HashMap<String, Any>>()
        val itemsChangedRemovedEvent = ArrayList<HashMap<String, Any>>()
        for (offlineItem in originalList) {
            // Each SKU is checked from the original list only: a SKU missing from the updated list
            // counts as quantity 0, and items that appear only in the updated list are never
            // reported. With duplicate SKUs, the last match wins. For example, 3 to 5 gives +2
            // (added), and 3 to missing gives -3 (removed).
            val matchingItem = updatedList.findLast { it.sku == offlineItem.sku }
            val changeInQuantity = (matchingItem?.quantity ?: 0) - offlineItem.quantity
            if (changeInQuantity != 0) {
                val analyticsItem = buildAnalyticsItem(offlineItem, changeInQuantity)
                if (changeInQuantity > 0) {
                    itemsChangedAddedEvent.add(analyticsItem)
                } else {
                    itemsChangedRemovedEvent.add(analyticsItem)
                }
            }
        }
        // Each event is sent only when it has at least one item.
        if (itemsChangedAddedEvent.size > 0) {
            Analytics.getInstance().trackEventWithValues(
                "ADD_TO_CART",
                itemsChangedAddedEvent
            )
        }
        if (itemsChangedRemovedEvent.size > 0) {
            Analytics.getInstance().trackEventWithValues(
                "REMOVE_FROM_CART",
                itemsChangedRemovedEvent
            )
        }
    }

    private fun buildAnalyticsItem(
        item: ShoppingCartProductListModel,
        changeInQuantity: Int
    ) = hashMapOf<String, Any>(
        "item_id" to item.sku,
        "item_name" to item.name,
        "price" to item.formattedUnitPrice,
        // Make the changeInQuantity positive even when items are removed
        "quantity" to abs(changeInQuantity)
    )

    fun getDeliveryDate(): Date {
        val order =  DeliveryDatesRepository
            .getInstance()
            .selectDeliveryDate(false)
        // The current date is returned when no delivery date is selected or its parsed value is
        // null.
        order?.let { return it.parsedDeliveryDate ?: Date() }
        return Date()
    }
}
