package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.foundation.gestures.ScrollScope

// An empty scroll that takes the place of the one holding scrolling disabled.
suspend fun ScrollScope.restoreScrolling() {
}
