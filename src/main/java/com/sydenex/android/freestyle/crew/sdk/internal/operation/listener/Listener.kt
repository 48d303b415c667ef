/*
 * Callback contract with separate paths for a typed result and a FreestyleCrewError; contravariant
 * in T.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.operation.listener

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError

abstract class Listener<in T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(error: FreestyleCrewError)
}
