/*
 * Shows a scrollable list of equipment categories as tappable tiles and records the chosen one.
 * SelectEquipmentType reads the view model's UI state and hands the categories and the stored
 * selection to GetEquipmentTypeList. That builds a LazyColumn with one empty leading item, then
 * one CategoryTile per category, all reading one shared selection state. A tap scrolls a partly
 * hidden tile into view and stores the index both locally and in the view model. ContactText and
 * dialPhoneNumber open the dialer for the support number, or show an alert when no app can handle
 * the call; loadImageInto fetches tile images with Glide.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment.equipmetType

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.GetSpannableText
import com.sydenex.android.cep.base.infrastructure.components.LoadAndroidView
import com.sydenex.android.cep.base.infrastructure.components.annotatedStringResource
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.myCoke.extensions.filterVisibleItems
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentCategoryUIModel
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentUIState
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentViewModel
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Draws one category tile: black with white text when selected, white with black text otherwise,
 * with the category image on the left and its label beside it.
 */
@Composable
fun CategoryTile(
    equipmentCategoryUiState: EquipmentCategoryUIModel,
    viewModel: EquipmentViewModel,
    index:Int,
    selectedIndex: Boolean,
    onClick: (Int) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on onClick and index so the click lambda is only rebuilt when the callback or the tile
    // position changes.
    val handleTileClick = remember(onClick, index) { { invokeClickCallback(onClick, index) } }

    val margin_16Px = dimensionResource(R.dimen.margin_16)

    Card(
        shape = RoundedCornerShape(dimensionResource(R.dimen.size_8)),
        backgroundColor = if (selectedIndex) Color.Black else Color.White,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimensionResource(R.dimen.padding_16), end = dimensionResource(R.dimen.padding_16), top = margin_16Px)
            .border(
                width = dimensionResource(R.dimen.size_1),
                color = colorResource(R.color.mc_light_grey_silver),
                shape = RoundedCornerShape(dimensionResource(R.dimen.size_8)),
            )
            .clickable(interactionSource = interactionSource, indication = null) {handleTileClick.invoke()}
    ) {
        val backgroundColor = if (selectedIndex) colorResource(R.color.black) else colorResource(
            R.color.white
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(
                    vertical = dimensionResource(R.dimen.padding_16),
                    horizontal = dimensionResource(R.dimen.padding_16)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keyed on the category so a new image load only starts when the category changes; it
            // creates an ImageView and loads imageUrl into it, with ic_na as the placeholder.
            val handleAndroidViewLambda = remember(equipmentCategoryUiState) {
                { ctx: Context ->
                    ImageView(ctx).also {
                        loadImageInto(it, equipmentCategoryUiState.imageUrl, AppCompatResources.getDrawable(ctx, R.drawable.ic_na))
                    }
                }
            }
            // Corner radius is 8dp only for the selected tile; unselected images keep square
            // corners.
            Card(
                shape = RoundedCornerShape((if (selectedIndex) 8 else 0).dp),
                modifier = Modifier.background(colorResource(R.color.black)),
                elevation = 0.dp
            ) {
                LoadAndroidView(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.size_64))
                        .width(dimensionResource(R.dimen.size_64))
                        .shadow(elevation = 0.dp, shape = RoundedCornerShape((if (selectedIndex) 8 else 0).dp)),
                    update = handleAndroidViewLambda
                )
            }
            Text(
                text = equipmentCategoryUiState.label,
                color = colorResource(if (selectedIndex) R.color.white else R.color.black),
                fontFamily = appFontFamily(),
                fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_8),
                    end = dimensionResource(R.dimen.margin_8)
                )
            )
        }
    }
}
@Composable
fun ContactText(supportContactNumber: String,supportContactNumberLabel: String) {
    // Remembered without keys, so the intent keeps the number from the first composition even if
    // supportContactNumber later changes.
    val calIntent = remember { Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+supportContactNumber)) }

    // The label is appended after the "not listed" text with a space, and is also passed to
    // GetSpannableText as the span text, which is styled bold, underlined and black.
    val annotatedString =
        annotatedStringResource("${stringResource(R.string.est_equipment_not_listed)} $supportContactNumberLabel")
    val context = LocalContext.current

    // Keyed on context and the intent; each click goes through dialPhoneNumber.
    val supportText = remember(context, calIntent) { { message: String ->
        dialPhoneNumber(
            context,
            calIntent,
            message
        )
    } }

    val margin_20 = dimensionResource(R.dimen.margin_20)
    val margin_16 = dimensionResource(R.dimen.margin_16)
    GetSpannableText(
        Modifier
            .fillMaxWidth()
            .padding(start = margin_20, end = margin_20, top = margin_16),
        annotatedString.text,
        supportContactNumberLabel,
        spanColor = colorResource(R.color.black),
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
        lineHeight = dimensionResource(R.dimen.size_16).value.sp,
        fontSize = dimensionResource(R.dimen.font_size_10).value.sp,
        textAlign = TextAlign.Center,
        onClick = supportText,
    )
}

