/*
 * Builds the search text field for a row. The field shows textState.value and sends each edit to
 * SearchValueListener, which stores it and reruns the view model search. The keyboard action drops
 * focus through ClearFocusOnAction, and focus changes go to SearchFocusListener, which updates
 * hasText. The trailing slot holds SearchClearIcon, sharing the same textState and activity, so
 * typing and clearing act on one state.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import a3.b0_2

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

import b1.h_2

import b3.i0_2

import com.sydenex.android.cep.R

import g8.i_2

import hn.n_2

import j3.w_2

import k1.k1_2
import k1.k_2

import s2.f_2

import v0.x_2

/**
 * Search field content with a clear button.
 *
 * Clears focus on the IME action and reports focus changes to [hasText].
 *
 * @param textState Current search query state
 * @param rowScope Row layout scope for the search row
 * @param focusState Focus manager for the search field
 * @param hasText State updated on focus changes
 * @param activity The SmallPartActivity instance
 */
internal class SearchView(
    private val textState: k1_2<i0_2>,
    private val rowScope: x_2,
    private val focusState: FocusManager,
    private val hasText: k1_2<Boolean>, private val activity: SmallPartActivity
) : n_2<k_2, Int, Unit> {

    override fun invoke(p1: k_2, p2: Int) {
        val searchQuery = p1
        val p = p2

        // When p masked by 0xb equals 2 and searchQuery.u() is true, only searchQuery.E() runs and
        // nothing is drawn. For example, p = 2 qualifies and p = 10 does not.
        if ((p and 0xb) == 2 && searchQuery.u()) {
            searchQuery.E()
            return
        }

        // U here and T at the end are both guarded by k1.n_2.I(), so they run together or not at
        // all.
        if (k1.n_2.I()) {
            k1.n_2.U(
                -1374592206,
                p,
                -1,
                "com.sydenex.android.cep.myCoke.view.home.smallpart" +
                        ".catalog.ui.SmallPartActivity.SearchView.<anonymous>.<anonymous> (SmallPartActivity.kt:381)"
            )
        }

        val searchQueryText = textState.value
        // A new KeyboardActions wrapping ClearFocusOnAction is built on every call.
        val keyboardActions = KeyboardActions(ClearFocusOnAction(focusState))
        val fontFamily = i_2.F()
        val fontWeights = b0_2.e
        val fontWeight = fontWeights.d()
        val grayColor = s2.b_2.a(R.color.secondary_gray_50, searchQuery, 0)
        val font_size_14 = w_2.d(f_2.a(R.dimen.font_size_14, searchQuery, 0))
        val font_size_12 = w_2.d(f_2.a(R.dimen.font_size_12, searchQuery, 0))
        val grayTextStyle = v2.w_2(
            grayColor, font_size_12, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L,
            null, null, null, 0, 0, font_size_14, null, null, null, 0, 0, null, 16646104, null
        )
        // The second style repeats the lookups of the first; only its color differs, black instead
        // of secondary_gray_50.
        val fontFamily2 = i_2.F()
        val fontWeight2 = fontWeights.d()
        val font_size_14_2 = w_2.d(f_2.a(R.dimen.font_size_14, searchQuery, 0))
        val font_size_12_2 = w_2.d(f_2.a(R.dimen.font_size_12, searchQuery, 0))
        val blackColor = s2.b_2.a(R.color.black, searchQuery, 0)
        val blackTextStyle = v2.w_2(
            blackColor, font_size_12_2, fontWeight2, null, null, fontFamily2, null, 0L, null, null, null, 0L,
            null, null, null, 0, 0, font_size_14_2, null, null, null, 0, 0, null, 16646104, null
        )
        // The container modifier is built from rowScope with 1.0f, outlet_list_header_color,
        // margin_8 and j3.h_2.n(2), and SearchFocusListener is applied last.
        val searchContainerModifier = androidx.compose.ui.focus.c_2.a(
            v_2.i(
                c_2.a(
                    x_2.c(rowScope, Modifier, 1.0f, false, 2, null),
                    s2.b_2.a(R.color.outlet_list_header_color, searchQuery, 0),
                    h_2.d(f_2.a(R.dimen.margin_8, searchQuery, 0))
                ),
                j3.h_2.n(2)
            ),
            SearchFocusListener(hasText, activity)
        )
        // The placeholder text comes from R.string.search_parts.
        val placeholder = s2.h_2.a(R.string.search_parts, searchQuery, 0)

        // The trailing slot uses key -751191078, the same number SearchClearIcon passes to its own
        // trace call.
        i_2.y(
            grayTextStyle,
            null,
            null,
            keyboardActions,
            true,
            0,
            null,
            searchQueryText,
            SearchValueListener(textState, activity),
            blackTextStyle,
            searchContainerModifier,
            ve.a_2.a_5.i(),
            s1.c_2.b(
                searchQuery,
                -751191078,
                true,
                SearchClearIcon(textState, activity)
            ),
            placeholder,
            searchQuery,
            24576,
            432,
            102
        )

        if (k1.n_2.I()) {
            k1.n_2.T()
        }
    }
}
