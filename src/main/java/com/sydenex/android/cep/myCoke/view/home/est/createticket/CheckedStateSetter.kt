/*
 * Writes each Boolean it receives into the held state, replacing the previous value.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import k1.k1_2

internal class CheckedStateSetter(
    private val state: k1_2<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        state.value = p1
    }
}
