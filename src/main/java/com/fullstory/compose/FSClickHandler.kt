/*
 * Wraps a click callback as a function, reporting the click to __fullstory_onClick with its
 * modifier before running onClick.
 */
package com.fullstory.compose

import androidx.compose.ui.Modifier

internal class FSClickHandler(val modifier: Modifier, val onClick: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        __fullstory_onClick(modifier, false)
        onClick()
    }
}
