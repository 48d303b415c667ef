/*
 * Item callback that picks between a "no results" message and activity.EmptyListView, based on the
 * search query held by the activity's view model. With a non-empty query, it builds a column
 * inline and places a single R.string.no_results text in it; the column is padded through v_2.m
 * with startPadding, h_2.n(250), endPadding and 0.0f. With a null or empty query, it delegates to
 * EmptyListView. Each branch opens its own composer.e key and closes all of its opens before the
 * shared n_2.T call.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import a3.b0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import com.sydenex.android.cep.R
import components.TextComponents
import e1.b3_2
import g3.j_2
import j3.h_2
import j3.w_2
import k1.e_2
import k1.i_2
import k1.k_2
import k1.n_2
import k1.q2_2
import k1.u3_2
import kotlin.jvm.internal.Lambda
import s2.f_2
import w0.b_2

internal class SmallPartEmptyItem(
    private val activity: SmallPartActivity
) : Lambda<Unit>(3), (b_2, k_2, Int) -> Unit {
    override fun invoke(item: b_2, composer: k_2, changed: Int) {
        if ((changed and 0x51) != 16 || !composer.u()) {
            if (n_2.I()) {
                n_2.U(
                    160899044,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui.SmallPartActivity.SmallPartCardRow.<anonymous>.<anonymous> (SmallPartActivity.kt:563)"
                )
            }
            // searchQuery.e() may give null; the elvis below treats null exactly like an empty
            // string, so both take the EmptyListView branch.
            val searchText: String? = SmallPartActivity.viewModelOf(activity).searchQuery.e()
            // A search with no matches shows the "no results" text, otherwise the empty list view
            if ((searchText ?: "").length > 0) {
                // Branch key for the non-empty case; the other branch uses 703689113, so the two
                // branches never share a key.
                composer.e(703687898)
                val modifier = c0_2.f(Modifier.a_5, 0.0f, 1, null)
                val startPadding = f_2.a(R.dimen.padding_16, composer, 0)
                val endPadding = f_2.a(R.dimen.padding_16, composer, 0)
                val paddedModifier = v_2.m(modifier, startPadding, h_2.n(250), endPadding, 0.0f, 8, null)
                val horizontalAlignment = x1.b_2.a.f()
                val verticalArrangement = d_2.a.b()
                // This branch makes four composer.e calls (703687898, -483455358, -1323940314,
                // 2058660585). The four composer.P calls at the end balance them, so adding or
                // removing a call here needs a matching change there.
                composer.e(-483455358)
                val measurePolicy = androidx.compose.foundation.layout.k_2.a(verticalArrangement, horizontalAlignment, composer, 54)
                composer.e(-1323940314)
                val compositeKeyHash = i_2.a(composer, 0)
                val localMap = composer.H()
                val nodeCompanion = g_2.a_5
                val factory = nodeCompanion.a()
                val materializer = androidx.compose.ui.layout.v_2.c(paddedModifier)
                // If composer.y() is not an e_2, i_2.c() runs before composer.t() starts the node.
                if (composer.y() !is e_2<*>) {
                    i_2.c()
                }
                composer.t()
                // composer.o() chooses between composer.B(factory) and composer.J(); the updater
                // calls below run in both cases.
                if (composer.o()) {
                    composer.B(factory)
                } else {
                    composer.J()
                }
                val updater = u3_2.a(composer)
                u3_2.c(updater, measurePolicy, nodeCompanion.e())
                u3_2.c(updater, localMap, nodeCompanion.g())
                val setCompositeKeyHash = nodeCompanion.b()
                // The key hash is written only when updater.o() is true or updater.f() differs
                // from compositeKeyHash; an unchanged hash is not written again.
                if (updater.o() || updater.f() != compositeKeyHash) {
                    updater.K(compositeKeyHash)
                    updater.m(compositeKeyHash, setCompositeKeyHash)
                }
                materializer.invoke(q2_2.a(q2_2.b(composer)), composer, 0)
                composer.e(2058660585)
                val columnScope = v0.f_2.a
                val noResultsText = s2.h_2.a(R.string.no_results, composer, 0)
                val textColor = s2.b_2.a(R.color.black, composer, 0)
                val fontWeight = b0_2.e.d()
                val fontFamily = TextComponents.getFontFamily()
                val lineHeight = w_2.e(24)
                val textAlign = j_2.b.a()
                // The text is R.string.no_results in R.color.black, sized by R.dimen.font_size_14,
                // with line height w_2.e(24), weight b0_2.e.d(), the font family from
                // TextComponents and alignment j_2.h(textAlign).
                b3_2.b(
                    noResultsText,
                    null,
                    textColor,
                    w_2.d(f_2.a(R.dimen.font_size_14, composer, 0)),
                    null,
                    fontWeight,
                    fontFamily,
                    0L,
                    null,
                    j_2.h(textAlign),
                    lineHeight,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1769472,
                    6,
                    129426
                )
                // Closing order must stay P, Q, P, P, P, matching the opens above in reverse.
                composer.P()
                composer.Q()
                composer.P()
                composer.P()
                composer.P()
            } else {
                composer.e(703689113)
                // This branch opens only 703689113, so the single composer.P after EmptyListView
                // is enough to balance it.
                activity.EmptyListView(composer, 8)
                composer.P()
            }
            if (n_2.I()) {
                n_2.T()
            }
        } else {
            composer.E()
        }
    }
}
