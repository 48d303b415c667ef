/*
 * Shows a full-screen case history filter with one radio list of categories and one of statuses,
 * both fed by view model LiveData lists, plus a top bar and a footer button. onCreate reads the
 * last stored category pair and date pair from the shared CaseHistoryFilterStore fields, works out
 * the filter counts and the starting radio indexes, and then builds the Compose UI. The selection
 * is held as a MutableState pair (category index, status index) that is created in setContent and
 * passed to the list and the top bar. The chosen strings and counters are activity fields that the
 * click lambdas change. The footer button, the back arrow and system back all end in returnResult,
 * which sends the current strings back with RESULT_OK.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import android.annotation.SuppressLint
import android.app.Activity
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
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import filter.CaseHistoryFilterViewModel
import logging.AppLogger
import theme.NoRippleTheme
import ui.AppTheme
import ui.CustomText
import ui.PrimaryButton
import ui.appFontFamily

/**
 * The activity keeps the filter state in plain fields rather than Compose state, so any change the
 * UI must show has to be pushed into the filterCount or selectedIndex state by hand.
 */
class CaseHistoryFilterScreen : BaseActivity() {
    /**
     * Each of the three counters is 0 or 1, so getFilterCount ranges from 0 to 3. The date counter
     * is only raised in onCreate and is zeroed by clear all.
     */
    private var dateFilterCount: Int = 0
    private var categoryFilterCount: Int = 0
    private var statusFilterCount: Int = 0
    /**
     * The view model is created on first access, which happens inside onCreate after
     * super.onCreate, so the provider has a ready owner.
     */
    private val viewModel: CaseHistoryFilterViewModel by lazy {
        ViewModelProvider(
            this
        ).get(
            CaseHistoryFilterViewModel::class.java
        )
    }
    /**
     * This instance is used only for navigate. The stored filter values are read through the
     * type-level CaseHistoryFilterStore.categoryFilter and dateFilter instead.
     */
    private val filterStore: CaseHistoryFilterStore by lazy { CaseHistoryFilterStore() }
    /**
     * These four strings are what returnResult sends back. An empty category or status string is
     * replaced by the "all" string near the end of onCreate.
     */
    private var firstCategory: String = ""
    private var secondCategory: String = ""
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * -1 means no status has been clicked yet. 3 marks the status at index 3 as current, which
     * changes how the next status click remaps the category index.
     */
    private var statusSelection: Int = -1
    /**
     * These are nullable because indexOf is reached through ?. on a list that may be null. They
     * are -1 when the stored string is not in the list.
     */
    private var firstCategoryIndex: Int? = -1
    private var secondCategoryIndex: Int? = -1

