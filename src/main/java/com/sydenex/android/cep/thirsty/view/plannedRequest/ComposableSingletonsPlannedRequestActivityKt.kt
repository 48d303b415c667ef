/*
 * Holds composable lambdas for a loading indicator and close and back drawables, stored as mutable
 * properties so screens can pass them as slot content. Each lambda is created once, when the
 * object is first accessed.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.Loading

// Shared composable content reused by the planned request screens
object ComposableSingletonsPlannedRequestActivityKt {
    var loadingContent: @Composable () -> Unit = {
        Loading()
    }

    /**
     * Image draws the drawable in its own colors, while the Icon below is tinted with the current
     * content color.
     */
    var closeImageContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_close_black),
            contentDescription = "Cross dismiss button"
        )
    }

    var closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_black),
            contentDescription = "Cross dismiss icon"
        )
    }

    var backArrowIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "Back arrow icon"
        )
    }

    /**
     * This renders the same Loading() as loadingContent, but it is a separate property, so
     * reassigning one leaves the other unchanged.
     */
    var secondLoadingContent: @Composable () -> Unit = {
        Loading()
    }
}
