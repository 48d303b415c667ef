/*
 * Handles the result of a menu-options request for a PlannedRequestViewModel. A failure is only
 * logged. On success, the menu items are split by their authentication flags. The first item in
 * the list that matches the view model's current user is written to the breadcrumbs as a title and
 * web-view URL pair.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.Menu
import com.sydenex.android.loggingsdk.util.LogUtil

class PlannedRequestViewModelLoadMenuOptionsListener(
    private val viewModel: PlannedRequestViewModel
) : Listener<Menu>() {

    /**
     * A failure leaves the breadcrumbs unchanged.
     */
    override fun onError(exception: FCException) {
        LogUtil.i("GetMenuOptions failed.")
        LogUtil.e(exception)
    }

    override fun onSuccess(result: Menu) {
        LogUtil.i("GetMenuOptions success. menu size: " + result.items.size)
        // An item with both flags set appears in both lists, so it can become the breadcrumb for
        // either user state.
        val authMenuOptionsItems = result.items.filter { it.showAuthenticated }
        val unAuthMenuOptionsItems = result.items.filter { it.showNotAuthenticated }
        // A null user selects the unauthenticated list.
        if (viewModel.user.value == null) {
            // Only the first matching item feeds the breadcrumbs; with none, they keep their
            // previous value.
            unAuthMenuOptionsItems.firstOrNull()?.let {
                viewModel.getBreadcrumbs().value = Pair(it.title, it.webViewUrl)
            }
        } else {
            authMenuOptionsItems.firstOrNull()?.let {
                viewModel.getBreadcrumbs().value = Pair(it.title, it.webViewUrl)
            }
        }
    }
}
