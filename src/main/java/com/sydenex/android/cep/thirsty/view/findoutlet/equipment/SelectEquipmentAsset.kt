/*
 * Builds the Compose screens for picking an equipment asset and for entering its description.
 * SelectEquipmentAsset reads the select-asset UI state from EquipmentViewModel and hands the list
 * to SetupList. SetupList renders a LazyColumn with a header item followed by one tile per asset,
 * and the final list entry is drawn as the "not listed" tile. Every tile click sends its list
 * index back through one shared lambda, which scrolls the list, calls the matching callback and
 * stores the index in the UI state. EquipmentDescriptionDialog shows a full-width dialog seeded
 * from the view model's message, and BottomSheetFooter's Next button closes it through
 * setShowDialog and forwards that message.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.LoadAndroidView
import com.sydenex.android.cep.base.infrastructure.components.unityTextFontFamily
import com.sydenex.android.cep.myCoke.extensions.filterVisibleItems
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOptionUIModel
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.launch
import com.sydenex.android.cep.R

@Composable
fun SelectEquipmentAsset(
    viewModel: EquipmentViewModel,
    equipmentAssetList: List<EquipmentOptionUIModel>,
    onEquipmentNotListedItemClick: () -> Unit,
    onAssetClick: (EquipmentOptionUIModel, String) -> Unit,
) {

    // The cast assumes the LiveData already holds an EquipmentSelectAssetState when this composes,
    // because observeAsState starts from the LiveData's current value.
    val uiState = viewModel.getUiState().observeAsState().value as EquipmentUIState.EquipmentSelectAssetState
    Column(
        Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.padding_16))

    ) {
        // The same uiState instance is passed down so that the click handler in SetupList can
        // write selectedIndex into it.
        SetupList(equipmentAssetList, onAssetClick, onEquipmentNotListedItemClick, uiState)
    }
}

@Composable
fun SetupList(
    equipmentAssetList: List<EquipmentOptionUIModel>,
    onAssetClick: (EquipmentOptionUIModel, String) -> Unit,
    onEquipmentNotListedItemClick: () -> Unit,
    uiState: EquipmentUIState.EquipmentSelectAssetState
) {
    val listState = rememberLazyListState()

    val scope = rememberCoroutineScope()
    // The val is declared outside the with block so the click lambda below can capture it, and it
    // is assigned inside because toPx needs the Density receiver.
    val headerOffset: Float

    with(LocalDensity.current) {
        // This converts the margin_16 dimension to pixels for the current screen. For example,
        // 16dp on a density of 2.0 gives 32f.
        headerOffset = dimensionResource(R.dimen.margin_16).toPx()
    }
    // This holds a list of indices despite its name. derivedStateOf recomputes it only when the
    // list layout changes, and it is handed to scrollItemIntoView on each click.
    val isStuck = remember { derivedStateOf { getVisibleIndices(listState) } }

    // Every tile calls this one handler. It receives the position in equipmentAssetList, which is
    // one less than the LazyColumn index because of the header item.
    val onItemClickMethod: (Int) -> Unit = { index ->
        scope.launch {
            // The scroll runs in a coroutine tied to this composition, so the callbacks below do
            // not wait for it to finish. It gets the pixel header offset and the derived list of
            // fully visible indices.
            scrollItemIntoView(index, listState, equipmentAssetList, headerOffset, isStuck)
        }
        when (index) {
            // This follows the rule in populateLazyList that the last entry is the "not listed"
            // tile. Any other index passes its model and an empty string to onAssetClick, and the
            // index is then saved in uiState.selectedIndex.
            equipmentAssetList.lastIndex -> onEquipmentNotListedItemClick()
            else -> onAssetClick(equipmentAssetList[index], "")
        }
        uiState.selectedIndex = index
    }
    Column {
        // weight(1f) lets the list take the height left in the Column, and spacedBy(padding_0)
        // sets the gap between items, including the header.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(colorResource(id = R.color.white)),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_0))
        ) {
            populateLazyList(equipmentAssetList, onItemClickMethod, this)
        }
    }
}

/**
 * Returns the asset positions whose rows are fully on screen, using the same numbering as
 * equipmentAssetList, and an empty list when no asset row is visible.
 */
