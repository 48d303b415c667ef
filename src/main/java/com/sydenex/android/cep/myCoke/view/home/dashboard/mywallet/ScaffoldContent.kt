/*
 * Lays out the wallet screen as a white Scaffold, with the activity's action bar on top and
 * ScreenContent as the body.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.sydenex.android.cep.R

class ScaffoldContent(private val activity: MyWalletActivity) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // ScreenContent receives Scaffold's inner padding.
        Scaffold(
            topBar = ActionBarContent(activity),
            backgroundColor = colorResource(id = R.color.white),
            content = ScreenContent(activity)
        )
    }
}
