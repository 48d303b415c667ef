/*
 * Models the My Wallet screen as loading, error, available or empty states, with shared instances
 * offered for Loading and Empty.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType

sealed class MyWalletUIState {
    class Loading : MyWalletUIState() {
        companion object {
            val LOADING = Loading()
        }
    }

    /**
     * Defaults to a generic business error when no exception is given.
     */
    class Error(
        val exception: FCException = BusinessException(BusinessErrorType.GENERIC)
    ) : MyWalletUIState()

    class Available() : MyWalletUIState()
    class Empty : MyWalletUIState() {
        companion object {
            val EMPTY = Empty()
        }
    }
}
