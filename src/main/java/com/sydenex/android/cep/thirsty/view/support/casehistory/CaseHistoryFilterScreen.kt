/*
 * Lets the user pick one case type and one case status from lists supplied by the view model, then
 * returns that choice to the calling activity along with the start and end dates it received.
 * onCreate reads the incoming selection from intent extras, works out which filters are active and
 * which rows to highlight, and then builds a Compose screen with a top bar, the two radio lists
 * and an Apply footer. Row clicks write the chosen string into the activity's fields and into a
 * shared index pair that drives highlighting. The reset action restores the all-string defaults.
 * Apply, the top-bar arrow and system back all end in setFilterResult, which finishes with
 * RESULT_OK.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.appFontFamily
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.loggingsdk.util.LogUtil

@Suppress("UnusedMaterialScaffoldPaddingParameter")
class CaseHistoryFilterScreen : BaseActivity() {
    /**
     * Each of the three flags is only ever set to 0 or 1, so the count below ranges from 0 to 3. A
     * flag is 1 when its filter holds something other than the all string, or, for dates, when
     * either bound is non-empty.
     */
    private  var dateFilterActive: Int = 0
    private var categoryFilterActive: Int = 0
    private var statusFilterActive: Int = 0

    // Number of filters that currently differ from their defaults
    private val activeFilterCount: Int
        get() = dateFilterActive + categoryFilterActive + statusFilterActive
    /**
     * Obtained through ViewModelProvider, so the instance is scoped to this activity; it supplies
     * the type and status lists and the locale manager.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(CaseHistoryFilterViewModel::class.java) }
    /**
     * Created on first use, which only happens when the locale check reports a change.
     */
    private val mediator by lazy {
        CaseHistoryMediator()
    }
    
    /**
     * These four strings are what setFilterResult sends back. They start empty and are filled from
     * the intent, from row clicks or by reset.
     */
    private var typeSelected = ""
    private var statusSelected = ""
    private var startDate = ""
    private var endDate = ""
    /**
     * Set to 3 only when the incoming status equals the completed string; otherwise it stays -1.
     */
    private var tabIndex: Int = -1
    /**
     * Nullable because indexOf is taken on a list that may be null. A value of -1 means the
     * incoming string is not in the list, and -1 for both leaves the default highlight in place.
     */
    private var typeIndex: Int? = -1
    private var statusIndex: Int? = -1

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun GetFooter(filterCount: MutableState<Pair<Int, Int>>) {
        var bottomElevation = dimensionResource(R.dimen.margin_4)

        Card(
            elevation = bottomElevation,
            modifier = Modifier
                .wrapContentSize()
                .background(colorResource(R.color.white))
        )
        {
            // Providing null for the ripple configuration turns off the ripple on the button
            // inside.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                Button(
                    onClick = { setFilterResult(typeSelected, statusSelected, startDate, endDate) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.margin_16))
                ) {
                    Text(text = stringResource(R.string.apply))
                }
            }
        }
    }

    /**
     * One selectable row: the whole row takes the click, it shows a grey background when selected,
     * and it ends with a thin divider.
     */
    @Composable
    private fun RadioButtonListItem(
        text: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        val backgroundColor = if (selected) {
            colorResource(R.color.mc_grey_gallery)
        } else {
            colorResource(R.color.white)
        }
        // Remembered so the same interaction source survives recomposition. Together with
        // indication = null below, it means the row shows no press effect.
        val interactionSource = remember {  MutableInteractionSource() }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .clickable (
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null, so the radio itself is not clickable; taps anywhere on the row
                // go through the Column's clickable.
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
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = text,
                        color = colorResource(R.color.black),
                        fontSize = dimensionResource(R.dimen.font_size_12).value.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily(),
                        lineHeight = dimensionResource(R.dimen.size_16).value.sp,
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.margin_16),
                                end = dimensionResource(R.dimen.margin_16),
                                bottom = dimensionResource(R.dimen.margin_16)
                            )
                    )
                }
            }
            // A half-unit-high grey strip that serves as the divider between rows.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.size_0_5))
                    .fillMaxWidth()
                    .background(colorResource(R.color.secondary_gray_50))
            )
        }
    }

    /**
     * Lists the type options under one header and the status options under another.
     * selectedFilterCount holds indices, not counts: first is the highlighted type row and second
     * is the highlighted status row.
     */
    @Composable
    private fun SetupList(selectedFilterCount: MutableState<Pair<Int, Int>>, filtersCount: MutableState<Int>,) {
        // observeAsState starts from an empty list, so until the LiveData has a value only the two
        // headers show.
        val typeList by viewModel.getTypeLiveData().observeAsState(emptyList())
        val statusList by viewModel.getStatusLiveData().observeAsState(emptyList())
        val listState = rememberLazyListState()
        // One LazyColumn holds both sections, so headers and rows scroll together.
        LazyColumn(state = listState) {
            item {
                Text(
                    text = stringResource(R.string.case_type),
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_16))
                )
            }
            // A type click replaces only the first index and keeps the status index. For example,
            // with no dates and the status at all, picking a non-all type sets
            // categoryFilterActive to 1 and filtersCount to 0 + 1 + 0 = 1.
            itemsIndexed(typeList) { index, listItem ->
                RadioButtonListItem(
                    text = listItem,
                    selected = (selectedFilterCount.value.first == index),
                    onClick = {
                        selectedFilterCount.value = Pair(index, selectedFilterCount.value.second)
                        typeSelected = listItem
                        categoryFilterActive = if (listItem == getString(R.string.case_status_all)) 0 else 1
                        viewModel.selectType(listItem)
                        filtersCount.value = activeFilterCount
                    }
                )
            }
            item {
                Text(
                    text = stringResource(R.string.case_status),
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_16))
                )
            }
            // Mirrors the type branch for statuses: only the second index changes, and picking the
            // all string clears statusFilterActive.
            itemsIndexed(statusList) { index, listItem ->
                RadioButtonListItem(
                    text = listItem,
                    selected = (selectedFilterCount.value.second == index),
                    onClick = {
                        selectedFilterCount.value = Pair(selectedFilterCount.value.first, index)
                        statusSelected = listItem
                        statusFilterActive = if (listItem == getString(R.string.case_status_all)) 0 else 1
                        viewModel.selectStatus(listItem)
                        filtersCount.value = activeFilterCount
                    }
                )
            }
        }
    }

    /**
     * Called from the composition in onCreate when the locale manager's check reports true; the
     * mediator receives this activity and the "TO_EQUIPMENT_TAB" key.
     */
    private fun navigateToEquipmentTab() {
        mediator.navigateTo(
            this, "TO_EQUIPMENT_TAB"
        )
    }

    /**
     * Top bar whose back arrow returns the current selection just like Apply, and whose Reset
     * action clears every filter without leaving the screen.
     */
    @Composable
    fun TopAppBarContent(
        selectedIndex: MutableState<Pair<Int, Int>>,
        filterCount: MutableState<Int>
    ) {
        val bottomElevation = dimensionResource(R.dimen.size_1)
        val backgroundColor = colorResource(R.color.white)

        // Reset moves the highlight to index 0 in both lists while setting the returned strings to
        // the all string, so the highlighted row and the result agree only when each list starts
        // with that entry. Reset also empties both dates and drops the count to 0, but it does not
        // call the view model's select methods.
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.filter))
            },
            navigationIcon = {
                IconButton(onClick = { setFilterResult(typeSelected,statusSelected,startDate,endDate) }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                TextButton(onClick = {
                    selectedIndex.value = Pair(0, 0)
                    typeSelected = getString(R.string.case_status_all)
                    statusSelected = getString(R.string.case_status_all)
                    startDate = ""
                    endDate = ""
                    dateFilterActive = 0
                    categoryFilterActive = 0
                    statusFilterActive = 0
                    filterCount.value = activeFilterCount
                }) {
                    Text(text = stringResource(R.string.reset))
                }
            },
            backgroundColor = backgroundColor,
            elevation = bottomElevation
        )
    }

    /**
     * Packs the four values into a result Intent under the same keys onCreate reads, so the caller
     * can pass them back in next time, then finishes with RESULT_OK.
     */
    fun setFilterResult(typeSelected:String, statusSelected:String, startDate:String, endDate:String) {
        val resultIntent = Intent()
        // These keys must match onCreate and the caller exactly, including the differing case of
        // first and Second.
        resultIntent.putExtra("FILTER_CATEGORY_first", typeSelected)
        resultIntent.putExtra("FILTER_CATEGORY_Second",  statusSelected)
        resultIntent.putExtra("START_DATE",  startDate)
        resultIntent.putExtra("END_DATE",  endDate)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the status bar a transparent scrim in both light and dark modes; the content
        // Column below pads by the system bar insets to stay clear of the bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            )
        )

        // Derives the initial state in this order: read the extras, set the flags, map the strings
        // to list indices, pass selected values to the view model, then replace empty strings with
        // the all string.
        this.intent?.let { intent ->
            typeSelected = intent.extras?.getString("FILTER_CATEGORY_first").toString()
            statusSelected = intent.extras?.getString("FILTER_CATEGORY_Second").toString()
            startDate = intent.extras?.getString("START_DATE").toString()
            endDate = intent.extras?.getString("END_DATE").toString()

            LogUtil.i("intent from case histry screen as $typeSelected, $statusSelected")
            // Both category flags start at 1 and are cleared just below when the string equals the
            // all string, so this assignment must come before those checks.
            categoryFilterActive = 1
            statusFilterActive = 1
            // Either bound alone is enough to count the date filter once; both bounds together
            // still count as 1.
            if (startDate.isNotEmpty() || endDate.isNotEmpty()) {
                dateFilterActive = 1
            }

            if (typeSelected == getString(R.string.case_status_all)) {
                categoryFilterActive = 0
            }
            if (statusSelected == getString(R.string.case_status_all)) {
                statusFilterActive = 0
            }
            if(statusSelected == getString(R.string.case_status_completed)) {
                viewModel.selectStatus(statusSelected)
            }
            // Reads whatever the LiveData holds right now; if it has no value yet, the list is
            // null and the matching index becomes null.
            val typeList = viewModel.getTypeLiveData().value
            val statusList = viewModel.getStatusLiveData().value

            typeIndex = typeList?.indexOf(typeSelected)
            statusIndex = statusList?.indexOf(statusSelected)
            // Only these two type strings are passed to the view model from here; any other
            // incoming type is only highlighted.
            if(typeSelected == getString(R.string.non_reactive) ||
                typeSelected == getString(R.string.service_support)) {
                viewModel.selectType(typeSelected)
            }
            // A completed status is also sent to the view model here and sets tabIndex to 3.
            if(statusSelected == getString(R.string.case_status_completed)) {
                viewModel.selectStatus(statusSelected)
                tabIndex = 3
            }
            // An empty selection falls back to "all"
            if (typeSelected == "") {
                typeSelected = getString(R.string.case_status_all)
                categoryFilterActive = 0
            }
            if (statusSelected == "") {
                statusSelected = getString(R.string.case_status_all)
                statusFilterActive = 0
            }
        }
        // Back returns the current selection to the caller
        this.onBackPressedDispatcher.addCallback(this) {
            setFilterResult(typeSelected, statusSelected, startDate, endDate)
        }
        setContent {
            // Runs as part of composition, so the check is made each time this content is
            // composed; a true result leads to navigateToEquipmentTab.
            viewModel.getLocaleManager().checkLocaleChange {
                if (it) {
                    navigateToEquipmentTab()
                }
            }
            // Index pair (type row, status row) shared by the top bar, footer and list; it stays
            // (0, 0) until the incoming indices are applied.
            var selectedFilterCount = remember { mutableStateOf(Pair(0, 0)) }

            if (typeSelected.isNotEmpty() || statusSelected.isNotEmpty()) {
                // Applied when at least one index was found. For example, typeIndex 2 and
                // statusIndex -1 give (2, -1), which highlights the third type row and no status
                // row, since no row has index -1.
                if (typeIndex != -1 || statusIndex != -1) {
                    selectedFilterCount.value = Pair(typeIndex!!, statusIndex!!)
                }
            }
            // Seeded from the flags computed in onCreate. For example, a non-all type, an all
            // status and a non-empty start date give 1 + 0 + 1 = 2.
            val filtersCount = remember { mutableIntStateOf(activeFilterCount) }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues())
            ) {

                // The theme wraps only the Scaffold; the outer Column with the inset padding sits
                // outside it.
                MCAppTheme {
                    Scaffold(
                        topBar = { TopAppBarContent(selectedFilterCount, filtersCount) },
                        bottomBar = { GetFooter(selectedFilterCount) }
                    ) {
                        // The list and the top bar write to the same two states, so a reset in the
                        // bar immediately re-highlights the rows here.
                        SetupList(selectedFilterCount, filtersCount)
                    }
                }
            }
        }
    }
}
