/*
 * Builds the top bar by passing the title state to the given activity's AppTopBar.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun FindYourOutletActivity.CreateTicketTopBar(activity: FindYourOutletActivity, state: MutableState<String>) {
     activity.AppTopBar(state)
}
