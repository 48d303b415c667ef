package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.PaymentResponse
import com.sydenex.android.cep.myCoke.model.datamodels.UserData

/**
 * Repository class for My Wallet screen.
 */
open class MyWalletRepository(
    private val storePaymentDataSource: StorePaymentDataSource
) {

    /**
     * Fetch stored payment methods with the provided outlet data.
     */
    suspend fun requestPayment(currentOutlet: UserData): APIResult<PaymentResponse, FCException> {
        // The result type carries failures as FCException values alongside a successful
        // PaymentResponse.
        return storePaymentDataSource.loadWalletContentData(currentOutlet)
    }
}
