/*
 * Two-argument content callback for the activity's top bar. Unless the masked change bits equal 2
 * and composer.u() is true, it passes m_2.d().c(TopBarTheme) to u_2.a, together with an
 * AppTopBarNavigationIconContent built from the same tab flag and activity and wrapped by c_2.b.
 * In the other case it only calls composer.E().
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import i1.m_2
import k1.k1_2
import k1.k_2
import k1.n_2
import k1.u_2
import kotlin.jvm.internal.Lambda
import s1.c_2
import theme.TopBarTheme

internal class AppTopBarContent(
    private val isEquipmentTabSelected: k1_2<Boolean>,
    private val activity: SmallPartActivity
) : Lambda<Unit>(2), (k_2, Int) -> Unit {
    override fun invoke(composer: k_2, changed: Int) {
        // Example: changed = 6 gives 6 and 0xb = 2, so the body is bypassed only if composer.u()
        // is also true; changed = 1 gives 1, so the body always runs.
        if ((changed and 0xb) != 2 || !composer.u()) {
            if (n_2.I()) {
                n_2.U(
                    499442693,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.AppTopBar.<anonymous> (SmallPartActivity.kt:342)"
                )
            }
            u_2.a(
                m_2.d().c(TopBarTheme),
                c_2.b(
                    composer,
                    922818373,
                    true,
                    AppTopBarNavigationIconContent(isEquipmentTabSelected, activity)
                ),
                composer,
                56
            )
            if (n_2.I()) {
                n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
