/*
 * Callback that SubmitOrder hands to SubmitOrderViewModel for reacting to an order submission.
 */
package com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder

interface ReviewOrderSubmitOrder {
    fun onSubmit()
}
