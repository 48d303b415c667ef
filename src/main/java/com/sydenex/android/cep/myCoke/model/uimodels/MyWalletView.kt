package com.sydenex.android.cep.myCoke.model.uimodels

/**
 * Ui model for the wallet: optional banner and the list of payment views.
 *
 */

data class MyWalletView(
    val showBanner: Boolean,
    val bannerMessage: String,
    val bannerMessagePlaceHolder: List<String>,
    val listPaymentView: List<PaymentView>
)
