/*
 * Wraps a ripple-free icon button whose tap asks the activity to open the equipment tab, but only
 * while the shared boolean state is false. While the state is true, taps do nothing.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState

internal class AppTopBarContent(
    private val state: MutableState<Boolean>,
    private val activity: SmallPartActivity
) {
    private fun onTopBarClick(state: MutableState<Boolean>, activity: SmallPartActivity) {
        // A true state suppresses the request, so taps while it is set are ignored rather than
        // queued.
        if (!state.value) {
            activity.onEquipmentTabRequested()
        }
    }

    // Top bar icon button, rendered without a ripple effect
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            IconButton(
                onClick = { onTopBarClick(state, activity) },
                content = ComposableSingletonsSmallPartActivityKt.backNavigationIcon,
            )
        }
    }
}
