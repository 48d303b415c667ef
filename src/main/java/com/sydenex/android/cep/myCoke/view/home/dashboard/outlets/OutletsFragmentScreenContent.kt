/*
 * Builds the outlets screen as a white scaffold whose top bar and body come from helper classes
 * given this same fragment, and logs a screen analytics event.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.colorResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics

class OutletsFragmentScreenContent(private val fragment: OutletsFragment) {
    @Composable
    operator fun invoke() {
        // The scaffold hands its content padding to the body helper as it.
        Scaffold(
            topBar = { OutletsTopAppBarContent(fragment = fragment)() },
            backgroundColor = colorResource(id = R.color.white),
            content = { OutletsFragmentScaffoldContent(fragment = fragment)(it) }
        )
        // The event is sent from an effect, so it is logged once when this screen enters
        // composition.
        LaunchedEffect(Unit) {
            Analytics.getInstance().trackEventByKey("SCREEN_KEY_MC_OUTLETS_ACCOUNTS")
        }
    }

}
