/*
 * Shows the equipment category picker as a scrolling list: a header image followed by one tile per
 * category read from the view model's current state. Tapping a tile scrolls the list so the tile
 * is fully shown, then moves the view model to the asset-selection state for that category and
 * records the tapped index. A derived list of fully visible category indices, computed from the
 * list's layout, drives the choice of scroll direction and distance. Each tile shows an image
 * loaded from a URL, the label with its count styled separately, and a caret.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment.equipmetType

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.LoadAndroidView
import com.sydenex.android.cep.base.infrastructure.components.GetSpannableText
import com.sydenex.android.cep.base.infrastructure.components.annotatedStringResource
import com.sydenex.android.cep.base.infrastructure.components.fontFamily
import com.sydenex.android.cep.myCoke.extensions.filterVisibleItems
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategoryUIModel
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentUIState
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentViewModel
import com.sydenex.android.loggingsdk.util.LogUtil

import kotlin.math.max

import kotlinx.coroutines.launch

@Composable
fun MyCokeEquipmentType(
    viewModel: EquipmentViewModel
) {
    // The cast requires the view model's current state to be the category-selection state; its
    // items supply the tiles.
    val state = viewModel.getUiState().observeAsState().value as EquipmentUIState.EquipmentSelectCategoryState
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.padding_16))
    ) {
        EquipmentTypeList(
            viewModel,
            state.items
        )
    }
}

@Composable
fun EquipmentTypeList(
    viewModel: EquipmentViewModel,
    equipmentCategoryList: List<EquipmentCategoryUIModel>
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Starts at -1 so no category counts as selected until the first tap.
    var selectedIndex = remember { mutableIntStateOf(-1) }
    // margin_16 converted to pixels so it can be added to scroll distances, which are in pixels.
    val paddingPixel = with(LocalDensity.current) { dimensionResource(id = R.dimen.margin_16).toPx() }
    // Recomputed only when the list's layout changes, so reading it in the click handler gives the
    // current set of fully shown categories.
    val fullyVisible by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItems = listState.filterVisibleItems(100f)
            if (visibleItems.isEmpty()) {
                return@derivedStateOf emptyList<Int>()
            }
            val fullyVisibleItems = visibleItems.toMutableList()
            val lastItem = fullyVisibleItems.last()
            val viewportEnd = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
            // Drops the last item when its bottom edge passes the viewport end, e.g. offset 900
            // plus size 150 against an end of 1000.
            if (lastItem.offset + lastItem.size > viewportEnd) {
                fullyVisibleItems.removeAt(fullyVisibleItems.lastIndex)
            }
            val firstItem = fullyVisibleItems.firstOrNull()
            // Drops the first remaining item when it starts above the viewport, so only items
            // shown whole stay in the list.
            if (firstItem != null && firstItem.offset < layoutInfo.viewportStartOffset) {
                fullyVisibleItems.removeAt(0)
            }
            // Indices are shifted by one to skip the header item
            fullyVisibleItems.map { it.index - 1 }
        }
    }

    // Category indices here are 0-based positions in equipmentCategoryList, not lazy list
    // positions, matching the values in fullyVisible.
    val onItemClick: (Int) -> Unit = { index ->
        scope.launch {
            // Scrolling is skipped when the tapped tile is already shown whole; the selection
            // below runs either way.
            if (!fullyVisible.contains(index)) {
                val layoutInfo = listState.layoutInfo
                val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
                var offsetBy = 0
                // When the first fully shown category is not 0, offsetBy is how far the first
                // laid-out item starts above the viewport, e.g. start 0 and offset -30 give 30.
                if (fullyVisible.first() != 0) {
                    offsetBy =
                        max(
                            0, layoutInfo.viewportStartOffset - visibleItemsInfo[0].offset
                        )
                }

                val lastVisibleIndex = fullyVisible.last()
                var otherOffset = 0
                // otherOffset is how far the last laid-out item reaches past the viewport end,
                // e.g. bottom 1100 and end 1000 give 100; it stays 0 when the tapped tile is the
                // last fully shown one.
                if (lastVisibleIndex != index && lastVisibleIndex != equipmentCategoryList.size) {
                    val lastItem = visibleItemsInfo[visibleItemsInfo.size - 1]
                    otherOffset =
                        max(
                            0,
                            lastItem.offset + lastItem.size - layoutInfo.viewportEndOffset
                        )
                }

                // A tile cut off at the top, just before the first fully shown one, scrolls up by
                // offsetBy (e.g. -30); any other tile scrolls down by otherOffset plus the
                // padding, e.g. 100 plus 42 pixels gives 142.
                val toOffset =
                    if (offsetBy > 0 && index == fullyVisible.first() - 1) -(offsetBy) else otherOffset + paddingPixel
                // Runs inside the launched coroutine, so the state changes below happen right away
                // without waiting for the scroll to finish.
                listState.animateScrollBy(toOffset.toFloat())
            }
        }
        selectedIndex.intValue = index
        viewModel.setEquipmentUiState(
            EquipmentUIState.EquipmentSelectAssetState(
                -1,
                equipmentCategoryList[selectedIndex.intValue].label,
                equipmentCategoryList[selectedIndex.intValue].equipmentOptions
            )
        )
        viewModel.setSelectedEquipmentIndex(index)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) makes the list take the height left in the Column.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(colorResource(id = R.color.white)),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_0)),
        ) {
            // This header is lazy item 0, which is why fullyVisible subtracts one from each lazy
            // index.
            item {
                Image(
                    painter = painterResource(id = R.drawable.ic_choose_body_of_water),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(id = R.dimen.margin_16),
                            top = dimensionResource(id = R.dimen.margin_16),
                            end = dimensionResource(id = R.dimen.margin_16),
                            bottom = dimensionResource(id = R.dimen.margin_10)
                        )
                )
            }
            // The index passed to each tile is its category position, so the header does not shift
            // it.
            itemsIndexed(equipmentCategoryList) { index, eachItem ->
                EquipmentCategoryTile(eachItem, index, onItemClick)
            }
        }
    }
}

@Composable
fun EquipmentCategoryTile(equipmentCategoryUiState: EquipmentCategoryUIModel, index: Int, onClick: (Int) -> Unit) {
    // Logs on every composition of a tile, not only the first.
    LogUtil.i("CategoryTile Content loaded")
    // Remembered so the same source survives recomposition; with indication null the tap shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.margin_4))
            .border(
                dimensionResource(id = R.dimen.size_1),
                colorResource(id = R.color.mc_grey_silver),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10))
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick.invoke(index) }
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10))
    ) {
        // This is the parent Row which adds - in min, image and text and in max, a drawable arrow icon
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Equipment picture loaded from its image URL
            LoadAndroidView(
                Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_16),
                        end = dimensionResource(id = R.dimen.margin_8),
                        top = dimensionResource(id = R.dimen.margin_8),
                        bottom = dimensionResource(id = R.dimen.margin_8)
                    )
                    .height(dimensionResource(id = R.dimen.size_80))
                    .width(dimensionResource(id = R.dimen.size_60))) { ctx ->
                ImageView(ctx).apply {
                    // Passes the image URL with the ic_na drawable to loadImageInto for this
                    // ImageView.
                    loadImageInto(
                        this,
                        equipmentCategoryUiState.imageUrl,
                        AppCompatResources.getDrawable(ctx, R.drawable.ic_na)
                    )
                }
            }

            // The column that holds the highlighted text in.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SetText(equipmentCategoryUiState)
            }

            // fillMaxWidth with End arrangement pushes the caret to the tile's right edge after
            // the image and text.
            Row(
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.margin_16))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // caret icon
                Icon(painter = painterResource(id = R.drawable.ic_caret_right), contentDescription = "arrow")
            }
        }
    }
}

@Composable
fun SetText(item: EquipmentCategoryUIModel) {
    // To make the count span look light, original text is appended with count span and then highlighted text is passed for plain text section
    val countSpan = "(${item.count})"
    // For label "Coolers" and count 3 this builds "Coolers (3)", and countSpan is "(3)".
    val highlightedText = annotatedStringResource("${item.label} $countSpan").annotatedString
    // The full string is passed as text and the count part again as tagText, with black, normal
    // weight and size_16 given for the tag against gray_dusty, bold and font_size_12 for the text;
    // the empty onClick leaves taps to the enclosing card.
    GetSpannableText(
        modifier = Modifier
            .padding(
                end = dimensionResource(id = R.dimen.margin_16)
            ),
        text = highlightedText.toString(),
        tagText = countSpan,
        color = colorResource(id = R.color.gray_dusty),
        tagColor = colorResource(id = R.color.black),
        fontWeight = FontWeight.Bold,
        tagFontWeight = FontWeight.Normal,
        surroundingTagText = TextDecoration.None,
        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
        tagFontSize = dimensionResource(id = R.dimen.size_16).value.sp,
        type = fontFamily(),
        onClick= { }
    )
}
