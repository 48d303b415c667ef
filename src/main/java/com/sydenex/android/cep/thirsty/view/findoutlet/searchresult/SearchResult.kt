/*
 * Shows the outlet search results as a single-choice list and reports the choice back to the
 * caller. SetUpUI reads the current SearchResultState from the view model's LiveData and picks a
 * guidance message from the list size and the per-source counts. It then draws one
 * ResultOutletTile per outlet. A tap on an enabled tile updates a remembered local index, which
 * drives the highlight and radio button. The same tap sets the caller's buttonEnable flag and
 * writes the index into the state object. Disabled outlets are dimmed, greyed and ignore taps.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.searchresult

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.bodyFontFamily
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.thirsty.view.findoutlet.FindOutletUIState
import com.sydenex.android.cep.thirsty.view.findoutlet.FindOutletViewModel

/**
 * Fills the available space and hands everything to SetUpUI. The caller's buttonEnable state is
 * passed through unchanged, and nothing sets it until an enabled tile is tapped.
 */
@Composable
fun SearchResult(context: Context, viewModel: FindOutletViewModel, buttonEnable: MutableState<Boolean>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        SetUpUI(context,viewModel,buttonEnable)
    }
}

/**
 * Builds the screen from top to bottom: the title, the guidance message, then the scrollable list.
 * It holds the selection in composition-local state, so the selection lasts across recompositions
 * but not if this composable leaves the composition.
 */
@Composable
private fun SetUpUI(
     context: Context,
     viewModel: FindOutletViewModel,
     buttonEnable: MutableState<Boolean>) {
    // Remembered so the list keeps its scroll position when the selection changes and the screen
    // recomposes.
    val scrollState = rememberLazyListState()

    // Observe UI state from viewModel as State
    val resultUIState = viewModel.uiState.observeAsState().value as FindOutletUIState.SearchResultState

    // The list is read once per recomposition; a new uiState value recomposes the screen with the
    // new items.
    val listData = resultUIState.items

    // 20 or more outlets from one source means only a subset is shown
    val message = when {
        // Exactly one result asks the user to confirm it, whatever its source, so a single item
        // never gets the subset message.
        listData.size == 1 -> context.getString(R.string.please_confirm_that_this_is_your_outlet_if_incorrect_please_go_back_and_search_again)
        // sourceType is matched against the localized text of the mycoke and thirsty string
        // resources, so items count only if their sourceType equals that text exactly. Example: 19
        // mycoke plus 19 thirsty items (38 in total) still gets the plain message. 20 mycoke plus
        // 0 thirsty falls to the subset message. An empty list has both counts at 0 and also gets
        // the plain message.
        listData.count { it.sourceType == context.getString(R.string.mycoke) } < 20 &&
                listData.count {it.sourceType == context.getString(R.string.thirsty)} < 20 -> context.getString(R.string.multiple_outlets_were_found_please_select_the_the_correct_one_or_go_back_to_search_again)
        else -> context.getString(R.string.multiple_outlets_were_found_we_are_displaying_a_subset_if_you_see_your_outlet_please_select_it_if_you_don_t_see_it_please_go_back_and_search_by_another_method_e_g_outlet_number_phone_number)
    }
    // Fixed heading above the message, with no bottom padding; the message below adds its own top
    // spacing.
    GetTextView(
        text = stringResource(R.string.account),
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.padding_16),
            top = dimensionResource(R.dimen.padding_16),
            end = dimensionResource(R.dimen.padding_16)
        ),
        textColor = colorResource(R.color.black),
        fontSize = dimensionResource(R.dimen.size_20).value.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = dimensionResource(R.dimen.size_24).value.sp
    )

    // Uses the message chosen above, with a smaller font than the heading and a little bottom
    // padding before the list.
    GetTextView(
        text = message,
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.padding_16),
            top = dimensionResource(R.dimen.padding_16),
            end = dimensionResource(R.dimen.padding_16),
            bottom = dimensionResource(R.dimen.padding_8)
        ),
        textColor = colorResource(R.color.black),
        fontSize = dimensionResource(R.dimen.size_14).value.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = dimensionResource(R.dimen.size_16).value.sp
    )
    // -1 means no outlet is chosen yet. The value is not keyed to listData, so if the items change
    // while this stays composed, the old index is kept and may point at a different outlet or past
    // the end.
    var selectedIndex by remember { mutableIntStateOf(-1) }

    // Only the list scrolls; the heading and message above it stay in place.
    LazyColumn(state = scrollState) {
        // Each tile gets its position from itemsIndexed. The click lambda ignores its Int argument
        // and uses the captured index instead. Because index is never negative, the buttonEnable
        // check always turns the flag true after a tap. Later taps only move the selection.
        itemsIndexed(listData) { index, item ->
            ResultOutletTile(
                className = item,
                index = index,
                isSetSelectedIndex = selectedIndex == index,
                onItemClick = {
                    selectedIndex = index
                    buttonEnable.value = selectedIndex != -1
                    resultUIState.selectedIndex = index
                }
            )
        }
    }
}

/**
 * Draws one outlet row: a radio mark, then name, optional store number, address and equipments,
 * then a thin divider. It calls onItemClick with its own index, and only when the outlet is
 * enabled; the parent decides what selection means.
 */
