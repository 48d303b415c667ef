/*
 * Renders a top-bar navigation button that shows the back-arrow image and passes each click to the
 * caller's callback.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun AppTopBarNavIcon(
    onNavigationIconClick: () -> Unit,
) {
    IconButton(
        onClick = onNavigationIconClick,
        content = { GetArrowBackImage() },
    )
}
