/*
 * Holds the scroll open by suspending until its coroutine is cancelled.
 */
package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.awaitCancellation

suspend fun ScrollScope.holdScrollingDisabled() {
  awaitCancellation()
}
