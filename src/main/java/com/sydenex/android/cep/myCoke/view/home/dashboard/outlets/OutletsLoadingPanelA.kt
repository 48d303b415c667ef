/*
 * Shows the Loading component, called with no arguments, like the other lettered panels.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.runtime.Composable
import com.sydenex.android.cep.base.infrastructure.components.Loading

internal object OutletsLoadingPanelA {
    @Composable
    operator fun invoke() = Loading()
}
