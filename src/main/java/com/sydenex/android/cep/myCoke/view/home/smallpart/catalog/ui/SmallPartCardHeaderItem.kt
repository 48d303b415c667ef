/*
 * Three-argument item callback that renders the list header by passing the current
 * titleState.value to SmallPartActivity.callListHeader.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import k1.k_2
import k1.n_2
import k1.p3_2
import kotlin.jvm.internal.Lambda
import w0.b_2

internal class SmallPartCardHeaderItem(
    private val activity: SmallPartActivity,
    private val titleState: p3_2<String>
) : Lambda<Unit>(3), (b_2, k_2, Int) -> Unit {
    override fun invoke(item: b_2, composer: k_2, changed: Int) {
        // 0x51 selects bits 0, 4 and 6. The header is bypassed for composer.E() only when they
        // equal 16 (bit 4 alone) and composer.u() is true.
        if ((changed and 0x51) != 16 || !composer.u()) {
            if (n_2.I()) {
                n_2.U(
                    -407797908,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.SmallPartCardRow.<anonymous>.<anonymous> (SmallPartActivity.kt:529)"
                )
            }
            SmallPartActivity.callListHeader(activity, titleState.value, composer, 64)
            if (n_2.I()) {
                n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
