/*
 * Draws the message center top bar: it loads the title string and passes it to AppTopBar together
 * with a remembered back callback. The wrapper calls onBack and is rebuilt only when onBack
 * changes or nothing is stored yet, so AppTopBar sees a stable callback.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.AppTopBar

internal class MessageCenterTopBarContent(
    private val onBack: () -> Unit
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Only the force bit and one field are read; 2 means unchanged and not forced, so with a
        // skipping composer nothing is redrawn.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                973919681,
                changed,
                -1,
                "com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterScreen.<anonymous>.<anonymous> (MessageCenterScreen.kt:80)"
            )
        }
        // The value 6 marks the resource id argument as static.
        val title = stringResource(
            R.string.message_center_title,
            composer,
            6
        )
        composer.startReplaceGroup(5004770)
        val backChanged = composer.changed(onBack)
        var backValue = composer.rememberedValue()
        if (backChanged || backValue == Composer.Empty) {
            backValue = { onBack() }
            composer.updateRememberedValue(backValue)
        }
        val backCallback = backValue as () -> Unit
        composer.endReplaceGroup()
        AppTopBar(
            title,
            backCallback,
            false,
            composer,
            0,
            4
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
