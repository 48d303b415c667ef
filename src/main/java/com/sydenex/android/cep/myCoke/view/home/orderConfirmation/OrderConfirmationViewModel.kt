/*
 * Refreshes an order's status shortly after confirmation and exposes whether it carries a credit
 * status. A call to getOrderStatusDetail starts a coroutine on the IO dispatcher. The coroutine
 * waits five seconds, asks the repository for the order, and posts the result to the observable
 * creditStatus. Because the work runs in viewModelScope, it is cancelled if the ViewModel is
 * cleared before it finishes.
 */
package com.sydenex.android.cep.myCoke.view.home.orderConfirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.OrderDetails
import com.sydenex.android.cep.myCoke.provider.orders.OrderStatusRepository
import com.sydenex.android.loggingsdk.util.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderConfirmationViewModel : ViewModel() {

    /**
     * Kept private so that only this ViewModel writes it, while observers see the read-only
     * creditStatus.
     */
    private val creditStatusLiveData : MutableLiveData<Boolean> = MutableLiveData()

    val creditStatus : LiveData<Boolean>
        get() = creditStatusLiveData

    /**
     * Each call launches its own delayed fetch, so two calls produce two fetches and two posts.
     */
    fun getOrderStatusDetail(orderID:String, orderReferenceID:String){
        viewModelScope.launch(Dispatchers.IO) {
            // A 5000 ms pause before fetching; it is cancellable like the rest of the coroutine.
            delay(5000)
            OrderStatusRepository.getInstance().fetchOrderStatus(orderID, orderReferenceID, object : Listener<OrderDetails>() {

                // Failures are only logged, so creditStatus keeps its previous value, or none at
                // all.
                override fun onError(exception: FCException) {
                    LogUtil.i("Got exception:${exception}")
                }
                // postValue can be called from a background thread, unlike setValue.
                override fun onSuccess(results: OrderDetails?) {
                    LogUtil.i("Get order status detail:${results}")
                    LogUtil.i("Get order credit status value:${results?.creditStatus}")
                    // Non-empty credit status maps to true and empty maps to false. A null status,
                    // or no status result at all, stays null.
                    creditStatusLiveData.postValue(results?.creditStatus?.let { it.isNotEmpty() })
                }
            })
        }

    }



}
