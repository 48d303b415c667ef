/*
 * Shows a full-screen list of small-part equipment categories as radio-button rows and returns the
 * chosen category to the calling screen. In onCreate the view model loads data using the user id,
 * the market id and the category passed in under FILTER_CATEGORY. Its uiState decides between a
 * loading spinner and the list, and filteredSmallParts holds a pair of the active category and its
 * matching parts. Tapping a row or the clear action calls selectCategory, while selectedIndex
 * keeps the highlighted row and the clear button in step. The footer button, the back arrow and
 * system back all finish with RESULT_OK and the current category.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.filter

import analytics.AnalyticsHelper
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState
import designsystem.MyCokeButton
import designsystem.MyCokeText
import designsystem.MyCokeTheme
import designsystem.appFontFamily
import theme.NoRippleTheme

class FilterSmallParts : BaseActivity() {

    /**
     * The view model comes from ViewModelProvider scoped to this activity, so it outlives
     * configuration changes, while Compose state created with remember does not.
     */
    private val viewModel: FilterSmallPartsViewModel by lazy {
        ViewModelProvider(this).get(FilterSmallPartsViewModel::class.java)
    }

    private val analytics: AnalyticsHelper by lazy { AnalyticsHelper() }

    /**
     * Holds the category received from the caller. SetupList consumes it on its first Success
     * render and empties it, so the preselection is applied once.
     */
    private var filterCategory: String = ""

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // When consume hands over true, only an analytics event is sent. No tab or screen is
            // opened here.
            viewModel.navigateToEquipmentTab.consume {
                if (it)
                    openEquipmentTab()
            }

            // A value of -1 means no row is selected. The same state object is read by the top bar
            // to decide whether to show the clear action and by the list to mark and change the
            // selected row, so both recompose together.
            val selectedIndex = remember { mutableStateOf(-1) }

            MyCokeTheme {
                Scaffold(
                    topBar = { TopAppBarContent(selectedIndex) },
                    backgroundColor = colorResource(R.color.white)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Observed here only so the footer can show the result count and return
                        // the active category.
                        val smallParts = viewModel.filteredSmallParts.observeAsState()
                        // The list area takes weight 1f, which leaves the footer pinned at the
                        // bottom of the outer column.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .background(colorResource(R.color.white))
                        ) {
                            val uiState = viewModel.uiState.observeAsState()
                            // Loading shows the spinner in a Popup. Any other value, including
                            // null before the first emission, goes to SetupList, which draws
                            // something only for Success.
                            if (uiState.value == FilterUiState.Loading) {
                                Popup {
                                    CircularProgressIndicator()
                                }
                            } else {
                                SetupList(uiState.value, selectedIndex)
                            }
                        }
                        RenderFooter(smallParts)
                    }
                }
            }
        }
        // Reads the caller's category before loadSmallParts, so it can be passed to the loader.
        readFilterCategory()

        // The empty string stands for no category when the caller sent none.
        viewModel.loadSmallParts(AnalyticsHelper.getUserId(), AnalyticsHelper.getMarketId(), filterCategory)
    }

    override fun onBackPressed() {
        // Returns the category currently held in filteredSmallParts, or an empty string when
        // nothing has loaded, to the caller under the same key it was received with. The result
        // is set before super finishes the activity, which would otherwise send it as cancelled.
        finishWithCategory(viewModel.filteredSmallParts.value?.first ?: "")
        super.onBackPressed()
    }

    /**
     * With no intent, no extras or no string under the key, filterCategory ends up empty, which
     * SetupList treats as nothing to preselect.
     */
    private fun readFilterCategory() {
        intent?.let {
            filterCategory = it.extras?.getString("FILTER_CATEGORY") ?: ""
        }
    }

    @Composable
    private fun SetupList(
        smallPartsUiState: FilterUiState?,
        selectedIndex: MutableState<Int>
    ) {

        if (smallPartsUiState is FilterUiState.Success) {
            // Preselect the category handed over by the caller, only once
            if (filterCategory.isNotEmpty()) {
                // For example, with categories ["A", "B", "C"] and filterCategory "B", index is 1
                // and row 1 is marked. For "Z", index is -1 and nothing is marked. The selection
                // is only visual and does not call selectCategory.
                val index = smallPartsUiState.categories.indexOf(filterCategory)
                if (index != -1 && selectedIndex.value == -1) {
                    selectedIndex.value = index
                }
                // Cleared whether or not a match was found, so later recompositions never override
                // a choice the user made or cleared.
                filterCategory = ""
            }
            Column {
                MyCokeText(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.padding_16),
                            top = dimensionResource(R.dimen.padding_16),
                            bottom = dimensionResource(R.dimen.padding_16)
                        ),
                    text = stringResource(R.string.filter_equipment_types),
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(R.dimen.font_size_20).value.sp,
                    color = colorResource(R.color.black),
                    lineHeight = dimensionResource(R.dimen.padding_32).value.sp
                )
                MyCokeText(
                    modifier = Modifier
                        .padding(
                            dimensionResource(R.dimen.padding_20),
                            dimensionResource(R.dimen.padding_8),
                            dimensionResource(R.dimen.padding_12),
                            dimensionResource(R.dimen.padding_16)
                        ),
                    text = stringResource(R.string.filter_equipment_type_header),
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    color = colorResource(R.color.black),
                    lineHeight = dimensionResource(R.dimen.font_size_24).value.sp
                )
                // Labels and categories are read as parallel lists: the row at index i shows
                // labels[i], and tapping it sends categories[i].
                val items = smallPartsUiState.labels
                val filters = smallPartsUiState.categories
                LazyColumn(
                    state = rememberLazyListState(),
                    content = {
                        itemsIndexed(items = items) { index, label ->
                            FilterSmallPartsTile(
                                equipmentLabel = label,
                                index = index,
                                selected = selectedIndex.value == index,
                                onClick = {
                                    selectedIndex.value = index
                                    if (index != -1) {
                                        // For example, tapping the third row sets selectedIndex to
                                        // 2 and passes categories[2] to the view model, which
                                        // updates filteredSmallParts and therefore the footer
                                        // count.
                                        viewModel.selectCategory(filters[selectedIndex.value])
                                    }
                                }
                            )
                        }
                        item {
                            // Adds a small gap after the last tile.
                            Spacer(Modifier.height(2.dp))
                        }
                    }
                )
            }
        }
    }

    @Composable
    private fun RenderFooter(state: State<Pair<String, List<SmallPartUiState>>?>?) {

        Surface(
            modifier = Modifier
                .wrapContentSize()
                .background(colorResource(R.color.white)),
            elevation = dimensionResource(R.dimen.margin_4)
        ) {
            // NoRippleTheme removes the ripple from the footer button.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                // A missing state, pair or list counts as 0 results.
                val count = state?.value?.second?.size ?: 0
                // A count of 0 or 1 uses the singular string and 2 or more uses the plural one.
                // For example, 1 part gives filters_btn_result with 1, and 5 parts give
                // filters_btn_results with 5.
                val text = if (count <= 1) getString(R.string.filters_btn_result, count)
                else getString(R.string.filters_btn_results, count)
                // The button is always enabled. A tap returns the category from the observed pair,
                // or an empty string if nothing has loaded.
                MyCokeButton(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.padding_16))
                        .heightIn(min = dimensionResource(R.dimen.size_54)),
                    textColor = colorResource(R.color.white),
                    backgroundColor = colorResource(R.color.black),
                    enabled = true,
                    textModifier = Modifier.wrapContentSize(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = dimensionResource(R.dimen.size_0),
                        pressedElevation = dimensionResource(R.dimen.size_0)
                    ),
                    onClick = { finishWithCategory(state?.value?.first ?: "") }
                )
            }
        }
    }

    private fun openEquipmentTab() {
        // Only logs an analytics event with this activity as context.
        analytics.sendEvent(this, "TO_EQUIPMENT_TAB")
    }

    @Composable
    fun FilterSmallPartsTile(
        equipmentLabel: String,
        index: Int,
        selected: Boolean,
        onClick: (index: Int) -> Unit,
    ) {
        // The whole tile is the tap target. A grey background marks the selected row, and
        // indication is null, so a tap shows no press feedback.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (selected) colorResource(R.color.mc_grey_gallery) else colorResource(
                        R.color.white
                    )
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick(index) }
                )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With onClick set to null the radio button takes no taps itself, so every tap
                // reaches the tile's clickable and its index.
                RadioButton(
                    selected = selected,
                    onClick = null,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.margin_16))
                        .height(dimensionResource(R.dimen.size_24))
                        .width(dimensionResource(R.dimen.size_24)),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(R.color.black),
                        unselectedColor = colorResource(R.color.dark_black)
                    )
                )
                Column {
                    Text(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.margin_16),
                                end = dimensionResource(R.dimen.margin_16),
                                bottom = dimensionResource(R.dimen.margin_16)
                            ),
                        text = equipmentLabel,
                        color = colorResource(R.color.black),
                        fontFamily = appFontFamily(),
                        fontWeight = FontWeight.Medium,
                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                    )
                }
            }
            // Divider below each tile
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.size_0_5))
                    .fillMaxWidth()
                    .background(colorResource(R.color.secondary_gray_50))
            )
        }
    }

    @Composable
    fun TopAppBarContent(selectedIndex: MutableState<Int>) {
        // The back arrow returns the same category as system back and the footer button.
        TopAppBar(
            title = {},
            elevation = dimensionResource(R.dimen.size_1),
            backgroundColor = colorResource(R.color.white),
            navigationIcon = {
                IconButton(
                    onClick = { finishWithCategory(viewModel.filteredSmallParts.value?.first ?: "") }
                ) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                if (selectedIndex.value != -1) {
                    // Shown only while a row is selected. It clears the view model's filter with
                    // an empty category and resets the index to -1, which hides this button again.
                    IconButton(
                        modifier = Modifier
                            .padding(
                                end = dimensionResource(R.dimen.padding_6)
                            ),
                        onClick = {
                            viewModel.selectCategory("")
                            selectedIndex.value = -1
                        }
                    ) {
                        Icon(Icons.Filled.Clear, contentDescription = null)
                    }
                }
            }
        )
    }

    private fun finishWithCategory(category: String) {
        // The result uses the same FILTER_CATEGORY key that readFilterCategory reads. This lets a
        // caller pass the returned category back in to reopen the screen with that row
        // preselected.
        Intent().also {
            it.putExtra("FILTER_CATEGORY", category)
            setResult(RESULT_OK, it)
            finish()
        }
    }

    companion object

}
