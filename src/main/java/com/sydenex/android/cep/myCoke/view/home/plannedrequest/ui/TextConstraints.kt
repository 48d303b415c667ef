/*
 * Stateless singleton passed to scope.d in ContentLambda. On each call it pairs parent.e() and
 * parent.b() with parent.d().d() and parent.d().a() through v_2.a_2.a, and pairs parent.c() with
 * parent.d().b() through b0_2.a_2.a.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import m3.b0_2
import m3.e_2
import m3.v_2

internal object TextConstraints : Lambda<Unit>(1), Function1<e_2, Unit> {
    override fun invoke(parent: e_2) {
        v_2.a_2.a(parent.e(), parent.d().d(), 0f, 0f, 6, null)
        v_2.a_2.a(parent.b(), parent.d().a(), 0f, 0f, 6, null)
        b0_2.a_2.a(parent.c(), parent.d().b(), 0f, 0f, 6, null)
    }
}
