/*
 * A disposable-effect result whose dispose does nothing, so no cleanup runs.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.compose.runtime.DisposableEffectResult

class ShowAlertDisposableEffect() : DisposableEffectResult {
    override fun dispose() {}
}
