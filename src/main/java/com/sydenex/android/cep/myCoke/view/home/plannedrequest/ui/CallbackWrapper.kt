/*
 * Forwards invoke to the held no-argument callback one time, adding no work before or after it.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CallbackWrapper(
    private val callback: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        callback.invoke()
    }
}
