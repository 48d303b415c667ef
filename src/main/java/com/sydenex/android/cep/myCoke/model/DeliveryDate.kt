/*
 * Holds one delivery date as its raw string, cut-off details and a parsed Date, built from either
 * a DeliveryDateResponse or a bare date string. Both secondary constructors replace nulls with
 * empty strings or false, then parse the raw string through the companion helper.
 */
package com.sydenex.android.cep.myCoke.model

import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryDateResponse
import java.text.ParseException
import java.util.Date

data class DeliveryDate (val deliveryDate: String,
                         val offDayDeliveryDateFlag: Boolean,
                         val cutOffDate: String,
                         val cutOffTime: String,
                         val cutOffTimezone: String,
                         val parsedDeliveryDate: Date?) {
    constructor(date: DeliveryDateResponse?): this(date?.deliveryDate ?: "", date?.offDayDeliveryDateFlag ?: false,
                                                   date?.orderCutOff?.source?.date ?: "", date?.orderCutOff?.source?.time ?: "", date?.orderCutOff?.source?.timezone ?: "",
                                                   getDeliveryDate(date?.deliveryDate ?: ""))

    /**
     * A bare string has no cut-off data, so those fields stay empty and the off-day flag is false.
     */
    constructor(date: String?): this(date ?: "", false, "", "", "",
                                     getDeliveryDate(date ?: ""))



    companion object {
        // Parses with Constants.getIsoDateFormat(). An empty string skips parsing, and a
        // ParseException is swallowed, so both cases give null instead of failing construction.
        fun getDeliveryDate(deliveryDate: String): Date? {
            try {
                if (deliveryDate.isNotEmpty()) {
                    return Constants.getIsoDateFormat().parse(deliveryDate)
                }
            } catch (e: ParseException) {
                // return null
            }
            return null
        }
    }
}
