/*
 * Callback that ScanFooter.setup runs when titleText is tapped.
 */
package com.sydenex.android.cep.myCoke.view.components.scanFooter

interface ScanFooterClicked {

    fun onClick()
}
