/*
 * Writes every Boolean it receives into the held k1_2 state, overwriting the previous value even
 * when it is unchanged.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import k1.k1_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BooleanStateSetter(
    private val state: k1_2<Boolean>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
