/*
 * Provides one shared (Boolean) -> Unit that ignores its argument, true or false alike.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import kotlin.jvm.internal.Lambda

internal object EmptyBooleanCallback : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // intentionally empty
    }
}
