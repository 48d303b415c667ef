/*
 * Draws the auto-mirrored back arrow, which flips for right-to-left layouts, with a fixed English
 * content description for screen readers.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

internal object OutletsBackIcon {
    @Composable
    operator fun invoke() = Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Arrow back button")
}
