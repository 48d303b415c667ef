/*
 * Holds one order for the order-status screens and can be parcelled between Android components.
 * The secondary constructor builds it from a PastOrderResponse and turns missing fields into empty
 * strings. statusType is then derived once from interpretedStatus through the companion's
 * localized-label matching, and the getters below read orderDate and trackingInfo on demand.
 * trackingInfo, trackingInfoUpdated and the date fields are mutable, so a shared instance can be
 * updated in place after construction.
 */
package com.sydenex.android.cep.myCoke.view.components.orderStatus

import android.os.Parcelable
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.extensions.toDecimalComma
import com.sydenex.android.cep.myCoke.extensions.fixFrenchEntities
import com.sydenex.android.cep.myCoke.model.datamodels.PastOrderResponse
import com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo
import java.text.ParseException
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderStatusModel(
    val interpretedStatus: String = "",
    val address: String = "",
    val id: String = "",
    var date: String = "",
    val netInvoice: String = "",
    val outletNumber: String = "",
    var externalOutletNumber: String = "",
    val accountNumber: String = "",
    val transactionId: String = "",
    val orderReferenceId: String = "",
    var orderDate: String = "",
    var trackingInfoUpdated: Boolean = false,
    var trackingInfo: List<TrackingInfo> = emptyList(),
) : Parcelable {

    /**
     * A null pastOrder still yields a model: every string field becomes empty and transactionId
     * takes defaultTransactionIdValue. For example, a transactionId of null or "" gives the
     * default, while "T1" is kept.
     */
    constructor(
        pastOrder: PastOrderResponse?,
        addressTextFormat: String,
        defaultTransactionIdValue: String
    ) : this(
        interpretedStatus = (pastOrder?.interpretedStatus ?: "").fixFrenchEntities(),
        address = String.format(
            addressTextFormat,
            pastOrder?.accountName,
            pastOrder?.outletNumber
        ),
        id = pastOrder?.orderID ?: "",
        date = pastOrder?.deliveryDate ?: "",
        netInvoice = (pastOrder?.netInvoice ?: "").toDecimalComma(),
        outletNumber = pastOrder?.outletNumber ?: "",
        externalOutletNumber = pastOrder?.externalOutletNumber ?: "",
        accountNumber = (pastOrder?.accountName ?: "").fixFrenchEntities(),
        transactionId = (pastOrder?.transactionId?.ifEmpty { defaultTransactionIdValue }
            ?: defaultTransactionIdValue),
        orderReferenceId = pastOrder?.orderReferenceNumber ?: "",
        orderDate = pastOrder?.orderDate ?: "",
        trackingInfoUpdated = false,
        trackingInfo = emptyList()
    )

    /**
     * Declared in the body, so it is not among the parcelled or equals fields. It is recomputed
     * from interpretedStatus whenever an instance is created, including when one is unparcelled,
     * and follows the device language at that moment.
     */
    val statusType = this.interpretedStatus.toOrderStatusType()

    /**
     * Parses orderDate with the format from getIsoDateFormat and re-formats it with the locale
     * format. An empty or unparseable orderDate throws ParseException and gives "".
     */
    val formattedOrderDate: String
        get() = try {
            Constants.getLocaleDateFormat().format(
                Constants.getIsoDateFormat().parse(orderDate) ?: Date()
            )
        } catch (ex: ParseException) {
            ""
        }

    fun hasMultipleTrackingInfo(): Boolean = trackingInfo.size > 1

    /**
     * True both when trackingInfo is empty and when the first entry's code is empty.
     */
    fun hasNoTrackingCode(): Boolean = firstTrackingCode.isEmpty()

    val firstTrackingCode
        get() = if (trackingInfo.isNotEmpty()) trackingInfo[0].trackingCode
        else ""

    val firstTrackingUrl
        get() = if (trackingInfo.isNotEmpty() && trackingInfo.size > 0) trackingInfo[0].trackingUrl
        else ""

    companion object {
        /**
         * Resolves a string resource through the application context read from
         * ApplicationEx.instance, so the results follow the current device language.
         */
        @JvmStatic
        fun getLocalizedString(type: Int): String =
            ApplicationEx.instance.applicationContext.getString(type)

        /**
         * Compares the fixFrenchEntities form with localized labels, both the display and the input
         * variant. The match therefore follows the device language. A null or unmatched status
         * returns defaultValue, and both "prepared" and "out for delivery" map to SCHEDULED.
         */
        fun String?.toOrderStatusType(
            defaultValue: OrderStatusType = OrderStatusType.SUBMITTED
        ): OrderStatusType {
            // Branches are tried top to bottom and the first equal label wins; each call resolves
            // every label it tries from resources again.
            val orderInterpretedStatus = this?.fixFrenchEntities()
            return when (orderInterpretedStatus) {
                getLocalizedString(R.string.type_order_is_cancelled),
                getLocalizedString(R.string.input_type_status_canceled) ->
                    OrderStatusType.ORDER_IS_CANCELLED

                getLocalizedString(R.string.type_in_progress),
                getLocalizedString(R.string.input_type_in_progress) ->
                    OrderStatusType.PREPARING

                getLocalizedString(R.string.type_order_Received),
                getLocalizedString(R.string.input_type_order_Received) ->
                    OrderStatusType.SUBMITTED

                getLocalizedString(R.string.type_order_is_not_processed),
                getLocalizedString(R.string.input_type_status_not_Processed) ->
                    OrderStatusType.ALERT_NOT_PROCESSED

                getLocalizedString(R.string.type_order_is_in_retry) ->
                    OrderStatusType.IN_RETRY

                getLocalizedString(R.string.type_order_has_been_prepared),
                getLocalizedString(R.string.input_type_status_shipped) ->
                    OrderStatusType.SCHEDULED

                getLocalizedString(R.string.type_order_is_out_for_delivery) ->
                    OrderStatusType.SCHEDULED

                getLocalizedString(R.string.type_order_is_delivered),
                getLocalizedString(R.string.input_type_order_is_delivered) ->
                    OrderStatusType.DELIVERED

                else -> {
                    defaultValue
                }
            }
        }

        /**
         * Runs the conversion three times. Cancelled and not-processed statuses give false, while
         * an unmatched or null status maps to the SUBMITTED default and gives true. Example: "xyz"
         * converts to SUBMITTED, so the result is true.
         */
        fun isKnownStatus(interpretedStatus: String?): Boolean =
            interpretedStatus.toOrderStatusType() != OrderStatusType.OTHER
                    &&
                    interpretedStatus.toOrderStatusType() != OrderStatusType.ORDER_IS_CANCELLED
                    &&
                    interpretedStatus.toOrderStatusType() != OrderStatusType.ALERT_NOT_PROCESSED

        /**
         * The same fallback applies here: a null or unmatched status converts to SUBMITTED before
         * the comparison.
         */
        fun isNotOtherStatus(interpretedStatus: String?): Boolean =
            interpretedStatus.toOrderStatusType() != OrderStatusType.OTHER
    }

}
