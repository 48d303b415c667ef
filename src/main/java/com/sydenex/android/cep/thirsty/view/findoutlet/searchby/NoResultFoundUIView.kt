/*
 * Shows the screen for an outlet search that found nothing: a header with a bordered no-match
 * message, then a card listing the other search types the user can switch to. NoResultFoundView
 * hosts a LazyColumn and hands its receiver to populateResultList, which adds the header item and
 * the option card item. Selection state is hoisted: the caller owns selectedIndex and
 * buttonEnable, and a tile tap writes both before passing the chosen SearchType to onCallback. The
 * highlighted tile is matched by its position in the filtered list returned by
 * getSearchTypesExcluding.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.searchby

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetMultiLineBodyText
import com.sydenex.android.cep.myCoke.model.uimodels.SearchType
import com.sydenex.android.cep.thirsty.view.findoutlet.searchoption.SearchSelectionTile
import com.sydenex.android.cep.thirsty.view.findoutlet.searchoption.getSearchTypesExcluding

/**
 * The two MutableState parameters are read and written by the option tiles, so changes made here
 * recompose both this view and any caller reading the same state. excludedIndex is passed
 * unchanged, null included, to getSearchTypesExcluding.
 */
@Composable
fun NoResultFoundView(
    buttonEnable: MutableState<Boolean>,
    selectedIndex: MutableState<Int>,
    excludedIndex: Int?,
    onCallback: (SearchType) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.dropdown_background)),
        contentAlignment = Alignment.TopStart
    ) {
        // rememberLazyListState keeps the scroll position across recompositions of this view.
        LazyColumn(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.padding_16)
            ), state = rememberLazyListState()
        ) {
            // The LazyColumn receiver is passed explicitly as the last argument, and the helper
            // adds its items to that scope.
            populateResultList(excludedIndex,selectedIndex, buttonEnable, onCallback, this)
        }
    }
}

/**
 * The same header is also the first item of the result list, so layout changes here affect both
 * the preview and the live screen.
 */
@Preview
@Composable
fun TopHeaderForNoResult() {
    Column(
        modifier = Modifier.background(
            colorResource(id = R.color.dropdown_background)
        ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        GetMultiLineBodyText(
            Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.padding_16)
                ),
            stringResource(id = R.string.match_Results),
            TextStyle(
                textAlign = TextAlign.Start,
                lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
            ),
            FontWeight.Bold, 18.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The template wraps a single string resource, so the shown text is exactly that resource.
        Text(
            text = "${stringResource(id = R.string.no_outlet_match_error)}",
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.dropdown_background)
                )
                .border(
                    BorderStroke(1.dp, colorResource(id = R.color.black)),
                    RoundedCornerShape(5.dp)
                )
                .padding(vertical = 16.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Adds exactly two items to the given scope: the header, then one card holding every remaining
 * search option, so the options scroll as one block rather than as separate items.
 */
private fun populateResultList(
    excludedIndex: Int?,
    selectedIndex: MutableState<Int>,
    buttonEnable: MutableState<Boolean>,
    onCallback: (SearchType) -> Unit,
    lazyListScope: LazyListScope
) {
    with(lazyListScope) {
        // The fixed key keeps the header's identity stable in the lazy list; the card item below
        // has no key and is tracked by position.
        item(key = "HEADER") {
            TopHeaderForNoResult()
        }
        item {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.text_button_white))
                    .clip(shape = RoundedCornerShape(8.dp))
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.alternatively_try_another_option_to_find_your_account),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // index counts positions in the filtered list, not in the full set of search
                    // types; for example, if the first type were excluded, the type after it would
                    // get index 0, and that is the value stored in selectedIndex.
                    getSearchTypesExcluding(excludedIndex).forEachIndexed { index, collection ->
                        SearchSelectionTile(
                            searchType = collection,
                            onClick = {
                                selectedIndex.value = index
                                buttonEnable.value = true
                                onCallback(collection)
                            },
                            selected = selectedIndex.value == index
                        )
                    }
                }
            }
        }
    }
}
