/*
 * Buckets the current window size for Compose layouts: the container size from LocalWindowInfo is
 * converted from pixels to dp with the current density, and each dimension is split at 600dp into
 * Compact or Medium, then returned together with the raw dp sizes as a WindowInfo.
 */
package com.sydenex.android.cep.myCoke.extensions

import android.app.Activity
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import com.sydenex.android.loggingsdk.util.LogUtil

fun Window.getSoftInputMode() = this.attributes.softInputMode

@Composable
fun Activity.rememberWindowSizeClass(): WindowInfo {
    val windowInfo = LocalWindowInfo.current

    val density = LocalDensity.current

    val width = with(density) { windowInfo.containerSize.width.toDp() }
    val height = with(density) { windowInfo.containerSize.height.toDp() }
    LogUtil.i("Width $width Height $height")

    return WindowInfo(
        screenWidthInfo = when {
            // The bound is exclusive: 599dp is Compact, while exactly 600dp is Medium.
            width < 600.dp -> WindowInfo.WindowType.Compact
            else -> WindowInfo.WindowType.Medium // remember we don't support expanded
        },
        screenHeightInfo = when {
            height < 600.dp -> WindowInfo.WindowType.Compact
            else -> WindowInfo.WindowType.Medium // remember we don't support expanded
        },
        screenWidth = width,
        screenHeight = height
    )
}
