/*
 * Inner content that AppTopBarContent wraps. It hands g1_2.a a new AppTopBarBackAction as the
 * first argument and SmallPartActivitySingletons.navigationIcon as the fifth, so the tab check
 * happens when that action is invoked, not while this body runs.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import composables.SmallPartActivitySingletons
import e1.g1_2
import k1.k1_2
import k1.k_2
import k1.n_2
import kotlin.jvm.internal.Lambda

internal class AppTopBarNavigationIconContent(
    private val isEquipmentTabSelected: k1_2<Boolean>,
    private val activity: SmallPartActivity
) : Lambda<Unit>(2), (k_2, Int) -> Unit {
    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.u()) {
            if (n_2.I()) {
                // This key, 922818373, is the same one AppTopBarContent passes to c_2.b when it
                // wraps this lambda; keep the two in step if either changes.
                n_2.U(
                    922818373,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.AppTopBar.<anonymous>.<anonymous> (SmallPartActivity.kt:343)"
                )
            }
            // A fresh AppTopBarBackAction is built on every run of this body, and it reads
            // isEquipmentTabSelected.value only when invoked.
            g1_2.a(
                AppTopBarBackAction(isEquipmentTabSelected, activity),
                null,
                false,
                null,
                SmallPartActivitySingletons.navigationIcon,
                composer,
                24576,
                14
            )
            if (n_2.I()) {
                n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
