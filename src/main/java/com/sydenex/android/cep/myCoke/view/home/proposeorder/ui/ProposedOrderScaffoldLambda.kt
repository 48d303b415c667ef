/*
 * Fills the scaffold body with two layers that share the sheetVisible and footerVisible states.
 * The first is the proposed-order content under custom text-selection colors. The second is the
 * dimming scrim, drawn after it.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import com.sydenex.android.cep.R

internal class ProposedOrderScaffoldLambda(
    private val sheetVisible: MutableState<Boolean>,
    private val activity: ProposedOrderActivity,
    private val footerVisible: MutableState<Boolean>
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Inside the content, selection handles use coke_red and selected-text highlights use
        // outlet_list_header_color.
        TextSelectionColors(
            handleColor = colorResource(R.color.coke_red),
            backgroundColor = colorResource(R.color.outlet_list_header_color)
        ).let { textSelectionColors ->
            CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
                // A fresh wrapper is built on each recomposition and invoked at once; it keeps no
                // state, so all UI state lives in the MutableState objects passed through.
                ProposedOrderContentLambda(
                    sheetVisible,
                    activity,
                    footerVisible
                )()
            }
        }
        // Ripple disabled for the sheet overlay
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            // Emitted after the content so the scrim is drawn over it where the two overlap.
            ProposedOrderAnimatedLambda(sheetVisible)()
        }
    }
}
