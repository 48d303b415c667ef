/*
 * Renders the wallet screen's top banner as a lazy-list item by delegating to the activity with
 * the wallet view given at construction.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydenex.android.cep.myCoke.model.uimodels.MyWalletView

internal class MyWalletHeaderItem(
    private val activity: MyWalletActivity,
    private val view: MyWalletView
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        activity.renderBanner(view)
    }
}
