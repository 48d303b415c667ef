/*
 * Wraps a Boolean MutableState as a (Boolean) -> Unit callback, so each invoke writes its argument
 * straight into that state.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.runtime.MutableState

internal class CartFlagSetter(private val flag: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        setFlag(visible)
    }

    private fun setFlag(visible: Boolean) {
        flag.value = visible
    }
}
