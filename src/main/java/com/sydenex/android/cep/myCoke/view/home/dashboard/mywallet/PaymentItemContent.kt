/*
 * Renders one payment tile for the lazy-list row at a given index, reading the payment from a
 * shared untyped list.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydenex.android.cep.myCoke.model.uimodels.PaymentView

internal class PaymentItemContent(
    private val payments: List<Any?>,
    private val activity: MyWalletActivity
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the entry at this index is not a PaymentView.
        val payment: PaymentView = payments[index] as PaymentView
        activity.PaymentTile(payment)
    }
}
