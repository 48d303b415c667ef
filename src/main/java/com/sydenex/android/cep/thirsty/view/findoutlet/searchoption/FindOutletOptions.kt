/*
 * Shows the screen where the user picks how to identify an outlet: a full-size column holds a lazy
 * list with a heading and one selectable card per search type. The caller owns the selection
 * state, passed in as two MutableState values. Tapping a card writes that card's list position
 * into selectedIndex and sets buttonEnable to true. Every card compares its own position with
 * selectedIndex to pick inverted or normal colours. getSearchTypes supplies the cards, and
 * getSearchTypesExcluding builds the same four fixed entries minus one chosen by label id.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.searchoption

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.myCoke.model.uimodels.SearchType
import com.sydenex.android.cep.thirsty.view.findoutlet.FindOutletViewModel

/**
 * Standalone item content for a lazy list: a semi-bold instruction line with top padding, followed
 * by a white spacer of margin_24 height that separates it from the next item.
 */
val itemHeaderLambda: @Composable LazyItemScope.() -> Unit = {

    GetTextView(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.padding_16)),
        stringResource(R.string.select_how_you_would_like_to_identify_your_outlet),
        fontWeight = FontWeight.SemiBold,
        textColor = colorResource(id = R.color.black),
        textSize = dimensionResource(id = R.dimen.size_12).value.sp,
        lineHeight = dimensionResource(id = R.dimen.size_20).value.sp,
    )
    Spacer(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.margin_24))
            .background(colorResource(id = R.color.white))
    )
}

/**
 * This composable only ever sets buttonEnable to true and never back to false, so the caller's
 * initial value decides whether the button starts disabled.
 */
@Composable
fun FindOutlet(
    buttonEnable: MutableState<Boolean>,
    selectedIndex: MutableState<Int>, viewModel: FindOutletViewModel
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SetUpUI(buttonEnable, selectedIndex, viewModel)
    }
}

@Composable
private fun SetUpUI(
    buttonEnable: MutableState<Boolean>,
    selectedIndex: MutableState<Int>, viewModel: FindOutletViewModel
) {
    // Remembered so the scroll position survives recomposition instead of resetting to the top.
    val lazyListState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.padding_16)),
        state = lazyListState
    ) {

        // A fixed key keeps the heading's item identity stable while the option rows after it are
        // rebuilt.
        item(key = "HEADER") {
            Text(
                text = stringResource(R.string.find_outlet_selection_screen_heading),
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.font_size_4))
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.Start),
                fontFamily = appFontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = dimensionResource(R.dimen.font_size_20).value.sp,
                color = colorResource(R.color.font_black),
                lineHeight = dimensionResource(R.dimen.font_size_32).value.sp,
                textAlign = TextAlign.Start
            )
        }

        // The list is rebuilt on each recomposition of this content. selectedIndex stores a
        // position, not a SearchType, so its meaning follows this order: 0 address, 1 store
        // number, 2 phone, 3 account/outlet number, and 4 asset number only when that entry is
        // present.
        itemsIndexed(getSearchTypes(viewModel)) { index, item ->
            SearchSelectionTile(searchType = item, {
                // Writing the index changes the selected flag for both the old and the new tile on
                // the next recomposition, which moves the black highlight.
                selectedIndex.value = index
                buttonEnable.value = true
            }, selectedIndex.value == index)
        }


    }
}

