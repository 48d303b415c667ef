/*
 * Holds a window's width and height classes together with its dp dimensions, with value equality
 * over all four fields so two snapshots of the same size compare equal.
 */
package com.sydenex.android.cep.myCoke.extensions

import androidx.compose.ui.unit.Dp

class WindowInfo(
    val screenWidthInfo: WindowType,
    private val screenHeightInfo: WindowType,
    val screenWidth: Dp,
    val screenHeight: Dp
) {

    /**
     * Public accessor for the private height class; the width class is exposed directly as a
     * property instead.
     */
    fun getScreenHeightInfo(): WindowType {
        return screenHeightInfo
    }

    sealed class WindowType {
        object Compact : WindowType()

        object Medium : WindowType()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowInfo) return false

        if (screenWidthInfo != other.screenWidthInfo) return false
        if (screenHeightInfo != other.screenHeightInfo) return false
        if (screenWidth != other.screenWidth) return false
        if (screenHeight != other.screenHeight) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = screenWidthInfo.hashCode()
        result = 31 * result + screenHeightInfo.hashCode()
        result = 31 * result + screenWidth.hashCode()
        result = 31 * result + screenHeight.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowInfo(screenWidthInfo=$screenWidthInfo, screenHeightInfo=$screenHeightInfo, screenWidth=$screenWidth, screenHeight=$screenHeight)"
    }
}
