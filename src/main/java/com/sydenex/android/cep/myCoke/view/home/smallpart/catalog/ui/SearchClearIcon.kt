/*
 * Draws the trailing R.drawable.ic_close_grey icon of the search field, described as "Clear search
 * text", only while textState differs from i0_2(""). Tapping it runs a new ClearSearchTextAction.
 * That action empties textState and passes an empty query to the view model's text handler and
 * search, in that order.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier

import b3.i0_2

import com.sydenex.android.cep.R

import hn.n_2

import k1.k1_2
import k1.k_2

import s2.e_2
import s2.f_2

/**
 * Trailing icon shown inside the search field.
 * Displays a clear button when there is text present.
 *
 * @param textState Current state holding the search query
 * @param activity The SmallPartActivity instance
 */
internal class SearchClearIcon(
    private val textState: k1_2<i0_2>, private val activity: SmallPartActivity
) : n_2<k_2, Int, Unit> {

    override fun invoke(p1: k_2, p2: Int) {
        val searchQuery = p1
        val p = p2

        // When p masked by 0xb equals 2 and searchQuery.u() is true, only searchQuery.E() runs and
        // the method returns before tracing or drawing. For example, p = 2 qualifies and p = 3
        // does not.
        if ((p and 0xb) == 2 && searchQuery.u()) {
            searchQuery.E()
            return
        }

        // U here and T at the end are both guarded by k1.n_2.I(), so they run together or not at
        // all.
        if (k1.n_2.I()) {
            k1.n_2.U(
                -751191078,
                p,
                -1,
                "com.sydenex.android.cep.myCoke.view.home.smallpart" +
                        ".catalog.ui.SmallPartActivity.SearchView.<anonymous>.<anonymous>.<anonymous> " +
                        "(SmallPartActivity.kt:419)"
            )
        }

        // The test compares whole i0_2 values with i0_2(""), not only their text strings.
        if (textState.value != i0_2("")) {
            r0.v_2.a(
                e_2.d(R.drawable.ic_close_grey, searchQuery, 0),
                "Clear search text",
                ClickableKt.c(
                    v_2.m(
                        Modifier,
                        0.0f,
                        0.0f,
                        f_2.a(R.dimen.padding_8, searchQuery, 0),
                        0.0f,
                        11,
                        null
                    ),
                    false,
                    null,
                    null,
                    ClearSearchTextAction(textState, activity),
                    7,
                    null
                ),
                null,
                null,
                0.0f,
                null,
                searchQuery,
                56,
                120
            )
        }

        if (k1.n_2.I()) {
            k1.n_2.T()
        }
    }
}
