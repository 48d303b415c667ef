/*
 * Renders the proposed-order content by calling the activity's AppTopBar composable with the
 * shared boolean state.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CreateProposeOrderContent(private val activity: ProposedOrderActivity, private val state: MutableState<Boolean>) {

    @Composable
    operator fun invoke() {
        activity.AppTopBar(state)
    }
}