private fun getVisibleIndices(listState: LazyListState): List<Int> {
    val layoutInfo = listState.layoutInfo
    // The header is removed by its key, so this string must stay equal to the key given in
    // populateLazyList.
    val visibleItemsList = listState.filterVisibleItems(100F).filter { it.key != "HEADER" }.toMutableList()
    if (visibleItemsList.isEmpty()) {
        return emptyList()
    }
    val lastItemIfLeft = visibleItemsList.last()
    // The viewport bound is taken as the sum of the end and start offsets, and the last row's
    // bottom edge is compared against it.
    val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
    // A last row whose offset plus size passes that bound is only partly shown, so it is dropped.
    if (lastItemIfLeft.offset + lastItemIfLeft.size > viewportHeight) {
        visibleItemsList.removeAt(visibleItemsList.lastIndex)
    }
    // firstOrNull is needed because dropping the last row can empty the list, for example when
    // only one partly clipped row was left.
    val firstItemVisible = visibleItemsList.firstOrNull()
    // A first row that begins above the viewport start is partly scrolled off, so it is dropped as
    // well.
    if (firstItemVisible != null && firstItemVisible.offset < layoutInfo.viewportStartOffset) {
        visibleItemsList.removeAt(0)
    }
    // Subtracting one converts LazyColumn indices to list positions. For example, visible rows 1,
    // 2 and 3 become asset indices 0, 1 and 2.
    return visibleItemsList.map { it.index - 1 }
}

private fun populateLazyList(
    equipmentAssetList: List<EquipmentOptionUIModel>,
    onItemClick: (Int) -> Unit,
    scope: LazyListScope
) {
    // The header occupies LazyColumn index 0, which is why every asset index elsewhere is offset
    // by one.
    scope.item(key = "HEADER") {
        Text(
            text = stringResource(id = R.string.selectEquipmentAssetTitle),
            fontWeight = FontWeight.SemiBold,
            fontFamily = unityTextFontFamily(),
            color = colorResource(id = R.color.black)
        )
    }
    // Items have no keys, so they are identified by position. With an empty list only the header
    // is shown, and with one entry that entry is the "not listed" tile.
    scope.itemsIndexed(equipmentAssetList) { index, equipmentAsset ->
        // The last entry of the list stands for "equipment not listed"
        if (index == equipmentAssetList.lastIndex) {
            // The model at this position is not rendered; this tile shows only a fixed string.
            CategoryNotListedTile(index, onItemClick)
        } else {
            CategoryTile(equipmentAsset, index, onItemClick)
        }
    }
}

@Composable
fun CategoryTile(
    equipmentAsset: EquipmentOptionUIModel,
    index: Int,
    onClick: (Int) -> Unit
) {
    // This logs on every composition of a tile, not just on first load.
    LogUtil.i("CategoryTile Content loaded")
    // The clickable uses a remembered interaction source and null indication, so taps give no
    // ripple. The border and the Card use the same size_10 corner radius.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = R.dimen.margin_16)
            )
            .border(
                width = dimensionResource(R.dimen.size_1),
                color = colorResource(id = R.color.mc_grey_silver),
                shape = RoundedCornerShape(dimensionResource(R.dimen.size_10))
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onClick.invoke(index)
                }
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
        elevation =  dimensionResource(id = R.dimen.size_0)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The factory builds the ImageView and starts the image load when the view is created.
            LoadAndroidView(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_16),
                        top = dimensionResource(id = R.dimen.margin_18),
                        end = dimensionResource(id = R.dimen.margin_8),
                        bottom = dimensionResource(id = R.dimen.margin_18)
                    )
                    .height(dimensionResource(id = R.dimen.size_60))
                    .width(dimensionResource(id = R.dimen.size_60))
            ) { ctx ->
                ImageView(ctx).apply {
                    // The ic_na drawable is shown as the placeholder until Glide delivers the
                    // image.
                    loadImage(
                        this,
                        equipmentAsset.imageUrl,
                        AppCompatResources.getDrawable(ctx, R.drawable.ic_na)
                    )
                }
            }
            Column() {
                // The font size reuses the numeric value of a dimension resource as sp, so a
                // font_size_12 of 12dp becomes 12.sp.
                Text(
                    text = equipmentAsset.categoryLabel,
                    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.margin_16)),
                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = unityTextFontFamily(),
                    color = colorResource(id = R.color.black)
                )
                Text(
                    text = equipmentAsset.label,
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(id = R.dimen.margin_16),
                            top = dimensionResource(id = R.dimen.margin_2)
                        ),
                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                    color = colorResource(id = R.color.black),
                    fontWeight = FontWeight.Normal,
                    fontFamily = unityTextFontFamily()
                )
            }
        }
    }
}

