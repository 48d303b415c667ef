/*
 * Abstract base for operations that report to a Listener. Subclasses implement execute, and
 * callers choose run for the calling thread or start for a new thread. cancel is forwarded to
 * every entry in the inner operation list.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.base

import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil

internal abstract class BaseOperation<T>(var listener: Listener<T>) {
    private val innerOperations = ArrayList<BaseOperation<*>>()

    open fun cancel() {
        LogUtil.i("Cancelling operations")
        innerOperations.forEach { it.cancel() }
    }

    fun run() {
        LogUtil.i("Execute operation in the same thread")
        execute()
    }

    fun start() {
        LogUtil.i("Execute operation in a new thread")
        Thread { execute() }.start()
    }

    abstract fun execute()
}