@Composable
private fun ResultOutletTile(className: OutletResultUIModel, index: Int, isSetSelectedIndex: Boolean,
                             onItemClick: (Int) -> Unit
) {
        // Disabled outlets are drawn at 0.65 alpha over white, so the whole row, divider included,
        // looks faded.
        Surface(modifier = Modifier
            .fillMaxSize()
            .alpha(if (!className.isEnable) 0.65f else 1f), color = colorResource(id = R.color.white) ) {
               // The selected row gets the grey gallery background and the others stay white.
               // Because indication is null, a tap shows no ripple, and this background colour is
               // the only visual feedback.
               Column(modifier = Modifier
                   .fillMaxWidth()
                   .background(
                       color =
                           if (isSetSelectedIndex) colorResource(id = R.color.mc_grey_gallery)
                           else colorResource(id = R.color.white))
                   .clickable(
                       interactionSource = remember { MutableInteractionSource() },
                       indication = null
                   ) {
                       // Handles the onclick event for the search result item
                       if (className.isEnable) onItemClick(index)
                   }
                   .fillMaxWidth()
                   .background(
                       color =
                           if (isSetSelectedIndex) colorResource(id = R.color.mc_grey_gallery)
                           else colorResource(id = R.color.white))
                   .clickable(
                       interactionSource = remember { MutableInteractionSource() },
                       indication = null
                   ) {
                       // A disabled tile ignores the tap, so the selection, buttonEnable and the
                       // state object stay as they were.
                       if (className.isEnable) onItemClick(index)
                   } ,
               ) {
                   // Top alignment keeps the radio mark level with the first text line when the
                   // details wrap over several lines.
                   Row(
                       verticalAlignment = Alignment.Top
                   ) {
                       // onClick is null, so the radio button only displays isSetSelectedIndex and
                       // takes no input; taps reach the row's clickable instead. Disabled outlets
                       // show a dusty grey ring in place of dark black.
                       RadioButton(
                           modifier = Modifier.padding(
                               start = dimensionResource(R.dimen.margin_16),
                               top = dimensionResource(R.dimen.margin_16),
                               end = dimensionResource(R.dimen.margin_16)
                           ).height(dimensionResource(R.dimen.size_24))
                               .width(dimensionResource(R.dimen.size_24))
                           ,
                           selected = isSetSelectedIndex,
                           onClick = null, colors =  RadioButtonDefaults.colors(
                               selectedColor = colorResource(id = R.color.black),
                               unselectedColor = colorResource(
                                   if (className.isEnable) R.color.dark_black
                                   else R.color.gray_dusty)
                           ))
                       // Each line turns dusty grey when the outlet is disabled. The store number
                       // line is left out entirely when storeNumber is empty. Otherwise it is
                       // inserted into the store_number resource through String.format. Only the
                       // last line carries bottom padding, so the spacing before the divider stays
                       // the same whether or not the store number appears.
                       Column {
                           // Outlet name number
                           Text(
                               text = className.outletNameNumber,
                               modifier = Modifier.padding(
                                   top = dimensionResource(R.dimen.margin_16),
                                   end = dimensionResource(R.dimen.margin_16)
                               ),
                               fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                               color = colorResource(
                                   if (className.isEnable) R.color.black
                                   else R.color.gray_dusty),
                               fontFamily = bodyFontFamily(),
                               fontWeight = FontWeight.Normal,
                               lineHeight = dimensionResource(R.dimen.size_16).value.sp
                           )
                           // Store  number
                           if(className.storeNumber.isNotEmpty()) Text(
                               modifier = Modifier.padding(
                                   top = dimensionResource(R.dimen.margin_2),
                                   end = dimensionResource(R.dimen.margin_16)
                               ),
                               text = String.format(stringResource(R.string.store_number),className.storeNumber),
                               fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                               color = colorResource(
                                   if (className.isEnable) R.color.gray_70
                                   else R.color.gray_dusty),
                               fontFamily = bodyFontFamily(),
                               fontWeight = FontWeight.Normal,
                               lineHeight = dimensionResource(R.dimen.size_16).value.sp
                           )
                           // Address
                           Text(
                               modifier = Modifier.padding(
                                   top = dimensionResource(R.dimen.margin_2),
                                   end = dimensionResource(R.dimen.margin_16)
                               ),
                               text = className.outletAddress,
                               fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                               color = colorResource(
                                   if (className.isEnable) R.color.gray_70
                                   else R.color.gray_dusty),
                               fontFamily = bodyFontFamily(),
                               fontWeight = FontWeight.Normal,
                               lineHeight = dimensionResource(R.dimen.size_16).value.sp
                           )
                           //Equipment
                           Text(
                               modifier = Modifier.padding(
                                   top = dimensionResource(R.dimen.margin_2),
                                   end = dimensionResource(R.dimen.margin_16),
                                   bottom = dimensionResource(R.dimen.margin_16)
                               ),
                               text = className.equipments,
                               fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
                               color = colorResource(
                                   if (className.isEnable) R.color.gray_70
                                   else R.color.gray_dusty),
                               fontFamily = bodyFontFamily(),
                               fontWeight = FontWeight.Normal,
                               lineHeight = dimensionResource(R.dimen.size_16).value.sp
                           )
                       }
                   }

                   // Divider
                   Spacer(modifier = Modifier
                       .height(dimensionResource(R.dimen.size_0_5))
                       .fillMaxWidth()
                       .background(colorResource(id = R.color.secondary_gray_50))
                   )
               }
            }
}
