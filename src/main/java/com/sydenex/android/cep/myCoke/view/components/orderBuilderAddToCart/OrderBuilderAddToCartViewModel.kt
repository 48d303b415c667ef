/*
 * Holds the item count that the layout binds to. It starts at 0 until configure swaps in the
 * caller's LiveData.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderAddToCart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OrderBuilderAddToCartViewModel : ViewModel() {
    var amount: MutableLiveData<Int> = MutableLiveData(0)
}
