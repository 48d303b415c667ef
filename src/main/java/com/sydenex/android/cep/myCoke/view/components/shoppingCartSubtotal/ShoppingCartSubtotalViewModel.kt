/*
 * Holds shopping cart subtotal state: an updating flag, an optional pending update, and a
 * replaceable subtotal LiveData that starts out holding null.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

@StabilityInferred(parameters = 0)
class ShoppingCartSubtotalViewModel : ViewModel() {

    var updating = false

    var update: ShoppingCartSubtotalUpdate? = null

    var subtotal : LiveData<ShoppingCartSubtotalModel> = MutableLiveData(null)

}
