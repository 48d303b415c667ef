package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.lifecycle.Observer

class ObserverFunctionAdapter(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Adapters wrapping the same function are equal, so an observer can be removed by its function.
    override fun equals(other: Any?): Boolean =
        other is ObserverFunctionAdapter && function == other.function

    /**
     * Hashing the wrapped function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()

}
