/*
 * Wraps the shared Loading component as a slot; it renders exactly as loadingPlaceholder does.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.runtime.Composable
import com.sydenex.android.cep.base.infrastructure.components.Loading

internal val loadingSpinner: @Composable () -> Unit = {
    Loading()
}
