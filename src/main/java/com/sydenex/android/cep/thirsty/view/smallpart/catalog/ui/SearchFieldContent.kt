/*
 * Builds the catalog's search bar, a single-line SearchBarTextField whose text lives in
 * queryState. Each edit writes queryState, then passes the text to the activity's view model
 * through setSearchQuery and applySearch. A close icon, shown only while the value is not empty,
 * resets both the local state and the view-model query to "". Focus changes drive focusedState:
 * gaining focus sets it true, and losing focus sets it false only when the view model's stored
 * query is null or empty. The keyboard Done action just clears focus, so the same focus rule then
 * applies.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.SearchBarTextField
import com.sydenex.android.cep.base.infrastructure.components.defaultFontFamily

/**
 * queryState and focusedState are shared with the caller, so writes here recompose whoever reads
 * them; rowScope is needed only to reach weight.
 */
class SearchFieldContent(
    private val  queryState: MutableState<TextFieldValue>,
    private val  focusManager: FocusManager,
    private val rowScope :RowScope,
    private val  focusedState: MutableState<Boolean>,private val smallPartActivity: SmallPartActivity){
    @Composable
    operator fun invoke(){
        SearchBarTextField(
            value = queryState.value,
            keyboardActions = KeyboardActions(onDone = { clearFocusOnDone(focusManager)}),
            singleLine = true,
            placeholderTextStyle = TextStyle(
                color = colorResource(id = R.color.secondary_gray_50),
                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = defaultFontFamily,
                lineHeight = dimensionResource(id = R.dimen.font_size_14).value.sp
            ),
            textStyle = TextStyle(
                color = colorResource(id = R.color.black),
                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = defaultFontFamily,
                lineHeight = dimensionResource(id = R.dimen.font_size_14).value.sp
            ),
            modifier = with(rowScope){
                // with(rowScope) gives access to weight(1f), so the field takes the row width its
                // siblings leave. The background comes before padding, so the 2dp padding sits
                // inside the rounded background.
                Modifier
                    .weight(1f)
                    .background(
                        colorResource(id = R.color.outlet_list_header_color),
                        RoundedCornerShape(dimensionResource(id = R.dimen.margin_8))
                    )
            }
                .padding(2.dp)
                .onFocusChanged {
                    // This is called on every focus change, including the loss of focus caused by
                    // the Done action.
                    onSearchFocusChanged(focusedState, smallPartActivity, it)
                },
            placeholder = stringResource(id = R.string.search_parts),
            leadingIcon = `ComposableSingletons$SmallPartActivityKt`.getSearchIcon(),
            onValueChange = {
                onSearchValueChanged(queryState, smallPartActivity, it)
            },
            trailingIcon = {
                if (queryState.value != TextFieldValue("")) {
                    // Compares against the whole TextFieldValue, so the icon appears as soon as
                    // any text is typed.
                    Image(
                        painterResource(id = R.drawable.ic_close_grey),
                        contentDescription = "Clear search text",
                        modifier = Modifier
                            .padding(
                                0.dp,
                                0.dp,
                                dimensionResource(id = R.dimen.padding_8),
                                0.dp
                            )
                            .clickable { clearSearch(queryState, smallPartActivity) }
                    )
                }
            }
        )
    }
    /**
     * Clearing focus hides the keyboard focus and fires onFocusChanged with hasFocus false.
     */
    private fun clearFocusOnDone(manager:FocusManager){
        manager.clearFocus()
    }

    /**
     * it is the new focus state passed in by onFocusChanged.
     */
    private fun onSearchFocusChanged(
        focusedState: MutableState<Boolean>,
        smallPartActivity: SmallPartActivity,
        it: FocusState
    ) {
        if (it.hasFocus) {
            focusedState.value = true
        } else if (!it.hasFocus) {
            // Checks the query stored in the view model, not queryState. For example, after typing
            // "bolt" and pressing Done, focus is lost but the query is non-empty, so focusedState
            // stays true.
            if (SmallPartActivity.getViewModelOf(smallPartActivity).searchQueryFlow().value.isNullOrEmpty()) {
                focusedState.value = false
            }
        }
    }

    /**
     * The local state is written first, so the field shows the typed text; the view model then
     * stores the same text and applies it as the search.
     */
    private fun onSearchValueChanged(queryState: MutableState<TextFieldValue>, smallPartActivity: SmallPartActivity, it: TextFieldValue) {
        queryState.value = it
        SmallPartActivity.getViewModelOf(smallPartActivity).setSearchQuery(it.text)
        SmallPartActivity.getViewModelOf(smallPartActivity).applySearch(it.text)
    }

    /**
     * Empties the field, the stored query and the applied search together, but does not touch
     * focus or focusedState.
     */
    private fun clearSearch(queryState: MutableState<TextFieldValue>, smallPartActivity: SmallPartActivity) {
        queryState.value = TextFieldValue("")
        SmallPartActivity.getViewModelOf(smallPartActivity).setSearchQuery("")
        SmallPartActivity.getViewModelOf(smallPartActivity).applySearch("")
    }
}
