/*
 * Returns a new b_2 on every call; no instance is kept or shared.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import kotlin.jvm.internal.Lambda

import ve.b_2

internal object DefaultStateFactory : Lambda<b_2>(0), () -> b_2 {
    override fun invoke(): b_2 = b_2()
}
