/*
 * A zero-argument wrapper that forwards a click to the onClick it was built with and returns
 * v_2.a. ExploreMoreButton keeps one per onClick.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import vm.v_2

internal class ExploreMoreClickAction(private val onClick: Function0<v_2>) : Lambda<v_2>(0), Function0<v_2> {
    override fun invoke(): v_2 {
        onClick.invoke()
        return v_2.a
    }
}
