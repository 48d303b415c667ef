package com.sydenex.android.cep.myCoke.view.home.barcodeScan

import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.myCoke.model.Product

/**
 * Represents the state of the barcode scan.
 */
sealed class BarcodeScanState {
    /**
     * First tip
     */
    object Tip1 : BarcodeScanState()
    /**
     * Second tip
     */
    object Tip2 : BarcodeScanState()

    /**
     * Shown while the product list is still loading. The scanned barcode is held until the list or
     * an error arrives.
     */
    object InProgress : BarcodeScanState()

    /**
     * A product from the barcode has been found ([product]).
     */
    data class Found(val product: Product) : BarcodeScanState()

    /**
     * The scan couldn't be completed.
     */
    data class Error(val exception: FCException = BusinessException(BusinessErrorType.GENERIC)): BarcodeScanState()
}
