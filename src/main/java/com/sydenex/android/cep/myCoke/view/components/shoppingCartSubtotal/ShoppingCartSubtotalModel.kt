/*
 * Parcelable subtotal snapshot; only changed is mutable, so it can be flagged in place.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartSubtotal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShoppingCartSubtotalModel(
    val itemsTotalAmount: Int,
    val subtotal: String,
    val youSaved: String,
    var changed: Boolean,
) : Parcelable
