/*
 * Shows a filter screen where the user picks one category for a list of small parts, then returns
 * that choice to the calling screen as an activity result. onCreate builds the Compose UI, reads
 * the category, parts list and category map from the intent, and hands them to the view model
 * through updateSmallPart. The view model's filtered result, a pair of chosen category and
 * matching parts, drives the footer count and is the value sent back on every exit path.
 * selectedIndex is shared by the top bar's reset action and the list. The category field is
 * applied once to preselect a row, then cleared.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.filter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.addCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.SmallPartUiState
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui.SmallPartMediator

import java.util.HashMap

/**
 * FilterSmallParts is the main screen for displaying and handling the filtering process of SmallParts.
 */
class FilterSmallParts : BaseActivity() {

    /**
     * Obtained through ViewModelProvider, so the same view model instance is kept across
     * configuration changes of this activity.
     */
    private val viewModel: FilterSmallPartsViewModel by lazy {
        ViewModelProvider(this)[FilterSmallPartsViewModel::class.java]
    }
    /**
     * Used only to navigate to the equipment tab when the locale check reports a change.
     */
    private val mediator: SmallPartMediator by lazy { SmallPartMediator() }

    /**
     * Initial category from the intent. SetupList reads it once to preselect a row and then resets
     * it to empty, so later recompositions do not select that row again.
     */
    private var category = ""
    /**
     * Parts and the category map from the intent, kept only to be passed to updateSmallPart at the
     * end of onCreate; both are empty until readIntentExtras runs.
     */
    private var smallParts: List<SmallPartUiState> = listOf()
    private var categories: Map<String, String> = mapOf()

    companion object

    private fun openEquipmentTab() {
        mediator.handleNavigation(this, "TO_EQUIPMENT_TAB")
    }

