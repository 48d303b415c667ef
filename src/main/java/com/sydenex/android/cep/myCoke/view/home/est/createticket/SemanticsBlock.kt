/*
 * Applies the held semantics value to each receiver it is called with, through a0_2.a.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import m3.a0_2
import m3.y_2
import t2.q

class SemanticsBlock(
    private val semantics: y_2
) : (q) -> Unit {
    override fun invoke(receiver: q) {
        a0_2.a(receiver, semantics)
    }
}
