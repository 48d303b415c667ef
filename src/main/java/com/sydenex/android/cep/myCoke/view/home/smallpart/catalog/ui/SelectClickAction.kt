/*
 * Click callback that sets flag to true and then calls callback.a with the value from b_2.a.a(),
 * in that order.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.runtime.MutableState

import i2.a_2
import i2.b_2

internal class SelectClickAction(
    private val flag: MutableState<Boolean>,
    private val callback: a_2
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        flag.value = true
        callback.a(b_2.a.a())
    }
}
