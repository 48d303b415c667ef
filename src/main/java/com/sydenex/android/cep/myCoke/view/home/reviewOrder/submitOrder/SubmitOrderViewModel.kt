/*
 * Activity-scoped holder that SubmitOrder fills in setup with the submit callback and the LiveData
 * its layouts bind to.
 */
package com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydenex.android.cep.myCoke.model.OrderPayment

class SubmitOrderViewModel : ViewModel() {
    /**
     * Assigned only by SubmitOrder.setup, so reading it earlier throws.
     */
    lateinit var onSubmitOrder: ReviewOrderSubmitOrder
    var submitOrderLiveData: LiveData<SubmitOrderModel> = MutableLiveData(null)
    var orderPayment: LiveData<OrderPayment?> = MutableLiveData(null)
}
