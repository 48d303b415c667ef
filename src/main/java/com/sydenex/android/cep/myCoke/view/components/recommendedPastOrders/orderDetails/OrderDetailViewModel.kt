/*
 * Turns a past or recommended order into sorted display rows. It uses productMap, the outlet
 * catalog keyed by sku, to decide where each row's data comes from. An item whose articleCode is
 * in the map takes its catalog name, image, trademark, bundle information and barcode and is
 * marked available. Any other item falls back to its own description, image and trademark and is
 * marked unavailable. Both loads keep the amount from the order, leave the unit price null, set
 * screenTitle and set itemCount after sorting. A null order leaves every field as it was.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails

import android.content.Context
import android.util.ArrayMap
import androidx.lifecycle.ViewModel
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.model.PastOrder
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.RecommendedOrder
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparator
import com.sydenex.android.loggingsdk.util.LogUtil

/****
 * Used to load the past and recommended orders and cache it as list.
 * ****/
class OrderDetailViewModel : ViewModel() {
    var pastOrderType: Int = 0
    val recommendedOrderType: Int = 1
    /**
     * Filled by the activity before a load and never cleared here; a code absent from the map
     * makes that row unavailable.
     */
    var productMap: MutableMap<String, Product> = ArrayMap()
    /**
     * Each load clears this list before filling it.
     */
    var orderDetails: MutableList<OrderDetailsModel> = ArrayList()
    lateinit var screenTitle: String
    /**
     * Row count the activity uses to size the adapter; it stays 0 until a non-null order is
     * loaded.
     */
    var itemCount =0

    /**
     * Example: three items, two of whose article codes are in productMap, give three rows, two
     * available and one unavailable, and itemCount 3.
     */
    fun loadRecommendedOrder(recommendedOrder: RecommendedOrder?) {
        if (recommendedOrder != null) {
            // The recommended order's own name is the title, with no date added.
            screenTitle = recommendedOrder.name

            orderDetails.clear()
            for (item in recommendedOrder.items) {
                if (productMap.containsKey(item.articleCode)) {
                    orderDetails.add(
                        OrderDetailsModel(
                            productMap.getValue(item.articleCode).name,
                            productMap.getValue(item.articleCode).image,
                            item.articleCode,
                            item.amount,
                            null,
                            isAvailable = true,
                            trademark = productMap.getValue(item.articleCode).tradeMark,
                            bundleInformationItem = productMap.getValue(
                                item.articleCode
                            ).bundleInformationItem,
                            upc = productMap.getValue(item.articleCode).barcode
                        )
                    )
                    LogUtil.i("Available product added")
                } else {
                    orderDetails.add(
                        OrderDetailsModel(
                            item.description,
                            item.image,
                            item.articleCode,
                            item.amount,
                            null,
                            isAvailable = false,
                            trademark = item.trademark,
                            bundleInformationItem = null
                        )
                    )
                    LogUtil.i("Unavailable item added")
                }
            }

            // ProductNameComparator gets the name chosen above, so catalog names and order
            // descriptions sort together in one list.
            orderDetails.sortWith(ProductNameComparator())
            itemCount = orderDetails.size
        }
    }

    fun loadPastOrder(pastOrder: PastOrder?, context: Context) {

        val localeDateFormat = Constants.getLocaleDateFormat()

        if (pastOrder != null) {
            // The title is the delivered-status string, followed by a space and the formatted
            // delivery date when one exists.
            screenTitle = context.getString(R.string.order_status_title_delivered)

            val date = pastOrder.getDeliveryDate()

            if (date != null) {
                // Constants.getLocaleDateFormat() decides the date text; a null date leaves the title
                // without it.
                val formattedDate = localeDateFormat.format(date)
                screenTitle += " $formattedDate"
            }
            orderDetails.clear()
            for (item in pastOrder.items) {
                if (productMap.containsKey(item.articleCode)) {
                    orderDetails.add(
                        OrderDetailsModel(
                            productMap.getValue(item.articleCode).name,
                            productMap.getValue(item.articleCode).image,
                            item.articleCode,
                            item.amount,
                            null,
                            isAvailable = true,
                            trademark = productMap.getValue(item.articleCode).tradeMark,
                            bundleInformationItem = productMap.getValue(item.articleCode).bundleInformationItem,
                            upc = productMap.getValue(item.articleCode).barcode
                        )
                    )
                    LogUtil.i("Available product added")
                } else {
                    // With no catalog entry there is no bundle information, and upc keeps its
                    // empty default.
                    orderDetails.add(
                        OrderDetailsModel(
                            item.description,
                            item.image,
                            item.articleCode,
                            item.amount,
                            null,
                            isAvailable = false,
                            trademark = item.trademark,
                            bundleInformationItem = null
                        ))
                        LogUtil.i("Unavailable item added")
                }
            }
            orderDetails.sortWith(ProductNameComparator())
            itemCount = orderDetails.size
        }
    }
}
