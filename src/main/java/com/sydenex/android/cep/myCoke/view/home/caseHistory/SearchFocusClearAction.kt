/*
 * Keyboard-action callback for the search field. It ignores its scope argument and calls l_2.f on
 * the held focusManager with false.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.text.w_2
import androidx.compose.ui.focus.l_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import vm.v_2

internal class SearchFocusClearAction(
    private val focusManager: l_2
) : Lambda<v_2>(1), Function1<w_2, v_2> {

    override fun invoke(scope: w_2): v_2 {
        l_2.f(focusManager, false, 1, null)
        return v_2.a
    }
}
