/*
 * Wraps a long-click callback, passing true to __fullstory_onClick before running onLongClick,
 * where the plain click handler passes false.
 */
package com.fullstory.compose

import androidx.compose.ui.Modifier

internal class FSLongClickHandler(val modifier: Modifier, val onLongClick: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        __fullstory_onClick(modifier, true)
        onLongClick()
    }
}
