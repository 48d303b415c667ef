/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer: each value that onChanged
 * receives is passed straight to the function.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) = function.invoke(value)

    /**
     * Two adapters are equal, and hash alike, when they wrap equal functions, whichever wrapper
     * instance holds them.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
