/*
 * Holds one product row of the order builder list: display fields copied from a Product, plus an
 * editable amount. Each change to amount runs refreshState. It sets the amount to zero when the
 * row is unavailable or the amount is negative, then republishes hasAmount, canIncrease and
 * amountText for the bound view.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import com.sydenex.android.cep.myCoke.extensions.setOrPost
import com.sydenex.android.cep.myCoke.model.BundleInformationItem
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparatorModel

import kotlin.math.ceil
import kotlin.math.roundToInt

class OrderBuilderProductListModel(
    val product: Product,
    amount: Int,
    val available: Boolean = true,
    val description: String = "",
    val trademark: String = "",
    val bundleInformationItem: BundleInformationItem? = null
) : ProductNameComparatorModel {

    override val name = product.name
    /**
     * A literal "null" text becomes an empty string, and the barcode below gets the same
     * treatment.
     */
    val sku = if (product.sku != "null") product.sku else ""
    val barcode = if (product.barcode != "null") product.barcode else ""
    val productImage = product.productImage
    val sequence = product.sequence

    val amountText = MutableLiveData<String>()
    val hasAmount = ObservableBoolean()
    val canIncrease = ObservableBoolean()

    /**
     * Assigning the current value again skips refreshState. A reset inside refreshState re-enters
     * this setter once, so -5 becomes 0.
     */
    var amount: Int = amount
        set(value) {
            if (field != value) {
                field = value
                refreshState()
            }
        }

    init {
        refreshState()
    }

    fun hasTrademark(): Boolean {
        return trademark.isNotEmpty()
    }

    fun splitAmount(ordersAmount: Int): OrderBuilderProductListModel {
        // Rounds each order's share up, so 5 over 2 orders gives 3. ordersAmount must be positive.
        amount = ceil(amount.toDouble() / ordersAmount).roundToInt()
        refreshState()
        return this
    }

    fun refreshState() {
        if (!available) amount = 0
        if (amount < 0) amount = 0
        hasAmount.set(amount > 0)
        // Increasing stops at 999.
        canIncrease.set(amount < 999)
        amountText.setOrPost(amount.toString())
    }
}
