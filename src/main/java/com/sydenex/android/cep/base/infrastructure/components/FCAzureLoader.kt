/*
 * Extends AzureLoader and overrides changeState, show and hide. Each override posts a block to the
 * main-thread Looper through a new Handler instead of running anything on the calling thread.
 */
package com.sydenex.android.cep.base.infrastructure.components

import android.os.Handler
import android.os.Looper
import com.sydenex.android.azure.b2c.loader.AzureLoader

class FCAzureLoader: AzureLoader() {

    override fun changeState(state: Boolean) {
        // Posting is asynchronous, so the call returns before the block runs.
        Handler(Looper.getMainLooper()).post {
        }
    }

    override fun hide() {
        Handler(Looper.getMainLooper()).post {
        }
    }

    override fun show() {
        Handler(Looper.getMainLooper()).post {
        }
    }
}
