/*
 * Marker with no members; BarcodeScanFooter.setup stores one as the binding's supportClicked.
 */
package com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter

interface BarcodeScanFooterSupportClicked
