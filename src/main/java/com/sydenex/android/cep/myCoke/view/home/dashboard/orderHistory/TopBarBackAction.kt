/*
 * Draws the order history top bar as a composable function object. It loads the title string,
 * remembers a wrapper around onBack and passes both to AppTopBar with the navigation button
 * hidden. The remembered wrapper is rebuilt only when onBack compares as changed; otherwise the
 * stored one is reused.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.AppTopBar

internal class TopBarBackAction(
    val onBack: Function0<Unit>
) :  Function2<Composer,Int,Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    final override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping;
        // in that case the previous output is kept.
        if ((((changed and 3) != 2) || !composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2142928768,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryScreen.<anonymous>.<anonymous> (OutletHistoryScreen.kt:181)"
                )
            }
            val title = stringResource(
                id = R.string.order_history_title,
                composer,
                6
            )
            // This group wraps exactly one remembered slot, and its start and end must stay paired
            // so the slot read by rememberedValue lines up on every pass.
            composer.startReplaceGroup(5004770)
            val backChanged = composer.changed(onBack)
            var rememberedBack = composer.rememberedValue()
            if (backChanged || rememberedBack === Composer.Empty) {
                rememberedBack = { onBack() }
                composer.updateRememberedValue(rememberedBack)
            }
            composer.endReplaceGroup()
            val onNavigation = rememberedBack as Function0<Unit>
            AppTopBar(
                title = title,
                navigation = onNavigation,
                navigationButtonVisible = false,
                composer,
                384,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
