/*
 * Adapts a Kotlin function to the lifecycle Observer interface and bases equality on the wrapped
 * function.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to the wrapped function.
internal class FunctionObserver<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }


    override fun onChanged(value: T) {
        function.invoke(value)
    }


    /**
     * Two wrappers around the same function are equal and share a hashCode, so lookups by equality
     * find either one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

}
