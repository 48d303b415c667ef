/*
 * Screen states observed by ProductDetailActivity. PENDING and SUCCESS are singletons, and ERROR
 * carries an FCException that defaults to a GENERIC BusinessException.
 */
package com.sydenex.android.cep.myCoke.view.home.productDetail

import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType

sealed class ProductDetailState {

    object PENDING : ProductDetailState()

    object SUCCESS : ProductDetailState()

    class ERROR(
        val exception: FCException = BusinessException(BusinessErrorType.GENERIC)
    ) : ProductDetailState()

}
