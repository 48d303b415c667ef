/*
 * Keeps one composable lambda that shows the Loading component, for reuse as a no-argument
 * composable.
 */
package com.sydenex.android.cep.myCoke.view.home.settings

import androidx.compose.runtime.Composable
import com.sydenex.android.cep.base.infrastructure.components.Loading

object ComposableSingletonsSettingScreenKt {
    val settingScreenLambda: @Composable () -> Unit = {
        Loading()
    }
}
