/*
 * Provides a content alpha to the wrapped content: the explicit alpha when one is given, otherwise
 * the alpha channel of the packed color.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

internal class DecorationColorAndEmphasisContent(
    private val alpha: Float?,
    private val content: @Composable () -> Unit,
    private val color: Long,
) {

    @Composable
    operator fun invoke() {
        if (alpha != null) {
            CompositionLocalProvider(
                LocalContentAlpha provides alpha, content = content
            )
        } else {
            // The Long is read as an unsigned packed Color value and only its alpha component is
            // used. The color itself is not provided.
            CompositionLocalProvider(
                LocalContentAlpha provides Color(color.toULong()).alpha, content = content
            )
        }
    }
}
