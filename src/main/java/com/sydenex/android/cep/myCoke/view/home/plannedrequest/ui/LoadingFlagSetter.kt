/*
 * One-argument lambda that writes each Boolean it receives into the held k1_2 holder through
 * setValue. TicketScreenLambda hands it to TicketStateContent.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import k1.k1_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LoadingFlagSetter(
    private val loading: k1_2<Boolean>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        loading.setValue(value)
    }
}