@Composable
fun SearchSelectionTile(searchType: SearchType, onClick: () -> Unit, selected: Boolean) {
    // Remembered so one interaction source persists across recompositions. Together with
    // indication = null below, a tap runs onClick without any ripple or press effect.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    // Selected tiles use a black background with a white icon and white text. Unselected tiles use
    // white with a black icon and label and a gray_70 description. All colour choices read the
    // same selected flag.
    Card(
        modifier =
        Modifier
            .padding(bottom = dimensionResource(id = R.dimen.padding_16))
            .fillMaxWidth()
            .border(
                width = dimensionResource(id = R.dimen.size_1),
                color = colorResource(R.color.mc_grey_silver),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10))
            )
            .clickable(
                interactionSource = mutableInteractionSource, indication = null
            ) {
                onClick()
            },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
        backgroundColor = if (selected) colorResource(id = R.color.black) else
            colorResource(id = R.color.white),
        elevation = 0.dp,
    ) {
        // Padding comes before background, so this colour fills only the inner area. The Card's
        // own backgroundColor covers the padded edge, and both use the same condition so they
        // match.
        Column(
            Modifier
                .padding(dimensionResource(id = R.dimen.padding_12))
                .background(if (selected) colorResource(id = R.color.black) else
                    colorResource(id = R.color.white)),
            horizontalAlignment= Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The content description is the same fixed text for every search type.
            Icon(painter = painterResource(
                id = searchType.imageId),
                contentDescription = "equipment",
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size_24))
                    .width(dimensionResource(id = R.dimen.size_24)),
                tint = if (selected) colorResource(id = R.color.white) else
                    colorResource(id = R.color.black)
            )

            Text(
                text = stringResource(searchType.labelId),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_14)),
                color = if (selected) colorResource(id = R.color.white) else
                    colorResource(id = R.color.black),
                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily(),
                textAlign = TextAlign.Center
            )
            // The description keeps its own gray_70 colour when unselected, and its bottom
            // margin_14 padding sets the tile's lower spacing.
            Text(
                text = stringResource(searchType.descId),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.margin_2),
                        bottom = dimensionResource(id = R.dimen.margin_14)
                    ),
                color = if (selected) colorResource(id = R.color.white) else
                    colorResource(id = R.color.gray_70),
                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily(),
                textAlign = TextAlign.Center,
                )
        }

    }
}


/**
 * Returns a new list on each call with a fixed order, so positions stay consistent for index-based
 * selection. It has four entries, or five when the asset option is enabled.
 */
fun getSearchTypes(viewModel: FindOutletViewModel): MutableList<SearchType> {
    val types = mutableListOf<SearchType>()
    types.add(
        SearchType(
            labelId = R.string.address,
            descId = R.string.search_by_business_address,
            imageId = R.drawable.address
        )
    )
    types.add(
        SearchType(
            labelId = R.string.store_num,
            descId = R.string.search_by_store_number_subtitle,
            imageId = R.drawable.store
        )
    )
    types.add(
        SearchType(
            labelId = R.string.phone_number,
            descId = R.string.search_by_business_or_contact_phone_number,
            imageId = R.drawable.phone
        )
    )
    types.add(
        SearchType(
            labelId = R.string.account_outlet_number,
            descId = R.string.search_by_outlet_or_account_number_found_on_invoice,
            imageId = R.drawable.outlet
        )
    )

    // The asset-number entry is appended last, so adding it never shifts the positions of the
    // first four.
    if (viewModel.isSearchableOption()){
        types.add(
            SearchType(
                labelId = R.string.asset_number,
                descId = R.string.search_by_the_asset_number_found_on_your_coca_cola_equipment,
                imageId = R.drawable.ic_asset_number
            )
        )
    }
    return types
}

/**
 * Drops the entry whose label resource id equals searchType. For example, R.string.store_num
 * yields address, phone and account/outlet. Null, or any id matching none of the four labels,
 * yields all four. The asset-number entry is never part of this list.
 */
fun getSearchTypesExcluding(searchType: Int?): MutableList<SearchType> {
    val types = mutableListOf<SearchType>()
    if (searchType == null || searchType != R.string.address) {
        types.add(
            SearchType(
                labelId = R.string.address,
                descId = R.string.search_by_business_address,
                imageId = R.drawable.address
            )
        )
    }
    if (searchType == null || searchType != R.string.store_num) {
        types.add(
            SearchType(
                labelId = R.string.store_num,
                descId = R.string.search_by_store_number_subtitle,
                imageId = R.drawable.store
            )
        )
    }
    if (searchType == null || searchType != R.string.phone_number) {
        types.add(
            SearchType(
                labelId = R.string.phone_number,
                descId = R.string.search_by_business_or_contact_phone_number,
                imageId = R.drawable.phone
            )
        )
    }
    if (searchType == null || searchType != R.string.account_outlet_number) {
        types.add(
            SearchType(
                labelId = R.string.account_outlet_number,
                descId = R.string.search_by_outlet_or_account_number_found_on_invoice,
                imageId = R.drawable.outlet
            )
        )
    }

    return types
}