    /**
     * Single exit point for the back arrow, the system back callback and the footer button. It
     * returns RESULT_OK with the category under the same "FILTER_CATEGORY" key that
     * readIntentExtras reads, so an empty string means no filter.
     */
    private fun finishWithResult(category: String) {
        val data = Intent()
        data.putExtra("FILTER_CATEGORY", category)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * One selectable row. Selection is shown by the grey background and the radio button. The tap
     * is handled by the clickable Column with no ripple, and the RadioButton has a null onClick,
     * so a tap anywhere on the row reports index to onClick.
     */
    @Composable
    fun FilterSmallPartsTile(
        equipmentLabel: String,
        index: Int,
        selected: Boolean,
        onClick: (Int) -> Unit
    ) {
        val backGroundColor =
            if (selected) colorResource(R.color.mc_grey_gallery) else colorResource(R.color.white)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backGroundColor)
                .clickable(interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick(index) })
        ) {

            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = selected, modifier = Modifier
                        .padding(dimensionResource(com.sydenex.android.cep.R.dimen.margin_16))
                        .height(dimensionResource(com.sydenex.android.cep.R.dimen.size_24))
                        .width(dimensionResource(com.sydenex.android.cep.R.dimen.size_24)),
                    onClick = null,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(
                            R.color.black
                        ),

                        unselectedColor = colorResource(
                            R.color.dark_black
                        )
                    )
                )

                Column(verticalArrangement = Arrangement.Top) {
                    Text(
                        text = equipmentLabel,
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.margin_16),
                            end = dimensionResource(R.dimen.margin_16),
                            bottom = dimensionResource(R.dimen.margin_16)
                        ),
                        color = colorResource(R.color.black),
                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily(),
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp
                    )
                }
            }

            // Thin full-width line drawn under each row as a divider.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.size_0_5))
                    .fillMaxWidth()
                    .background(colorResource(R.color.secondary_gray_50))
            )
        }
    }

    /**
     * The button label counts the parts in the filtered result, using the singular string when the
     * count is 0 or 1 and the plural string otherwise. For example, 3 parts use
     * filters_btn_results with 3. A null state or value counts as 0.
     */
    @Composable
    private fun GetFooter(state: State<Pair<String, List<SmallPartUiState>>?>?) {
        val defaultElevation = dimensionResource(R.dimen.margin_4)
        Card(
            modifier = Modifier
                .wrapContentSize()
                .background(colorResource(R.color.white)), elevation = defaultElevation
        ) {
            // Ripple is switched off for the button inside this provider.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                val count = state?.value?.second?.size ?: 0
                val label = if (count <= 1) {

                    getString(com.sydenex.android.cep.R.string.filters_btn_result, count)
                } else {
                    getString(com.sydenex.android.cep.R.string.filters_btn_results, count)
                }
                // Both pressed and default elevations are set to the zero dimension, so the button
                // stays flat; the Card provides the shadow.
                val mElevation = ButtonDefaults.elevation(
                    pressedElevation = dimensionResource(R.dimen.size_0),            // on click
                    defaultElevation = dimensionResource(R.dimen.size_0), // default
                )
                // Tapping finishes the activity with the currently filtered category, or an empty
                // string if no result exists yet.
                GetRoundedFilledButton(label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.padding_16))
                        .heightIn(min = dimensionResource(R.dimen.size_54)),
                    backgroundColor = colorResource(R.color.white),
                    textColor = colorResource(R.color.black),
                    isActive = true,
                    sizeModifier = Modifier.wrapContentSize(),
                    fontType = FontWeight.Medium,
                    fontSize = 14.sp,
                    elevation = mElevation,
                    onClickListener = { finishWithResult(state?.value?.first ?: "") })
            }
        }
    }

    /**
     * Draws content only for FilterUIState.Available; any other state renders nothing here. Rows
     * show getItems() labels, but the value sent to the view model is the entry at the same index
     * in getDisplayItems(). The two lists are therefore expected to line up index for index.
     */
    @Composable
    private fun SetupList(state: FilterUIState?, selectedIndex: MutableState<Int>) {
        if (state is FilterUIState.Available) {
            // Preselects the row whose display name equals the incoming category, but only while
            // nothing is selected yet. For example, category "B" with display items ["A","B"]
            // selects index 1. An unmatched category selects nothing. Either way category is
            // cleared, so the match is tried only on the first Available composition.
            if (category.isNotEmpty()) {
                val index = state.getDisplayItems().indexOf(category)
                if (index != -1 && (selectedIndex.value == -1)) {
                    selectedIndex.value = index
                }
                category = ""
            }
            val data = state.getItems()
            val displayNames = state.getDisplayItems()
            Column(verticalArrangement = Arrangement.Top) {
                GetTextView(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.padding_16),
                        start = dimensionResource(com.sydenex.android.cep.R.dimen.padding_16),
                        bottom = dimensionResource(R.dimen.padding_16)
                    ),
                    text = stringResource(R.string.filter_equipment_types),
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(R.dimen.font_size_20).value.sp,
                    color = colorResource(R.color.black),
                    lineHeight = dimensionResource(R.dimen.padding_32).value.sp,
                )
                GetTextView(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.padding_20),
                        top = dimensionResource(R.dimen.padding_8),
                        end = dimensionResource(R.dimen.padding_12),
                        bottom = dimensionResource(R.dimen.padding_16)
                    ),
                    text = stringResource(R.string.filter_equipment_type_header),
                    fontWeight = FontWeight.Medium,
                    fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                    color = colorResource(R.color.black),
                    lineHeight = dimensionResource(R.dimen.font_size_24).value.sp,
                )
                LazyColumn(
                    state = rememberLazyListState()
                ) {
                    // A tap stores the row index in the shared selectedIndex, which also makes the
                    // reset action appear. It then asks the view model to filter by that row's
                    // display name, which updates the footer count.
                    itemsIndexed(data) { index, equipmentLabel ->
                        FilterSmallPartsTile(
                            equipmentLabel, index,
                            selectedIndex.value == index,
                            onClick = {
                                selectedIndex.value = index
                                if (index != -1) viewModel.updateFilteredResultList(
                                    displayNames[selectedIndex.value]
                                )
                            })
                    }
                    item {
                    }
                }
            }
        }
    }

    /**
     * The back arrow finishes with the view model's current filtered category. The reset action is
     * shown only while a row is selected.
     */
    @Composable
    fun TopAppBarContent(selectedIndex: MutableState<Int>) {
        TopAppBar(
            title = { Text(text = stringResource(R.string.heading_your_filters)) },
            navigationIcon = {
                IconButton(onClick = {
                    finishWithResult(viewModel.getFilteredResult().value?.first ?: "")
                }) {
                    Image(
                        painterResource(com.sydenex.android.cep.R.drawable.ic_arrow_back_black), ""
                    )
                }
            },
            actions = {
                if (selectedIndex.value != -1) {
                    // Reset clears the filter in the view model with an empty category and sets
                    // selectedIndex to -1. Setting -1 hides this action again and unselects every
                    // row.
                    IconButton(
                        onClick = {
                            viewModel.updateFilteredResultList("")
                            selectedIndex.value = -1
                        }, modifier = Modifier
                            .padding(end = dimensionResource(com.sydenex.android.cep.R.dimen.padding_6))
                    ) {
                        Image(
                            painterResource(com.sydenex.android.cep.R.drawable.reset_icon), ""
                        )
                    }
                }
            },
            backgroundColor = colorResource(
                com.sydenex.android.cep.R.color.white
            ),
            elevation = dimensionResource(R.dimen.size_1)
        )
    }

    /**
     * Reads the three extras the caller supplies. A missing category becomes an empty string and
     * missing parts become an empty list. The category map has no fallback: if
     * "FILTER_SMALL_PARTS_CATEGORY" is absent or not a HashMap, the !! throws a
     * NullPointerException.
     */
    private fun readIntentExtras() {
        intent?.let { intent ->
            category = intent.extras?.getString("FILTER_CATEGORY") ?: ""
            smallParts = intent.getParcelableArrayListExtra<SmallPartUiState>(
                "FILTER_SMALL_PARTS_QUERY"
            )?.toList() ?: listOf()
            categories = (intent.getSerializableExtra(
                "FILTER_SMALL_PARTS_CATEGORY"
            ) as? HashMap<String, String>)!!
        }
    }


    /**
     * The Scaffold's padding parameter is not applied to its content, which is why this lint
     * warning is suppressed.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws behind the system bars with a transparent status bar. The outer Column below then
        // pads by the system bar insets so content stays clear of them.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            ),
        )

        setContent {

            // Runs the view model's locale check on composition. When its callback reports true,
            // the user is sent to the equipment tab.
            viewModel.getLocaleManager().checkLocaleChange {
                if (it) {
                    openEquipmentTab()
                }
            }
            // -1 means no row selected. The state is remembered in the composition and passed both
            // to the top bar and to SetupList so they share one selection.
            val selectedIndex = remember { mutableIntStateOf(-1) }

            // Apply padding where the system needs it (keeps content clear of bars)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues())
            ) {
                MCAppTheme {
                    Scaffold(
                        topBar = { TopAppBarContent(selectedIndex) },
                        backgroundColor = colorResource(id = com.sydenex.android.cep.R.color.white)
                    ) { paddingValues ->
                        // Whole screen
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            // The filtered result LiveData feeds the footer. The weighted Column
                            // below takes the remaining height, so the footer stays at the bottom.
                            val filteredState = viewModel.getFilteredResult().observeAsState()
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .background(colorResource(R.color.white))
                            ) {
                                val uiState = viewModel.getUiState().observeAsState()
                                // While the view model reports Loading, an empty Popup is shown in
                                // place of the list. Any other state goes to SetupList.
                                if (uiState.value == FilterUIState.Loading) {
                                    Popup(
                                        content = { }
                                    )
                                } else {
                                    // Body
                                    SetupList(uiState.value, selectedIndex)
                                }
                            }

                            // Footer is fixed at the bottom
                            GetFooter(filteredState)
                        }
                    }
                }
            }
        }
        // Extras are read after setContent is called but before updateSmallPart, so the view model
        // receives the values from the intent.
        readIntentExtras()

        // System back uses the same result path as the back arrow, so the caller receives the
        // filtered category instead of a cancelled result.
        onBackPressedDispatcher.addCallback(this) {
            finishWithResult(viewModel.getFilteredResult().value?.first ?: "")
        }
        // Passes the parts, the category map and the incoming category to the view model. The list
        // and footer are rendered from the ui state and filtered result LiveData it exposes.
        viewModel.updateSmallPart(smallParts, categories, category)
    }
}
