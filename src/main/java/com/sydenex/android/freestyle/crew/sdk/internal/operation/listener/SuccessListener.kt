/*
 * Callback contract carrying only a success result, with no error path.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.listener

abstract class SuccessListener<T> {
    abstract fun onSuccess(result: T)
}
