/*
 * Passes each q node it is invoked with, together with the held y_2 value, to a0_2.a.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import m3.a0_2
import m3.y_2
import t2.q

class SemanticsBlock(
    private val semantics: y_2
) : Lambda<Unit>(1), Function1<q, Unit> {

    override fun invoke(node: q) {
        a0_2.a(node, semantics)
    }
}
