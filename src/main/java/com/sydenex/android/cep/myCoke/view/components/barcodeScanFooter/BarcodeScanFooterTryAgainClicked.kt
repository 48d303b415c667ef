/*
 * BarcodeScanFooter.setup stores an implementation in the binding as tryAgainClicked.
 */
package com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter

interface BarcodeScanFooterTryAgainClicked {
    fun onTryAgain()
}
