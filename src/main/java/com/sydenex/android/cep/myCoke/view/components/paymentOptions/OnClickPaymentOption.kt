/*
 * Receives taps from the payment options list, either on a payment row (payment may be null) or on
 * the footer link.
 */
package com.sydenex.android.cep.myCoke.view.components.paymentOptions

import com.sydenex.android.cep.myCoke.model.OrderPayment

interface OnClickPaymentOption {

    fun onItemClick(payment: OrderPayment?)

    fun onFooterClick()
}
