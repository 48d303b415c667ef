/*
 * Callbacks that report clicks on account items, one for refresh items and one for categories.
 */
package com.sydenex.android.cep.myCoke.view.home.account

interface AccountEventListener {
    fun onMyCokeRefreshClicked(item: AccountItemModel.AccountMyCokeRefesh)

    fun onCategoryClicked(item: AccountItemModel.AccountCategoriesModel)
}
