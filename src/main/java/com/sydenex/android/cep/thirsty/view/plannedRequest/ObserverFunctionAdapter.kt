/*
 * Wraps a lambda taking a nullable value as a LiveData Observer, passing each change to it and
 * comparing adapters by the wrapped lambda.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: ((T?) -> Unit)) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T?) {
        function(t)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Adapters around the same lambda instance compare equal, matching the hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
