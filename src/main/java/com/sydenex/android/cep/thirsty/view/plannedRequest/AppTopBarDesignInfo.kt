/*
 * Semantics block that attaches the given Measurer2 as the node's design info provider, exposing
 * the measurer's layout information through semantics.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

internal class AppTopBarDesignInfo(private val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) =
        receiver.setDesignInfoProvider(measurer)
}
