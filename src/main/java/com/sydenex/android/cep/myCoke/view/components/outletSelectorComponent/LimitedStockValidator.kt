/*
 * Keeps the first and last delivery dates in one app-wide singleton and compares product end dates
 * against them as ISO-formatted strings. setDeliveryDates must run first; until then both checks
 * return false, because a missing date fails a guard or is caught.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent

import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.loggingsdk.util.LogUtil
import java.text.ParsePosition

object LimitedStockValidator {
    var firstDeliveryDate: String? = null
    var lastDeliveryDate: String? = null

    @JvmStatic
    fun isLastDeliveryAfter(endDate: String): Boolean {
        // The ParsePosition overload returns null instead of throwing, so an unparsable endDate or
        // an unset last delivery date drops straight to the final false.
        if (!endDate.isBlank() && endDate.isNotEmpty() && Constants.getIsoDateFormat().parse(endDate, ParsePosition(0)) != null && !lastDeliveryDate.isNullOrEmpty() && !lastDeliveryDate.isNullOrBlank())
            try {
                lastDeliveryDate?.let {
                    // The comparison is strict, so equal dates give false.
                    return Constants.getIsoDateFormat().parse(it)!!
                            .after(Constants.getIsoDateFormat()
                                    .parse(endDate))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

        return false
    }

    /**
     * The after-check is negated at the end, so an end date on or before the first delivery gives
     * true. The early returns for null input and errors leave the function directly and skip that
     * negation, giving false.
     */
    fun isNotAfterFirstDelivery(productEndDate: String?): Boolean {
        return try {
            if (productEndDate != null) {
                val parseDate = Constants.getIsoDateFormat().parse(productEndDate)

                if (parseDate != null) {
                    // firstDeliveryDate!! throws when unset, and the catch turns that into false.
                    parseDate.after(Constants.getIsoDateFormat().parse(firstDeliveryDate!!))
                } else
                    false
            } else
                return false
        } catch (e: Exception) {
            return false
        }.let { !it }
    }

    fun setDeliveryDates(firstDeliveryDate: String?, lastDeliveryDate: String?){
        LogUtil.i("Set First Delivery Date: $firstDeliveryDate")
        LogUtil.i("Set Last Delivery Date: $lastDeliveryDate")
        // Both fields are overwritten together; passing null clears a date, so later checks
        // against it return false.
        this.firstDeliveryDate = firstDeliveryDate;
        this.lastDeliveryDate = lastDeliveryDate;
    }

}
