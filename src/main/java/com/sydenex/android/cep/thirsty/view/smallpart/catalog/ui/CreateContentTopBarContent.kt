/*
 * Delegates composition to the activity's AppTopBar, passing along the shared boolean state
 * unchanged.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CreateContentTopBarContent(
    private val activity: SmallPartActivity,
    private val state: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        activity.AppTopBar(state)
    }
}
