/*
 * Wraps the activity's AddActionBar composable as a reusable composable function value.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.runtime.Composable

class ActionBarContent(private val activity: MyWalletActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.AddActionBar()
    }
}
