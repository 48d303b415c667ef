package com.sydenex.android.cep.thirsty.view.est.createticket

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Define the class CreateTicketObserver, an implementation of the [Observer] interface
 * responsible for observing changes in the LiveData.
 *
 * [function] A function invoked with each value emitted by the LiveData that this CreateTicketObserver observes.
 */
class CreateTicketObserver(
    private val function: (object_List: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hash both come from the wrapped function, so two observers around the same
     * function instance count as the same observer.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
