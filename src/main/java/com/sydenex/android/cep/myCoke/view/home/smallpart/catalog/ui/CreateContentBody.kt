/*
 * Supplies the body lambda that draws SmallPartActivity's top bar, passing the
 * shouldNavigateBackFromParent state straight through.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import hn.n_2

import k1.k1_2
import k1.k_2

import kotlin.jvm.internal.Lambda

internal class CreateContentBody(
    private val activity: SmallPartActivity,
    private val shouldNavigateBackFromParent: k1_2<Boolean>
) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {

    override fun invoke(p1: k_2, p2: Int) {
        if (p2 and 11 != 2 || !p1.u()) {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -90831885,
                    p2,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.CreateContentActivity.<anonymous>.<anonymous> (SmallPartActivity.kt:230)"
                )
            }

            // Runs only when (p2 and 11) is not 2 or p1.u() is false, calling AppTopBar with p1
            // and the fixed value 70; otherwise p1.E() is called.
            activity.AppTopBar(shouldNavigateBackFromParent, p1, 70)
            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        } else {
            p1.E()
        }
    }
}
