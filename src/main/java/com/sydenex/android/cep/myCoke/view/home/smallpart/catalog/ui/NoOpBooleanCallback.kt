/*
 * One shared Function1 that accepts any Boolean and returns without doing anything.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object NoOpBooleanCallback : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {}
}
