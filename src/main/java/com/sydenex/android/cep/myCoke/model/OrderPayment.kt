/*
 * A payment method that works out a PaymentType from its fields and maps that type to a drawable
 * for display. Built from PaymentItemData, it takes displayName as its description and starts
 * unselected. The type is worked out once on first read and is left out of the parcel.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable

import com.sydenex.android.cep.R

import java.util.Locale

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPayment(
    val id: String = "",
    val description: String = "",
    val cardType: String = "",
    val accountNumber: String = "",
    val expirationYear: String = "",
    val expirationMonth: String = "",
    val paymentType: String = "",
    var isSelected: Boolean = false
) : Parcelable {

    constructor(item: PaymentItemData) : this(
        item.id,
        item.displayName,
        item.cardType,
        item.accountNumber,
        item.expYear,
        item.expMonth,
        item.paymentType
    )

    enum class PaymentType {
        CREDIT_CARD,
        ECHECK,
        INVOICE,
        SETTLEMENT,
        OTHERS
    }

    /**
     * Not parcelled, so an instance read back from a parcel works the type out again from its
     * parcelled val fields, which gives the same result.
     */
    @IgnoredOnParcel
    val type: PaymentType by lazy {
        determineType(this)
    }
    /**
     * Recomputed on each read from the cached type.
     */
    val image: Int
        get() = when (type) {
            PaymentType.CREDIT_CARD -> R.drawable.ic_credit_card
            PaymentType.ECHECK -> R.drawable.ic_echeck
            PaymentType.INVOICE -> R.drawable.ic_invoice
            PaymentType.SETTLEMENT -> R.drawable.ic_bank
            PaymentType.OTHERS -> R.drawable.ic_pay_on_delivery
        }

    companion object {
        /**
         * Checks run in order and the first match wins, all case-insensitive: paymentType "cc"
         * gives CREDIT_CARD even if description is "Invoice Me". With paymentType "", description
         * "invoice me" gives INVOICE. All-default fields fall through to OTHERS.
         */
        private fun determineType(orderPayment: OrderPayment): PaymentType {
            when {
                orderPayment.paymentType.uppercase(Locale.ROOT) == "CC".uppercase(Locale.ROOT) ->
                    return PaymentType.CREDIT_CARD
                orderPayment.paymentType.uppercase(Locale.ROOT) == "EC".uppercase(Locale.ROOT) ->
                    return PaymentType.ECHECK
                orderPayment.description.uppercase(Locale.ROOT) == "Invoice Me".uppercase(Locale.ROOT) ->
                    return PaymentType.INVOICE
                orderPayment.id.uppercase(Locale.ROOT) == "CPP1".uppercase(Locale.ROOT) ->
                    return PaymentType.SETTLEMENT
                else -> return PaymentType.OTHERS
            }
        }
    }
}
