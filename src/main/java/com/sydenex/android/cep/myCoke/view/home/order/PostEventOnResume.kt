package com.sydenex.android.cep.myCoke.view.home.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Runs a block of code each time the owner's lifecycle reaches the resumed state
 */
internal suspend fun LifecycleOwner.postEventOnResume(block: (Boolean) -> Unit) {
    LogUtil.i("postEventOnResume function called with state ${lifecycle.currentState}")
    // This suspends the caller until the lifecycle is destroyed. The block runs on every resume,
    // always with true.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
         block(true)
        LogUtil.i("postEventOnResume function triggered with resume state")
    }
}
