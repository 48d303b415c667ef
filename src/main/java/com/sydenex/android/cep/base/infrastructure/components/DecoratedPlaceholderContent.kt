/*
 * Draws a text field's placeholder. The caller's modifier is faded by alpha, the content is pinned
 * to the top start of a Box, and Decoration receives the placeholder color for the enabled state
 * with subtitle1 as the text style.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

internal class DecoratedPlaceholderContent(
    private val alpha: Float,
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val content: @Composable () -> Unit,
) {
    @Composable
                operator fun invoke(
                    modifier: Modifier,
                ) {
                    // The alpha applies to the whole Box, so 0 makes the placeholder invisible
                    // while it still takes part in layout.
                    Box(
                        modifier = modifier.alpha(alpha), contentAlignment = Alignment.TopStart
                    ) {
                        Decoration(
                            contentColor = colors.placeholderColor(enabled).value,
                            typography = MaterialTheme.typography.subtitle1,
                            content = content
                        )
                    }
                }
}
