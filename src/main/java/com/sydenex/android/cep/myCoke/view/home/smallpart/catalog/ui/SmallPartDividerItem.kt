/*
 * Item callback that, while showLoadingOverlay is true, passes a white box modifier to a0_2.a.
 * When the flag is false, this item emits nothing at all.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.ui.Modifier
import com.sydenex.android.cep.R
import j3.h_2
import k1.k1_2
import k1.k_2
import k1.n_2
import kotlin.jvm.internal.Lambda
import v0.a0_2
import w0.b_2

internal class SmallPartDividerItem(
    private val showLoadingOverlay: k1_2<Boolean>
) : Lambda<Unit>(3), (b_2, k_2, Int) -> Unit {
    override fun invoke(item: b_2, composer: k_2, changed: Int) {
        if ((changed and 0x51) != 16 || !composer.u()) {
            if (n_2.I()) {
                n_2.U(
                    -1580219155,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.SmallPartCardRow.<anonymous>.<anonymous> (SmallPartActivity.kt:599)"
                )
            }
            // The flag is read on every run of this body, so setting it back to false stops the
            // call to a0_2.a on the next run.
            if (showLoadingOverlay.value) {
                // The modifier is built inside out: Modifier.a_5 goes through c0_2.i with
                // h_2.n(250), then c0_2.h(…, 0.0f, 1, null), then c_2.b with R.color.white.
                a0_2.a(c_2.b(c0_2.h(c0_2.i(Modifier.a_5, h_2.n(250)), 0.0f, 1, null), s2.b_2.a(R.color.white, composer, 0), null, 2, null), composer, 0)
            }
            if (n_2.I()) {
                n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
