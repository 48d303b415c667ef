/*
 * Shows FooterButtonContent with the ripple configuration set to null, so pressing the footer
 * button draws no ripple; all four constructor values pass through unchanged.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

class FooterRippleContent(
    private val step: Step,
    private val model: ProposedOrderViewModel,
    private val activity: ProposedOrderActivity,
    private val integer: Int?
) {

    @Composable
    fun Content() {
        // Wrap button in CompositionLocalProvider to disable ripple
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            // This instance holds no state, so building it again on each recomposition is cheap.
            FooterButtonContent(step, model, activity, integer).Content()
        }
    }
}
