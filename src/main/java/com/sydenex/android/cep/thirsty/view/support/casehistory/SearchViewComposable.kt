/*
 * Renders the case-number search field. The typed value is kept in the caller's searchText state,
 * and focus is tracked in the caller's searchFocused state. Each edit goes through
 * onSearchValueChanged, which accepts text only up to the view model's maximum length and then
 * starts a search for the selected outlet. Focus changes go through onSearchFocusChanged. The Done
 * key clears focus through the FocusManager, which in turn triggers the focus handler.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.SearchBarTextField
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily

internal class SearchViewComposable(
    private val searchText: MutableState<TextFieldValue>,
    private val focusManager: FocusManager,
    private val searchFocused: MutableState<Boolean>,
    private val activity: CaseHistoryActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading searchText.value here makes the field recompose whenever the state is replaced.
        val search = searchText.value
        // Clearing focus on Done leads onFocusChanged to run with hasFocus false.
        val keyboardActions = KeyboardActions(onDone = {
            clearFocusOnDone(focusManager, this)
        })
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        )
        // The hint style and the text style differ only in color. Both take the raw font_size_12
        // and font_size_14 dimension values and use those numbers as sp.
        val hintStyle = TextStyle(
            color = colorResource(id = R.color.secondary_gray_50),
            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = defaultFontFamily,
            lineHeight = dimensionResource(id = R.dimen.font_size_14).value.sp,
        )
        val textStyle = TextStyle(
            color = colorResource(id = R.color.black),
            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = defaultFontFamily,
            lineHeight = dimensionResource(id = R.dimen.font_size_14).value.sp,
        )
        SearchBarTextField(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.outlet_list_header_color),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_8))
                )
                .onFocusChanged {
                    onSearchFocusChanged(searchFocused, activity, it)
                },
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            value = search,
            onValueChange = { value ->
                onSearchValueChanged(activity, searchText, value)
            },
            hintTextColor = hintStyle,
            leadingIcon = searchIconLambda,
            trailingIcon = searchButtonLambda(searchText, activity),
            hintText = stringResource(id = R.string.search_case_number),
        )
    }
    companion object {

        private fun onSearchValueChanged(
            activity: CaseHistoryActivity,
            searchText: MutableState<TextFieldValue>,
            value: TextFieldValue
        ) {
            // Edits longer than the limit are dropped. For example, with a limit of 10, an
            // 11-character value leaves searchText unchanged, and no search runs.
            if (value.text.length <= activity.viewModel().searchMaxLength().intValue) {
                searchText.value = value
                activity.viewModel()
                    .searchCases(
                        value.text,
                        activity.selectedOutlet()
                    )
                // This runs after every accepted edit, once the search has been started, and
                // resets the activity's search text to an empty string.
                activity.updateSearchText("")
            }
        }

        private fun onSearchFocusChanged(
            searchFocused: MutableState<Boolean>,
            activity: CaseHistoryActivity,
            it: FocusState
        ) {
            // Gaining focus always sets searchFocused to true.
            if (it.hasFocus) {
                searchFocused.value = true
            } else if (!it.hasFocus) {
                // On losing focus, searchFocused becomes false only when the view model's query is
                // null or empty. A non-empty query keeps the field marked as focused.
                val searchString = activity.viewModel().searchQuery().value
                if ((searchString ?: "").isEmpty()) {
                    searchFocused.value = false
                }
            }
        }

        /**
         * Clears focus from whichever element currently holds it.
         */
        private fun clearFocusOnDone(
            focusManager: FocusManager,
            it: KeyboardActionScope
        ) {
            focusManager.clearFocus()
        }
    }
}
