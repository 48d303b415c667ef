/*
 * Item callback that first calls i0_2.a with R.color.dispenser_header and R.dimen.size_1, then
 * builds a white, padded row inline. The row holds one StyledText: R.string.catalog_results_plural
 * formatted with the number of states. The node is built in the same order as in
 * SmallPartEmptyItem: a measure policy, a composite key hash and a local map, then node creation,
 * the updater writes and the materializer, followed by the content and the closing calls.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import a3.b0_2
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState
import components.TextComponents
import e1.i0_2
import j3.w_2
import k1.e_2
import k1.i_2
import k1.k_2
import k1.n_2
import k1.q2_2
import k1.u3_2
import kotlin.jvm.internal.Lambda
import s2.f_2
import s2.h_2
import v0.x_2
import v0.y_2
import w0.b_2

internal class SmallPartResultsCountItem(
    private val states: List<SmallPartUiState>
) : Lambda<Unit>(3), (b_2, k_2, Int) -> Unit {
    override fun invoke(item: b_2, composer: k_2, changed: Int) {
        if ((changed and 0x51) != 16 || !composer.u()) {
            if (n_2.I()) {
                n_2.U(
                    -1786831389,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.SmallPartCardRow.<anonymous>.<anonymous> (SmallPartActivity.kt:535)"
                )
            }
            i0_2.a(
                null,
                s2.b_2.a(R.color.dispenser_header, composer, 0),
                f_2.a(R.dimen.size_1, composer, 0),
                0.0f,
                composer,
                0,
                9
            )
            val modifierCompanion = Modifier.a_5
            // The row modifier chains c0_2.h, then c_2.b with R.color.white, then v_2.j with
            // R.dimen.padding_16 and R.dimen.padding_12.
            val modifier = v_2.j(
                c_2.b(
                    c0_2.h(modifierCompanion, 0.0f, 1, null),
                    s2.b_2.a(R.color.white, composer, 0),
                    null,
                    2,
                    null
                ),
                f_2.a(R.dimen.padding_16, composer, 0),
                f_2.a(R.dimen.padding_12, composer, 0)
            )
            val list = states
            // Key 693286680 is the first of three composer.e opens in this item, with -1323940314
            // and 2058660585; the three composer.P calls at the end balance them.
            composer.e(693286680)
            val horizontalArrangement = d_2.a.f()
            val alignment = x1.b_2.a
            val measurePolicy = a0_2.a(horizontalArrangement, alignment.k(), composer, 0)
            composer.e(-1323940314)
            val compositeKeyHash = i_2.a(composer, 0)
            val localMap = composer.H()
            val nodeCompanion = g_2.a_5
            val factory = nodeCompanion.a()
            val materializer = androidx.compose.ui.layout.v_2.c(modifier)
            // If composer.y() is not an e_2, i_2.c() runs before composer.t() starts the node.
            if (composer.y() !is e_2<*>) {
                i_2.c()
            }
            composer.t()
            if (composer.o()) {
                composer.B(factory)
            } else {
                composer.J()
            }
            val updater = u3_2.a(composer)
            u3_2.c(updater, measurePolicy, nodeCompanion.e())
            u3_2.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is rewritten only when updater.o() is true or the stored updater.f()
            // differs from compositeKeyHash.
            if (updater.o() || updater.f() != compositeKeyHash) {
                updater.K(compositeKeyHash)
                updater.m(compositeKeyHash, setCompositeKeyHash)
            }
            materializer.invoke(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val rowScope: x_2 = y_2.a
            // list.size is the only format argument, so 3 states format the string with 3 and an
            // empty list formats it with 0.
            val resultsText = h_2.b(R.string.catalog_results_plural, arrayOf<Any>(list.size), composer, 64)
            val fontSize = w_2.d(f_2.a(R.dimen.font_size_12, composer, 0))
            val textColor = s2.b_2.a(R.color.mc_grey_8, composer, 0)
            val fontWeight = b0_2.e.c()
            val lineHeight = w_2.d(f_2.a(R.dimen.size_16, composer, 0))
            // The text modifier is rowScope.d applied to x_2.c(rowScope, Modifier.a_5, 1.0f,
            // false, …) with alignment.h(). The text uses weight b0_2.e.c(), size font_size_12,
            // colour mc_grey_8 and line height size_16.
            TextComponents.StyledText(
                rowScope.d(x_2.c(rowScope, modifierCompanion, 1.0f, false, 2, null), alignment.h()),
                resultsText,
                fontWeight,
                0,
                fontSize,
                null,
                textColor,
                lineHeight,
                null,
                0,
                0,
                null,
                null,
                composer,
                384,
                0,
                7976
            )
            // Closing order P, Q, P, P matches the three composer.e opens and composer.t() above;
            // keep it in step with them.
            composer.P()
            composer.Q()
            composer.P()
            composer.P()
            if (n_2.I()) {
                n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