    /**
     * Draws an elevated bottom surface holding one full-width button, and the button's click
     * returns the current filter strings.
     */
    @Composable
    private fun renderFooter(
        selectedIndex: MutableState<Pair<Int, Int>>,
    ) {
        Surface(
            modifier = Modifier
                .wrapContentSize()
                .background(colorResource(R.color.white)),
            elevation = dimensionResource(R.dimen.margin_4)
        ) {
            // Replaces the ripple theme for the button only, so pressing it shows no ripple.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                PrimaryButton(
                    stringResource(R.string.see_results),
                    Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.padding_16))
                        .heightIn(min = dimensionResource(R.dimen.size_54)),
                    colorResource(R.color.white),
                    colorResource(R.color.black),
                    true,
                    Modifier.wrapContentSize(),
                    FontWeight.c(),
                    fontSize = 14.sp,
                    elevation = ButtonDefaults.elevation(
                        pressedElevation = dimensionResource(R.dimen.size_0)
                    )
                ) {
                    // Sends the field strings as they were last set by clicks, not values looked
                    // up from the selected indexes.
                    returnResult(
                        firstCategory,
                        secondCategory,
                        startDate,
                        endDate
                    )
                }
            }
        }
    }

    /**
     * Draws one selectable row: a grey background when checked, a radio and a label, and a thin
     * divider underneath. The whole row takes the tap with no visual indication.
     */
    @Composable
    private fun renderRadioItem(
        buttonStr: String, isChecked: Boolean, onClick: () -> Unit,
    ) {
        val bgColor = if (isChecked) {
            colorResource(R.color.mc_grey_gallery)
        } else {
            colorResource(R.color.white)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The tap is handled here and not by the RadioButton, whose onClick is null
                    // and which is therefore display-only.
                    onClick()
                }
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = isChecked,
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
                        text = buttonStr,
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.margin_16),
                            end = dimensionResource(R.dimen.margin_16),
                            bottom = dimensionResource(R.dimen.margin_16)
                        ),
                        color = colorResource(R.color.black),
                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                        fontWeight = FontWeight.e(),
                        fontFamily = appFontFamily(),
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp
                    )
                }
            }
            // This divider is 0.5 units high and separates consecutive rows.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.size_0_5))
                    .fillMaxWidth()
                    .background(colorResource(R.color.secondary_gray_50))
            )
        }
    }

    /**
     * Shows a category header, the category rows, a status header and the status rows. A row
     * counts as checked when its index equals the matching component of selectedIndex.
     */
    @Composable
    private fun renderFilterList(
        selectedIndex: MutableState<Pair<Int, Int>>, filterCount: MutableState<Int>,
    ) {
        // Both lists start empty until their LiveData has a value, so the headers can appear with
        // no rows beneath them.
        val firstCategoryList by viewModel.categoryList.observeAsState(emptyList())
        val secondCategoryList by viewModel.statusList.observeAsState(emptyList())
        LazyColumn(state = rememberLazyListState()) {
            item {
                Text(
                    text = stringResource(R.string.case_category),
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_16))
                )
            }
            // A category click replaces only the first component of the pair, keeps the status
            // index and treats index 0 as the unfiltered choice. For example, index 2 sets the
            // category count to 1.
            itemsIndexed(firstCategoryList) { index, item ->
                renderRadioItem(item, index == selectedIndex.value.first) {
                    selectedIndex.value = Pair(index, selectedIndex.value.second)
                    viewModel.updateCategory(item)
                    firstCategory = item
                    categoryFilterCount = if (index == 0) 0 else 1
                    filterCount.value = getFilterCount()
                }
            }
            item {
                Text(
                    text = stringResource(R.string.case_status),
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_16))
                )
            }
            itemsIndexed(secondCategoryList) { index, item ->
                renderRadioItem(item, index == selectedIndex.value.second) {
                    // Remap the selected category when switching to or from the status at index 3
                    if (index == 3) {
                        // Choosing status 3 remaps the category index: 0→0, 1→0, 2→1, 3→2, 4→0.
                        // For example, (3, 1) becomes (2, 3). An index above 4 matches no branch,
                        // so the pair is left unchanged.
                        when (selectedIndex.value.first) {
                            0 -> selectedIndex.value = Pair(0, index)
                            1 -> selectedIndex.value = Pair(0, index)
                            2 -> selectedIndex.value = Pair(1, index)
                            3 -> selectedIndex.value = Pair(2, index)
                            4 -> selectedIndex.value = Pair(0, index)
                        }
                        statusSelection = index
                    } else if (statusSelection == 3) {
                        // Leaving status 3 maps the category index back: 0→0, 1→2, 2→3. For
                        // example, with the previous pair (1, 3), clicking status 0 gives (2, 0).
                        // An index of 3 or more matches no branch.
                        when (selectedIndex.value.first) {
                            0 -> selectedIndex.value = Pair(0, index)
                            1 -> selectedIndex.value = Pair(2, index)
                            2 -> selectedIndex.value = Pair(3, index)
                        }
                        statusSelection = index
                    } else {
                        selectedIndex.value = Pair(selectedIndex.value.first, index)
                        statusSelection = index
                    }
                    // This runs after the remap. The category count is worked out from the
                    // remapped first index, while firstCategory keeps its last clicked string.
                    viewModel.updateStatus(item)
                    secondCategory = item
                    // The status count is 1 for any status except the "all" string.
                    statusFilterCount =
                        if (item != getString(R.string.case_status_all)) 1 else 0
                    categoryFilterCount = if (selectedIndex.value.first != 0) 1 else 0
                    filterCount.value = getFilterCount()
                }
            }
        }
    }

    /**
     * Sums the three counters. Callers store the result in filterCount so that the top bar label
     * recomposes.
     */
    fun getFilterCount(): Int {
        return dateFilterCount + categoryFilterCount + statusFilterCount
    }

    /**
     * Passes this activity and the "TO_EQUIPMENT_TAB" key to filterStore.navigate. It is triggered
     * by the view model's navigationEvent.
     */
    private fun navigateToEquipmentTab() {
        filterStore.navigate(this, "TO_EQUIPMENT_TAB")
    }

    /**
     * Packs the four strings under fixed extra keys, including the mixed case of
     * "FILTER_CATEGORY_first" and "FILTER_CATEGORY_Second", which the reader must match exactly.
     * setResult has to come before finish for the result to be delivered.
     */
    private fun returnResult(
        firstCat: String,
        secondCat: String,
        startTime: String,
        endTime: String,
    ) {
        val resultIntent: Intent = Intent()
        resultIntent.putExtra(
            "FILTER_CATEGORY_first",
            firstCat
        )
        resultIntent.putExtra(
            "FILTER_CATEGORY_Second",
            secondCat
        )
        resultIntent.putExtra(
            "START_DATE",
            startTime
        )
        resultIntent.putExtra(
            "END_DATE",
            endTime
        )
        setResult(
            Activity.RESULT_OK,
            resultIntent
        )
        finish()
    }

    @Composable
    fun TopAppBarContent(
        selectedIndex: MutableState<Pair<Int, Int>>, filterCount: MutableState<Int>,
    ) {
        // The back arrow returns the current strings. The clear-all action resets the pair to (0,
        // 0), statusSelection to -1, both view model selections and strings to the "all" string,
        // the dates to empty and every counter to 0, then publishes the new total.
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.filters))
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        returnResult(
                            firstCategory,
                            secondCategory,
                            startDate,
                            endDate
                        )
                    }
                ) {
                    // The back icon has no content description, so the IconButton has no
                    // accessible label.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(
                    onClick = {
                        selectedIndex.value = Pair(
                            0,
                            0
                        )
                        statusSelection = -1
                        viewModel.updateCategory(
                            getString(
                                R.string.case_status_all
                            )
                        )
                        viewModel.updateStatus(
                            getString(
                                R.string.case_status_all
                            )
                        )
                        startDate = ""
                        endDate = ""
                        firstCategory =
                            getString(R.string.case_status_all)
                        secondCategory =
                            getString(R.string.case_status_all)
                        dateFilterCount = 0
                        categoryFilterCount = 0
                        statusFilterCount = 0
                        filterCount.value = getFilterCount()
                    },
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_16))
                ) {
                    // With a count of 0 the plain label is used. Otherwise the number is formatted
                    // into the label, for example 2 when a category and a status are both set.
                    val text: String = if (filterCount.value == 0) {
                        String.format(
                            stringResource(R.string.filters_clear_all)
                        )
                    } else {
                        String.format(
                            stringResource(R.string.filters_clear_all_number),
                            filterCount.value
                        )
                    }
                    CustomText(
                        Modifier.width(dimensionResource(R.dimen.size_100)),
                        text,
                        FontWeight.e(),
                        fontSize = dimensionResource(R.dimen.font_size_14).value.sp,
                        textAlign = TextAlign.e(),
                        color = colorResource(R.color.black),
                        lineHeight = dimensionResource(R.dimen.size_20).value.sp
                    )
                }
            },
            backgroundColor = colorResource(R.color.white),
            elevation = dimensionResource(R.dimen.size_1)
        )
    }

    /**
     * The result is set before super runs, so the caller gets RESULT_OK with the current strings
     * and not a cancelled result.
     */
    override fun onBackPressed() {
        returnResult(firstCategory, secondCategory, startDate, endDate)
        super.onBackPressed()
    }

    /**
     * Returns the category index found in onCreate, which may be null or -1.
     */
    fun getFirstCategoryIndex(): Int? {
        return firstCategoryIndex
    }

    /**
     * Returns the status index found in onCreate, which may be null or -1.
     */
    fun getSecondCategoryIndex(): Int? {
        return secondCategoryIndex
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filter values come from CaseHistoryFilterStore, not from intent extras. The intent
        // check only decides whether they are loaded.
        if (intent != null) {
            firstCategory = CaseHistoryFilterStore.categoryFilter.first
            secondCategory = CaseHistoryFilterStore.categoryFilter.second
            startDate = CaseHistoryFilterStore.dateFilter.first
            endDate = CaseHistoryFilterStore.dateFilter.second
            AppLogger.debug(
                "intent from case histry screen as $firstCategory, $secondCategory"
            )
            // Both counts start at 1 and are lowered for "all" here or for empty strings later.
            // For example, stored ("", completed) with empty dates gives category 0 (at the empty
            // check), status 1 and date 0, for a total of 1.
            categoryFilterCount = 1
            statusFilterCount = 1
            if (startDate.length > 0 || endDate.length > 0) {
                dateFilterCount = 1
            }
            if (firstCategory == getString(
                    R.string.case_status_all
                )
            ) {
                categoryFilterCount = 0
            }
            if (secondCategory == getString(
                    R.string.case_status_all
                )
            ) {
                statusFilterCount = 0
            }
            // The status update for the completed value happens before the lists are read below,
            // and it is repeated further down together with statusSelection.
            if (secondCategory == getString(
                    R.string.case_status_completed
                )
            ) {
                viewModel.updateStatus(secondCategory)
            }
            // This takes a one-time snapshot. A LiveData without a value gives null, so the index
            // becomes null, and a string not in the list gives -1.
            val categoryList: List<String>? = viewModel.categoryList.value
            val statusList: List<String>? = viewModel.statusList.value
            firstCategoryIndex = categoryList?.indexOf(firstCategory)
            secondCategoryIndex = statusList?.indexOf(secondCategory)
            // Only these two category strings are pushed to the view model at start-up.
            if (firstCategory == getString(
                    R.string.non_reactive
                ) || firstCategory == getString(
                    R.string.service_support
                )
            ) {
                viewModel.updateCategory(firstCategory)
            }
            if (secondCategory == getString(
                    R.string.case_status_completed
                )
            ) {
                viewModel.updateStatus(secondCategory)
                // Marking status 3 makes the first later status click use the mapping for leaving
                // index 3.
                statusSelection = 3
            }
            // Empty strings become "all" only after the index lookup, so the indexes above reflect
            // the empty strings.
            if (firstCategory == "") {
                firstCategory =
                    getString(R.string.case_status_all)
                categoryFilterCount = 0
            }
            if (secondCategory == "") {
                secondCategory =
                    getString(R.string.case_status_all)
                statusFilterCount = 0
            }
        }
        setContent {
            // A true navigation event leaves this screen for the equipment tab. A false event is
            // ignored.
            viewModel.navigationEvent.observe { navigate ->
                if (navigate) {
                    navigateToEquipmentTab()
                }
            }
            // remember keeps the pair across recompositions, and it starts at (0, 0).
            val selectedIndex = remember {
                mutableStateOf(
                    Pair(
                        0,
                        0
                    )
                )
            }
            // Copies the stored indexes into the pair when either is not -1, with null becoming 0.
            // For example, (-1, 2) gives the pair (-1, 2), so no category row is checked because
            // no row index equals -1.
            if (firstCategory.length > 0 || secondCategory.length > 0) {
                if (getFirstCategoryIndex() != -1 || getSecondCategoryIndex() != -1) {
                    selectedIndex.value = Pair(
                        getFirstCategoryIndex() ?: 0,
                        getSecondCategoryIndex() ?: 0
                    )
                }
            }
            // Starts from the counters worked out in onCreate. Later clicks update it through
            // getFilterCount.
            val filterCount = remember {
                mutableStateOf(getFilterCount())
            }
            AppTheme {
                Scaffold(
                    topBar = {
                        TopAppBarContent(selectedIndex, filterCount)
                    },
                    backgroundColor = colorResource(R.color.white)
                ) {
                    // The weight(1f) makes the list take the remaining height, which keeps the
                    // footer at the bottom of the screen.
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .background(colorResource(R.color.white))
                        ) {
                            renderFilterList(selectedIndex, filterCount)
                        }
                        renderFooter(selectedIndex)
                    }
                }
            }
        }
    }
}
