/*
 * Lambda run on a constraint scope that makes three calls, each pairing a value from the scope
 * with one from scope.d() and passing 0f twice.
 */
package com.sydenex.android.cep.myCoke.view.home.est.createticket

import m3.b0_2
import m3.e_2
import m3.v_2

internal val ConstraintsBlock = { scope: e_2 ->
    v_2.a_2.a(
        scope.e(),
        scope.d().d(),
        0f,
        0f,
        6,
        null
    )
    v_2.a_2.a(
        scope.b(),
        scope.d().a(),
        0f,
        0f,
        6,
        null
    )
    b0_2.a_2.a(
        scope.c(),
        scope.d().b(),
        0f,
        0f,
        6,
        null
    )
    Unit
}
