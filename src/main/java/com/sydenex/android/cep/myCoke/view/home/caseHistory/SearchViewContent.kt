/*
 * Builds the case-number search field from the shared text state and wires its callbacks to the
 * other handlers in this package. Edits go through SearchTextChangeHandler, focus changes through
 * SearchFocusChangeHandler, the keyboard action through SearchFocusClearAction, and the trailing
 * slot through SearchClearButtonContent. The field shows the state's value read at this
 * composition. Because SearchTextChangeHandler can reject an edit, the shown text changes only
 * when the state does. The placeholder and input styles share font family, weight, size and line
 * height; only their colors differ.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import a3.b0_2

import androidx.compose.foundation.c_2
import androidx.compose.foundation.text.x_2
import androidx.compose.foundation.text.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.l_2
import androidx.compose.ui.text.input.KeyboardType

import b1.h_2

import b3.i0_2

import com.sydenex.android.cep.R

import fc.g_2

import g8.i_2

import hn.n_2

import j3.w_2

import k1.k1_2
import k1.k_2

import kotlin.jvm.internal.Lambda

import s2.f_2

import vm.v_2

internal class SearchViewContent(
    private val textState: k1_2<i0_2>,
    private val focusManager: l_2,
    private val focusedState: k1_2<Boolean>,
    private val activity: CaseHistoryActivity
) : Lambda<v_2>(2), n_2<k_2, Int, v_2> {
    override fun invoke(composer: k_2, changed: Int): v_2 {
        // (changed and 0xb) == 2 holds for changed = 2 or 6, not 3 or 4. Only then, and when
        // composer.u() is true, is the body replaced by composer.E().
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.E()
        } else {
            if (k1.n_2.I()) {
                k1.n_2.U(
                    -952013473,
                    changed,
                    -1,
                    "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.SearchView.<anonymous> (CaseHistoryActivity.kt:1038)"
                )
            }

            val textFieldValue = textState.getValue()
            // SearchFocusClearAction receives the focusManager passed in by the caller, not one
            // looked up here.
            val keyboardActions = x_2(SearchFocusClearAction(focusManager))
            val keyboardOptions = y_2.c(
                y_2.e.a(),
                0,
                false,
                KeyboardType.Companion.d(),
                0,
                null,
                27,
                null
            )
            val placeholderFontFamily = i_2.F()
            val fontWeights = b0_2.e
            val placeholderFontWeight = fontWeights.d()
            val placeholderColor = s2.b_2.a(R.color.secondary_gray_50, composer, 0)
            // Line height is read from font_size_14 while font size below comes from font_size_12,
            // so each line is taller than the text by the difference between those dimensions.
            val placeholderLineHeight = w_2.d(f_2.a(R.dimen.font_size_14, composer, 0))
            val placeholderFontSize = w_2.d(f_2.a(R.dimen.font_size_12, composer, 0))
            val placeholderStyle = v2.w_2(
                placeholderColor, placeholderFontSize, placeholderFontWeight, null, null, placeholderFontFamily,
                null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                placeholderLineHeight, null, null, null, 0, 0, null, 16646104, null
            )
            val inputFontFamily = i_2.F()
            val inputFontWeight = fontWeights.d()
            val inputLineHeight = w_2.d(f_2.a(R.dimen.font_size_14, composer, 0))
            val inputFontSize = w_2.d(f_2.a(R.dimen.font_size_12, composer, 0))
            val inputColor = s2.b_2.a(R.color.black, composer, 0)
            // The same parameters as placeholderStyle except the color, which is black here
            // instead of secondary_gray_50.
            val inputStyle = v2.w_2(
                inputColor, inputFontSize, inputFontWeight, null, null, inputFontFamily,
                null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                inputLineHeight, null, null, null, 0, 0, null, 16646104, null
            )
            // The background uses outlet_list_header_color with a shape built from margin_8. The
            // focus handler is wrapped around that background modifier and writes to focusedState.
            val modifier = androidx.compose.ui.focus.c_2.a(
                c_2.a(
                    Modifier.a_5,
                    s2.b_2.a(R.color.outlet_list_header_color, composer, 0),
                    h_2.d(f_2.a(R.dimen.margin_8, composer, 0))
                ),
                SearchFocusChangeHandler(focusedState, activity)
            )
            val hint = s2.h_2.a(R.string.search_case_number, composer, 0)

            // SearchTextChangeHandler and SearchClearButtonContent hold the same textState that
            // supplied textFieldValue, so edits and clears both flow back through that one state.
            i_2.y(
                placeholderStyle,
                null,
                keyboardOptions,
                keyboardActions,
                true,
                0,
                null,
                textFieldValue,
                SearchTextChangeHandler(activity, textState),
                inputStyle,
                modifier,
                g_2.a_5.d(),
                s1.c_2.b(
                    composer,
                    -370989641,
                    true,
                    SearchClearButtonContent(textState, activity)
                ),
                hint,
                composer,
                24576,
                432,
                98
            )

            if (k1.n_2.I()) {
                k1.n_2.T()
            }
        }
        return v_2.a
    }
}
