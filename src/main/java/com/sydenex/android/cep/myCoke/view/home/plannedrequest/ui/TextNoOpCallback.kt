/*
 * A single shared string callback that discards every value passed to it.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.internal.Lambda

internal object TextNoOpCallback : Lambda<Unit>(1), (String) -> Unit {
    @Override
    override fun invoke(value: String) {
        accept(value)
    }

    fun accept(it: String) {}

}