@Composable
fun CategoryNotListedTile(index: Int, onClick: (Int) -> Unit) {
    // This uses the same card styling and click handling as CategoryTile, but has no image and
    // shows only the equipmentNotListed string.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = R.dimen.margin_16)
            )
            .border(
                width = dimensionResource(R.dimen.size_1),
                color = colorResource(id = R.color.mc_grey_silver),
                shape = RoundedCornerShape(dimensionResource(R.dimen.size_10))
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onClick.invoke(index)
                }
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
        elevation =  dimensionResource(id = R.dimen.size_0),
    ) {
        Text(
            text = stringResource(id = R.string.equipmentNotListed),
            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_16)),
            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = unityTextFontFamily(),
            color = colorResource(id = R.color.black)
        )
    }
}

/**
 * Glide is bound to the application context, so the request follows the app lifecycle rather than
 * an Activity's. DiskCacheStrategy.NONE keeps the image out of Glide's disk cache.
 */
fun loadImage(view: ImageView, imageURL: String?, placeHolder: Drawable?) {
    Glide.with(view.context.applicationContext).load(imageURL)
        .placeholder(placeHolder).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(view)
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun EquipmentDescriptionDialog(
    viewModel: EquipmentViewModel,
    onNextClick: (message : String) -> Unit,
    setShowDialog: (Boolean) -> Unit
) {
    // This starts false on each new composition of the dialog and is passed to the content, which
    // owns any changes to it.
    val isDialogShown = remember { mutableStateOf(false) }
    val userInput = viewModel.getMessage().observeAsState()
    // The field is seeded from viewModel.getMessage() only on first composition. Later changes to
    // message do not reset the text because the state is remembered.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(text = userInput.value?:"")) }
    // usePlatformDefaultWidth = false removes the platform width limit so the Surface below can
    // fill the screen width. Dismissing the dialog reports false through setShowDialog.
    Dialog(properties = DialogProperties(usePlatformDefaultWidth = false),
        onDismissRequest = { setShowDialog(false)
        }) {

        // The Float overload of RoundedCornerShape takes pixels, so only the top corners are
        // rounded by 10px and the bottom corners stay square.
        Surface(modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10f, 10f, 0f, 0f),
            color = Color.White) {
            // The remembered text field state is passed in, so typed text survives recomposition
            // while the dialog stays in the composition.
            EquipmentDescriptionDialogContent(setShowDialog, viewModel, isDialogShown, onNextClick, textFieldValueState)

        }
    }
}

@Composable
fun BottomSheetFooter(
    viewModel: EquipmentViewModel,
    buttonEnable: MutableState<Boolean>,
    onNextClick: (message : String) -> Unit,
    setShowDialog: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
    ) {
        // This draws a thin size_0_5 grey line that separates the footer from the content above
        // it.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.size_0_5))
                .fillMaxWidth()
                .background(colorResource(R.color.mc_grey_silver))
        )
        // Arrangement.End pushes the button to the right, and heightIn keeps the row at least
        // size_92 tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = dimensionResource(id = R.dimen.size_92))
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_16), vertical =
                    dimensionResource(
                        id = R.dimen.padding_24
                    )
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Providing null for the ripple configuration turns off the ripple for the button
            // inside this block.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // The button's colour and isActive both follow buttonEnable: black when enabled
                // and grey when disabled.
                GetRoundedFilledButton(
                    res = stringResource(id = R.string.createDisplayNameNext),
                    modifier = Modifier.widthIn(min = dimensionResource(id = R.dimen.size_112)),
                    color = colorResource(R.color.white),
                    backgroundColor = if (buttonEnable.value) colorResource(R.color.black
                    ) else colorResource(
                        R.color.mc_grey_silver
                    ),
                    isActive = buttonEnable.value,
                    modifierL = Modifier.wrapContentSize(),
                    font = FontWeight.Medium,
                    fontSize = 14.sp,
                    elevation = ButtonDefaults.elevation(defaultElevation = dimensionResource(id = R.dimen.size_0), pressedElevation = dimensionResource(id = R.dimen.size_0))
                ) {

                    // The dialog is closed first. The message is then read from the view model's
                    // LiveData at click time rather than from the dialog's local text state, and
                    // it falls back to an empty string when the value is null.
                    setShowDialog(false)
                    onNextClick(viewModel.getMessage().value ?: "")
                }
            }
        }
    }
}
