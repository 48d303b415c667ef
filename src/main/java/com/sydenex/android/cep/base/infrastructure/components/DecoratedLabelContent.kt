/*
 * Builds a text field's floating label by handing Decoration a color and text style that follow
 * the field's state. invoke must run in a composable context.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.lerp

internal class DecoratedLabelContent(
    private val alpha: Float,
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val phase: InputPhase,
    private val isError: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Interpolates between the two theme styles by alpha. An alpha of 0 gives subtitle1, 1
        // gives caption, and 0.5 gives a style halfway between them.
        val labelTypography = lerp(
            MaterialTheme.typography.subtitle1, MaterialTheme.typography.caption, alpha
        )
        // The error flag given to labelColor is forced to false while phase is UnfocusedEmpty, so
        // an empty unfocused field keeps its normal label color even when isError is true.
        Decoration(
            contentColor = colors.labelColor(
                enabled,
                if (phase == InputPhase.UnfocusedEmpty) false else isError,
                interactionSource,
            ).value, typography = labelTypography, content = content
        )
    }
}
