/*
 * Row models for the account list, each with its own view holder; the Int fields hold resource
 * ids.
 */
package com.sydenex.android.cep.myCoke.view.home.account

sealed class AccountItemModel {
    data class AccountSignInModel(val loggedUser: Boolean): AccountItemModel()
    data class AccountCategoriesModel(val images: Int, val text: Int): AccountItemModel()
    data class AccountMyCokeRefesh(val text: Int): AccountItemModel()
}
