/*
 * Wraps the shared Loading component as a composable slot for placeholder use.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.runtime.Composable
import com.sydenex.android.cep.base.infrastructure.components.Loading

internal val loadingPlaceholder: @Composable () -> Unit = {
    Loading()
}
