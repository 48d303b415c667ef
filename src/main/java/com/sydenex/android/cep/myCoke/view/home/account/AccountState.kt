/*
 * Screen states for the account list: loading, a list of rows to show, or an error.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import com.sydenex.android.cep.base.infrastructure.error.FCException

sealed class AccountState {
    class Available(val items: List<AccountItemModel>) : AccountState()
    class Error(val exception: FCException) : AccountState()

    object Loading : AccountState()
}
