/*
 * Shows the payment-method header as a lazy-list item only when the wallet view holds at least one
 * payment; otherwise the item emits nothing.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydenex.android.cep.myCoke.model.uimodels.MyWalletView

internal class PaymentMethodHeaderItem(
    private val view: MyWalletView,
    private val activity: MyWalletActivity
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (!view.listPaymentView.isEmpty()) {
            activity.PaymentMethodHeader()
        }
    }
}
