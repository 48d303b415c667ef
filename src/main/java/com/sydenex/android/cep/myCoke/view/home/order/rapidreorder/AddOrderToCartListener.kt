/*
 * Receives the result of an add-to-cart price simulation and passes it into
 * ReviewRapidReOrderViewModel. Both lateinit fields must be set before the operation calls back,
 * or reading them throws. A non-null result with items posts an order summary and hands the result
 * and product map to buildProductsInfo. A null or empty result becomes a simulate error.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.extensions.toDecimalComma
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.SimulateOrder
import com.sydenex.android.cep.myCoke.view.home.reviewOrder.submitOrder.SubmitOrderModel
import com.sydenex.android.loggingsdk.util.LogUtil

class AddOrderToCartListener() : Listener<SimulateOrder?>() {
    lateinit var viewModel : ReviewRapidReOrderViewModel
    lateinit var productsMap: Map<String, Product>
    override fun onError(ex: FCException) {
        LogUtil.e("error updating the cart $ex")
        viewModel.postSimulateError("SimulateOrderOperation Failed with: " + ex.typeName)
    }

    override fun onSuccess(result: SimulateOrder?) {
        // This is posted before any check, so cartUpdated fires even when the result is null or
        // empty.
        viewModel.cartUpdated.postValue(true)
        LogUtil.i("Cart updated with success")
        LogUtil.i("SimulateOrderOperation Result: " + result?.items?.size)
        if (result != null){
            if (result.items.isNotEmpty()){
                LogUtil.i("Simulate order items list size is ${result.items.size}, starting to load products")
                // Quantities are summed over all simulated items, so 2 and 3 give 5. The total is
                // formatted by toDecimalComma.
                viewModel.submitOrderModel.postValue(
                    SubmitOrderModel(result.items.map { it.quantity }.sum(), result.total.toDecimalComma()))

                viewModel.buildProductsInfo(productsMap, result)
            } else {
                viewModel.postSimulateError("Simulate order items list is empty in loadOrderListData, throwing exception")
            }
        } else {
            viewModel.postSimulateError("Simulate order is null in loadOrderListData function, throwing exception")
        }
    }

}
