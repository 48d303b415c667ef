/*
 * Calls the activity's AddActionBar composable whenever this object is invoked, so an object can
 * stand in for a composable lambda.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.compose.runtime.Composable

internal class ActionBarContent(private val activity: AboutRapidReorderActivity) {
    @Composable
    operator fun invoke() {
        activity.AddActionBar()
    }
}
