package com.sydenex.android.cep.myCoke.view.components.orderInformation

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.extensions.reformatDate
import com.sydenex.android.cep.myCoke.extensions.fixFrenchEntities
import com.sydenex.android.cep.myCoke.model.OrderDetails
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel
import com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusType

/**
 * Data class that holds all order information display data.
 * This model transforms order data into a display-ready format for the UI component.
 */
data class OrderInformationModel(
    /**
     * The order status, derived from the first entry of the order's status messages.
     */
    val orderStatus: OrderStatusType,

    // Order Details Card
    /** Order ID (salesforceOrderID) */
    val orderId: String,

    /** ID of the transaction (salesDocumentNumber) */
    val transactionId: String,

    /** Account Name*/
    val accountName: String,

    /** Customer account number*/
    val outletId: String,

    /** Payment method */
    val paymentMethod: String,

    /** Formatted delivery date range */
    val deliveryDate: String,

    /** Order date (orderCreateDateTime) */
    val orderDate: String,

    /** Pickup CO2 cylinders */
    val pickupCanisters: Boolean,

    // Order Address Card
    /** Shipping address information */
    val orderAddress: String,

    /** Delivery notes/instructions */
    val deliveryNotes: String,

    // Cancel Button
    /** Whether the order can be cancelled */
    val canCancelOrder: Boolean,

    /** Purchase Order Number */
    val poNumber : String,

    var outletParcelDelivery : Boolean,

    var invoicePDF : String,

    var invoiceText : String,

    var isCreditBlock: Boolean,

    var isFreestyleOutlet : Boolean,

    var externalOutletNumber : String,

    var isNonOrdering : Boolean,

    var isMigrated : Boolean,

    // Tracking info
    var trackingInfo: List<com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo>

) {
    /**
     * Returns the tracking code of the first tracking entry
     * @return The first tracking code, or empty string if there is none
     */

    fun getTrackingCode(): String {
        // Only the first entry is used. An empty list gives an empty string, never an exception.
        if (trackingInfo.isNotEmpty()) {
            return trackingInfo[0].trackingCode
        }
        return ""
    }

    /**
     * Returns the tracking URL of the first tracking entry
     * @return The first tracking URL, or empty string if there is none
     */

    fun getTrackingUrl(): String {
        // Only the first entry is used. An empty list gives an empty string, never an exception.
        if (trackingInfo.isNotEmpty()) {
            return trackingInfo[0].trackingUrl
        }
        return ""
    }

    /**
     * Checks if there are multiple tracking entries
     * @return true if there are more than one tracking entries
     */
    fun hasMultipleTrackingInfo(): Boolean = trackingInfo.size > 1

    /**
     * These helpers are called from the secondary constructor's delegation arguments, where no
     * instance exists yet, so they have to live outside the instance.
     */
    companion object {

        fun truncateDeliveryInstructions(deliveryInstructions: String): String {
            // Keeps at most Constants.primarySize characters. Text at or below the limit is
            // returned unchanged, including an empty string.
            if (deliveryInstructions.length > Constants.primarySize) {
                return deliveryInstructions.substring(0, Constants.primarySize)
            }
            return deliveryInstructions
        }

        // Expects two dashed dates joined by "-" (six parts) and formats them as "from - to"
        fun formatDeliveryDateRange(deliveryDate: String?, country: String?): String {
            return deliveryDate?.let {
                val values = it.split("-")
                // The first three parts form the start date and the next three the end date, so
                // each side is parsed with the dashed pattern on its own. Parts beyond six are
                // ignored, and fewer than six gives an empty string.
                if (values.size >= 6) {
                    val fromDate = "${values[0]}-${values[1]}-${values[2]}"
                    val toDate = "${values[3]}-${values[4]}-${values[5]}"
                    // Each side is reformatted on its own, so one bad date leaves that side empty
                    // instead of failing the whole range.
                    val fromDateFormatted = try {
                        fromDate.reformatDate(Constants.getIsoDateFormat(),
                            Constants.getDateFormatForCountry(country)
                        )
                    } catch (e: Exception) {
                        null
                    }
                    val toDateFormatted = try {
                        toDate.reformatDate(Constants.getIsoDateFormat(),
                            Constants.getDateFormatForCountry(country)
                        )
                    } catch (e: Exception) {
                        null
                    }
                    "$fromDateFormatted - $toDateFormatted"
                } else {
                    ""
                }
            } ?: ""
        }

        fun getInvoiceStatusLabel(orderStatusType: OrderStatusType?, invoicePdf: String?): String {
            // Any non-empty invoice PDF takes precedence over the status, so even a cancelled
            // order with a PDF gets the view label.
            if (!invoicePdf.isNullOrEmpty()) return OrderStatusModel.getLocalizedString(R.string.view)

            // Reached only when the PDF is null or empty. Cancelled gives an empty label,
            // delivered gives the coming-soon label, and any other status, including null, gives
            // pending delivery.
            return when (orderStatusType) {
                OrderStatusType.DELIVERED -> if (!invoicePdf.isNullOrEmpty()) OrderStatusModel.getLocalizedString(R.string.view) else OrderStatusModel.getLocalizedString(R.string.coming_soon)
                OrderStatusType.ORDER_IS_CANCELLED -> ""
                else -> OrderStatusModel.getLocalizedString(R.string.pending_delivery)
            }
        }

        /**
         * Builds "address line\ncity, state zip", for example "1 Main St\nTown, ST 12345". Each
         * separator is appended together with its own part, so a missing city or state drops its
         * separator too.
         */
        private fun buildShipToAddress(details: OrderDetails): String {
            val shipTo = details.shipTo

            // Address line, city and state are skipped when null or empty. The postal code is
            // skipped only when null.
            var addressString = StringBuilder()
            //adding order delivery address line
            shipTo?.addressFirstLine?.let { address ->
                if (address.isNotEmpty()) {
                    addressString.append(address.fixFrenchEntities() + "\n")

                }
            }

            //adding city
            shipTo?.city?.let { city ->
                if (city.isNotEmpty()) {
                    addressString.append(city.fixFrenchEntities() + ", ")
                }
            }
            //adding state
            shipTo?.state?.let { state ->
                if (state.isNotEmpty()) {
                    addressString.append(state.fixFrenchEntities() + " ")
                }
            }

            //adding zip code
            shipTo?.postalCode?.let { zip ->
                addressString.append(zip)
            }

            // Returns an empty string when shipTo is null or every part is absent.
            return addressString.toString()
        }
    }

    /**
     * Builds the display model from an OrderDetails response.
     */
    constructor(
        orderStatus: OrderDetails,
        isFreestyle: Boolean = false,
        isNonOrdering: Boolean = false,
        isMigrated: Boolean = false,
        country: String? = "US"
    ) : this(
        orderStatus = with(com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel) {
            orderStatus.statusMessage.getOrNull(0)?.let { statusMessage ->
                statusMessage.fixFrenchEntities()
            }.toOrderStatusType(OrderStatusType.OTHER) },
        orderId = orderStatus.salesforceOrderID ?: "",
        transactionId = orderStatus.salesDocumentNumber ?: "",
        accountName = (orderStatus.accountName ?: "").fixFrenchEntities(),
        outletId = orderStatus.outletNumber ?: "",
        paymentMethod = (orderStatus.paymentMethod ?: "").fixFrenchEntities(),
        deliveryDate = formatDeliveryDateRange(orderStatus.deliveryDate, country),
        orderDate = orderStatus.orderCreateDateTime.reformatDate(Constants.getIsoDateFormat(), Constants.getLocaleDateFormat()),
        pickupCanisters = orderStatus.pickupCO2Cannister,
        orderAddress = buildShipToAddress(orderStatus),
        deliveryNotes = truncateDeliveryInstructions((orderStatus.deliveryInstructions ?: "").fixFrenchEntities()),
        canCancelOrder = false,
        poNumber = orderStatus.poNumber?: "",
        outletParcelDelivery = com.sydenex.android.cep.myCoke.provider.address.AddressRepository.getInstance().findOutletByExternalNumber(orderStatus.externalOutletNumber ?: "")?.parcelDelivery ?: false,
        invoicePDF = orderStatus.invoicePDF ?: "",
        invoiceText = getInvoiceStatusLabel(with(com.sydenex.android.cep.myCoke.view.components.orderStatus.OrderStatusModel) {
            orderStatus.statusMessage.getOrNull(0)?.let { statusMessage ->
                statusMessage.fixFrenchEntities()
            }.toOrderStatusType(OrderStatusType.OTHER) }, orderStatus.invoicePDF ?: ""),
        isCreditBlock = com.sydenex.android.cep.myCoke.provider.address.AddressRepository.getInstance().findOutletByExternalNumber(orderStatus.externalOutletNumber ?: "")?.creditBlock ?: false,
        isFreestyleOutlet = isFreestyle,
        externalOutletNumber = orderStatus.externalOutletNumber ?: "",
        isNonOrdering = isNonOrdering,
        isMigrated = isMigrated,
        trackingInfo = orderStatus.trackingInfo.map { trackingInfo ->
            com.sydenex.android.cep.myCoke.model.datamodels.TrackingInfo(
                trackingCode = trackingInfo?.trackingCode ?: "",
                trackingUrl = trackingInfo?.trackingURL ?: ""
            )
        }
    )
}
