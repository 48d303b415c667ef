/*
 * Builds a parcelable enjoy-by date from either a dispenser list query result or a dispenser
 * update subscription, falling back to 0.0, empty text or false when values are missing. The
 * display string is computed once at construction: the given time zone offset is added to the
 * timestamp, and the result is formatted with the shared UTC format.
 */
package com.sydenex.android.cep.freestyle.model

import android.os.Parcelable
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.OnDispenserUpdateSubscription
import java.text.ParseException
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnjoyByDate(
    val timestamp: Double,
    val color: String = "",
    val isVisible: Boolean,
    val formattedDate: String = ""
) : Parcelable {

    /**
     * A null origin gives timestamp 0.0, so formattedDate stays empty when no offset is added.
     */
    constructor(origin: ListDispensersForOutletQuery.EnjoyByDate?, timeZoneOffset: Long) : this(
        timestamp = origin?.timestamp() ?: 0.0,
        color = origin?.color().orEmpty(),
        isVisible = origin?.isVisible() ?: false,
        formattedDate = getFormattedDate((origin?.timestamp() ?: 0.0) + timeZoneOffset)
    )

    /**
     * Each field prefers the existing item over the update, so an existing timestamp of 100.0
     * beats an update's 200.0, and the update is read only when there is no existing item.
     */
    constructor(
        origin: OnDispenserUpdateSubscription.EnjoyByDate?,
        timeZoneOffset: Long,
        orginalItem: EnjoyByDate?
    ) : this(
        timestamp = orginalItem?.timestamp ?: origin?.timestamp() ?: 0.0,
        color = orginalItem?.color ?: origin?.color().orEmpty(),
        isVisible = orginalItem?.isVisible ?: origin?.isVisible() ?: false,
        formattedDate = getFormattedDate(
            (orginalItem?.timestamp ?: origin?.timestamp() ?: 0.0) + timeZoneOffset
        )
    )


    companion object {
        fun getFormattedDate(timestamp: Double): String {
            var formattedDate = ""
            // Zero or negative sums yield an empty string, and any fractional milliseconds are
            // dropped before formatting.
            if (timestamp > 0) {
                try {
                    formattedDate = Constants.getUtcDateFormat().format(Date(timestamp.toLong()))
                } catch (e: ParseException) {
                }
            }
            return formattedDate
        }

        fun getFormattedEnjoyByDate(timestamp: Double): String {
            var formattedDate = ""
            if (timestamp > 0) {
                try {
                    formattedDate = Constants.getFullDateFormat().format(Date(timestamp.toLong()))
                } catch (e: ParseException) {
                }
            }
            return formattedDate
        }
    }
}