fun invokeClickCallback(onClick: (Int) -> Unit,index: Int) {
    onClick.invoke(index)
}

/**
 * Starts the dial intent only when the package manager resolves an activity for it; otherwise
 * shows a simple alert with an OK button instead of starting it.
 */
private fun dialPhoneNumber(context: Context, calIntent: Intent, message: String) {
    if (null != context.packageManager &&
        calIntent.resolveActivity(context.packageManager) != null
    ) {
        context.apply {
            startActivity(calIntent)
        }
    } else {
        AppUtility.showSimpleAlertDialog(
            context,
            context.getString(R.string.phone_call_app_not_found_title),
            context.getString(R.string.phone_call_app_not_found_message),
            context.getString(R.string.ok)
        )
    }
}

@Composable
fun GetEquipmentTypeList(equipmentCategoryList: List<EquipmentCategoryUIModel>, supportContactNumber: String,selectedCategoryIndex: Int?,viewModel: EquipmentViewModel,supportContactNumberLabel: String) {

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Seeded once from selectedCategoryIndex; later values of that parameter do not reset it, and
    // only taps change it afterwards.
    val selectedIndexState = remember { mutableStateOf(selectedCategoryIndex) }

    // margin_16 converted to pixels; it is added to every forward scroll so the tapped tile ends
    // up with a gap below it.
    val scrollOffsetPx = with(LocalDensity.current) { dimensionResource(R.dimen.margin_16).toPx() }

    // List positions are offset by one from category indices because position 0 is the empty
    // leading item, hence the "- 1" at the end. Example: positions 0–5 visible with position 5 cut
    // off at the bottom gives positions 0–4, returned as -1, 0, 1, 2, 3.
    fun getFullyVisibleIndices(listState: LazyListState): List<Int> {
        val viewportOffset = 100f
        val layoutInfo = listState.layoutInfo
        val items = listState.filterVisibleItems(viewportOffset)
        return if (items.isEmpty()) {
            emptyList()
        } else {

            var fullyVisibleItems = items.toMutableList()

            val lastItem = fullyVisibleItems.last()
            // The bottom limit is the sum of the end and start offsets of the viewport; an item
            // whose bottom edge passes it counts as cut off.
            val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset

            if (lastItem.offset + lastItem.size > viewportHeight) {
                fullyVisibleItems = fullyVisibleItems.dropLast(1).toMutableList()
            }

            val firstItem = fullyVisibleItems.firstOrNull()
            // Only one item is dropped at each end, since at most the first and the last item can
            // be partly outside the viewport.
            if (firstItem != null && firstItem.offset < layoutInfo.viewportStartOffset) {
                fullyVisibleItems = fullyVisibleItems.drop(1).toMutableList()
            }

            fullyVisibleItems.map { it.index - 1 }
        }
    }

    // derivedStateOf re-runs the calculation whenever the layout info it reads changes, so the
    // click handler always sees the current scroll position.
    val fullyVisibleIndicesState = remember {
        derivedStateOf {
            getFullyVisibleIndices(listState)
        }
    }

    // Expects at least one fully visible tile, because first() and last() are called on that list.
    // Scrolling runs in a coroutine, while the selection is updated at once without waiting for
    // the scroll.
    val onClick = remember(coroutineScope,listState,equipmentCategoryList,scrollOffsetPx,viewModel) {fun(index:Int){
        coroutineScope.launch {
        // Check if the selected item is fully visible
        if (index !in fullyVisibleIndicesState.value) {
            val layoutInfo = listState.layoutInfo
            // Get the list of visible items
            val visibleItems = listState.layoutInfo.visibleItemsInfo
            // Get the first fully visible item index
            val firstCompletelyVisibleItemIndex = fullyVisibleIndicesState.value.first()
            // Calculate the scroll offset to bring the selected item to the top
            var firstItemOffset =0
            // When the first fully visible tile is not category 0, this measures how far the
            // topmost visible item sticks out above the viewport.
            if (firstCompletelyVisibleItemIndex!=0){
                val viewportStartOffset = layoutInfo.viewportStartOffset
                val firstVisibleItemOffset = visibleItems[0].offset
                firstItemOffset = max(0, viewportStartOffset - firstVisibleItemOffset)
            }
            var lastItemOffset =0
            // Get the last fully visible item index
            val lastCompletelyVisibleItemIndex = fullyVisibleIndicesState.value.last()
            // Calculate the scroll offset to bring the selected item to the bottom
            if (lastCompletelyVisibleItemIndex!=index &&lastCompletelyVisibleItemIndex!= equipmentCategoryList.size ){
                val viewportEndOffset = layoutInfo.viewportEndOffset
                val lastVisibleItemOffset = visibleItems[visibleItems.size-1].offset + visibleItems[visibleItems.size-1].size
                lastItemOffset = max(0, lastVisibleItemOffset - viewportEndOffset)
            }
            // A tap on the tile just above the first fully visible one scrolls up by the overhang;
            // any other tap scrolls down. Example: fully visible 2–4, top item at offset -30, tap
            // 1 gives -30. Tap 5 with the bottom item ending 40px past the end gives 40 plus the
            // margin.
            val scrollOffset =
                if (firstItemOffset>0 && index == firstCompletelyVisibleItemIndex-1){
                    -firstItemOffset.toFloat()
                }else{
                    lastItemOffset.toFloat()+scrollOffsetPx
                }
            // Scroll to the adjusted offset position
            listState.animateScrollBy(scrollOffset)
        }
    }
        // The local state redraws the tiles, and the view model keeps the index; the button flag
        // is true for every tile tap, since tile indices start at 0.
        selectedIndexState.value = index
        viewModel.setSelectedEquipmentIndex(index)
        viewModel.setEquipmentButtonState(index != -1)
    }}

    // The content lambda is kept across recompositions; the tiles read selectedIndexState
    // themselves, so a new selection only recomposes the tiles, not the whole content.
    val handleLazyListContent : LazyListScope.()->Unit = remember(equipmentCategoryList,viewModel,onClick){populateLazyColumn(equipmentCategoryList,viewModel,onClick,selectedIndexState,)}

    // Layout with the LazyColumn to display the categories
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // LazyColumn to display the categories
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(colorResource(R.color.white)),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_0)),
            content = handleLazyListContent
        )
    }
}
@Composable
fun SelectEquipmentType(viewModel: EquipmentViewModel) {
    val uiStateObserver = viewModel.getUiState().observeAsState().value
    // The cast needs the view model to already hold an EquipmentSelectCategoryState; null, or any
    // other state, makes it throw.
    val uiState = uiStateObserver as EquipmentUIState.EquipmentSelectCategoryState
    // Taken once from the view model's stored index, so a return to this screen shows the earlier
    // choice.
    val selectedIndexState = remember { mutableStateOf(viewModel.getSelectedIndex().value) }
    val selectedIndex by selectedIndexState
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GetEquipmentTypeList(uiState.items, uiState.supportContactNumber,selectedIndex,viewModel,uiState.supportContactNumberLabel)
    }
}

/**
 * Uses the application context so the request is not tied to the view's screen, and turns off disk
 * caching, so images are not stored on disk between loads.
 */
fun loadImageInto(
    view: ImageView,
    imageURL: String?,
    placeHolder: Drawable?
) {
    Glide
        .with(view.context.applicationContext)
        .load(imageURL)
        .placeholder(placeHolder)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(view)
}

/**
 * The empty first item takes list position 0, which is why the visible-index calculation subtracts
 * one. Each tile reads selectedIndexState inside its own item, so only the tiles recompose when
 * the selection changes.
 */
private fun populateLazyColumn(
    equipmentCategoryList: List<EquipmentCategoryUIModel>,
    viewModel: EquipmentViewModel,onClick: (Int)->Unit, selectedIndexState: MutableState<Int?>,
): LazyListScope.() -> Unit = {
    item {

    }
    // Items in the list
    itemsIndexed(equipmentCategoryList) { index, item ->
        val selectedIndex by selectedIndexState
        // Render the CategoryTile for each item
        CategoryTile(item ,viewModel,index, selectedIndex == index,onClick)
    }
}
