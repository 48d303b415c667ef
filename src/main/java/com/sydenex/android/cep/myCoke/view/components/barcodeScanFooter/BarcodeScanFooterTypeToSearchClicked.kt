/*
 * BarcodeScanFooter.setup stores an implementation in the binding as typeToSearchClicked.
 */
package com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter

interface BarcodeScanFooterTypeToSearchClicked {
    fun onTypeToSearch()
}
