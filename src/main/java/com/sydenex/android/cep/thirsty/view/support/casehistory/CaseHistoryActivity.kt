/*
 * Shows an outlet's case history as a searchable, filterable, paged list of case cards. onCreate
 * reads the outlet and an optional case number from the intent, registers the filter-screen
 * launcher and starts the first load through loadCases. The root composable, DatePickerView, hosts
 * the screen inside a modal bottom sheet that holds a date range picker, and shares the picker
 * state and a show flag with the date header. CreateContentActivity observes the view model's
 * state, and SetupScreen renders it as a spinner, cards, an error or an empty text. Filter choices
 * return through onFilterResult, which stores them in the view model and re-queries.
 */
package com.sydenex.android.cep.thirsty.view.support.casehistory

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.components.GetIconButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.HorizontalDivider
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.components.TableCell
import com.sydenex.android.cep.base.infrastructure.components.TextType
import com.sydenex.android.cep.base.infrastructure.components.TextView
import com.sydenex.android.cep.base.infrastructure.components.Row as TableRow
import androidx.compose.material3.DateRangePickerState
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryRequest
import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.PartsOrderItem
import com.sydenex.android.cep.myCoke.model.uimodels.WorkOrderItem
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.thirsty.view.support.casehistory.view.CalenderView
import com.sydenex.android.cep.thirsty.view.support.casehistory.view.rememberDateRangePickerState
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The opt-in to ExperimentalMaterialApi covers ModalBottomSheetLayout and
 * rememberModalBottomSheetState in DatePickerView, which that Material library marks as
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
class CaseHistoryActivity : BaseActivity() {

    /**
     * Set by readIntentExtras from the "OUTLET" extra, and null when the extra is missing or holds
     * another type. Its encryptedExternalOutletNumber becomes the acn of the default history
     * request. The whole object, null included, is handed to setSearchQuery and
     * onFilterSelectionChange.
     */
    var outlet: OutletResultUIModel? = null
    /**
     * Set from the "CASE_NUMBER" extra, and null when absent. SetupScreen seeds the search field
     * with it, and onCreate uses it to choose between a plain history load and a case search. The
     * search button's local value of the same name shadows it and never changes it.
     */
    var caseNumber: String? = null
    /**
     * Registered in onCreate and launched only from openFilterScreen. As a lateinit property it
     * throws UninitializedPropertyAccessException if it is used before registration, and the
     * Activity Result API requires registration before the activity reaches STARTED.
     */
    private lateinit var caseHistoryActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Created on first access through ViewModelProvider, so the instance is scoped to this
     * activity. After a configuration change the same instance is returned instead of a new one
     * being built.
     */
    internal val viewModel by lazy { createViewModel() }
    /**
     * Created on first use. In this class only navigateToEquipmentTab calls it.
     */
    private val mediator by lazy { createMediator() }
    /**
     * Snapshot of the view model's current category pair. openFilterScreen refreshes it just
     * before sending it to the filter screen as the two FILTER_CATEGORY extras.
     */
    private var categoryFilter = Pair("All", "All")
    /**
     * Snapshot of the view model's current start and end date strings. openFilterScreen refreshes
     * it just before sending it as "START_DATE" and "END_DATE".
     */
    private var dateFilter = Pair("", "")
    /**
     * onFilterResult sets this to true when the returned start and end dates are both empty, and
     * back to false when a later result carries a date. While it is true, CalendarDateHeader
     * clears the picker's selection on every composition. It is a plain field, not Compose state,
     * so a change takes effect only when the header recomposes for some other reason.
     */
    var isDateRangeCleared: Boolean = false


    /**
     * The factory is built on each call, but ViewModelProvider returns the existing
     * CaseHistoryViewModel for this activity when there is one. The factory therefore matters only
     * for the first creation.
     */
    private fun createViewModel(): CaseHistoryViewModel {
        val factory = CaseHistoryViewModelFactory()
        return ViewModelProvider(this, factory)[CaseHistoryViewModel::class.java]
    }

    private fun createMediator(): CaseHistoryMediator {
        return CaseHistoryMediator()
    }


    /**
     * The lint suppression is needed because the Scaffold's innerPadding is not applied to the
     * content. The picker state and the calendar callback pass straight through to SetupScreen.
     * The screen state reads as Loading until the LiveData delivers its first value.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun CreateContentActivity(
        state: DateRangePickerState,
        calenderVisibility: (Boolean) -> Unit
    ) {
        MCAppTheme {
            Scaffold(
                topBar = {
                    AppTopBar()
                },
                backgroundColor = colorResource(R.color.white),
                content = { innerPadding ->
                    // SetupScreen emits the header and then the list; a Column puts the list below the header (the content slot stacks them)
                    Column { SetupScreen(viewModel.state.observeAsState(CaseHistoryViewModel.CaseHistoryState.Loading).value, state, calenderVisibility) }
                }
            )
        }
    }

    /**
     * A flat white bar whose back arrow calls finish() directly instead of going through the back
     * dispatcher, so the sheet's BackHandler in DatePickerView is not consulted. Providing a null
     * ripple configuration turns the button's ripple off.
     */
    @Composable
    fun AppTopBar() {
        TopAppBar(
            title = { Text(text = stringResource(R.string.coupon_track_usage_screen_header)) },
            elevation = dimensionResource(id = R.dimen.size_0),
            navigationIcon = {
                CompositionLocalProvider(LocalRippleConfiguration provides null) {
                    IconButton(onClick = { finish() }) {
                        Icon(
                            painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = "Back"
                        )
                    }
                }
            },
            backgroundColor = colorResource(R.color.white)
        )
    }

    /**
     * Emits two siblings into the caller's Column: a fixed block with the search field and the
     * date and filter header, then a part chosen from caseHistoryState. Loading shows a spinner in
     * a Popup over the screen, and Available shows the card list. Error and NoResult each show a
     * centered text, and any other state adds nothing. The picker state and setDisplay are only
     * passed through to CalendarDateHeader.
     */
    @Composable
    private fun SetupScreen(
        caseHistoryState: CaseHistoryViewModel.CaseHistoryState,
        dateRangePickerState: DateRangePickerState,
        setDisplay: (Boolean) -> Unit
    ) {
        // Controls whether SearchView shows its search button. Being remembered here, it survives
        // recomposition, but it starts again as true whenever SetupScreen re-enters the
        // composition.
        val isSearchViewFocused = remember {
            mutableStateOf(true)
        }
        val dateRange = viewModel.dateFilter.observeAsState(Pair("", ""))
        // Kept outside the when, so the list keeps its scroll position across recompositions
        // caused by new pages or state updates, for as long as SetupScreen stays composed.
        val listState = rememberLazyListState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember has no key, so the field takes caseNumber only on its first composition.
            // Later changes to caseNumber do not reach the field, and user edits live only in this
            // state.
            val searchViewState = remember {
                mutableStateOf(TextFieldValue(caseNumber ?: ""))
            }


            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.padding_16))
                    .background(colorResource(R.color.white))
            ) {
                // Search View
                SearchView(searchViewState, isSearchViewFocused)
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_16)))
                // The header needs the shared picker state to print the chosen dates, and
                // setDisplay to open the sheet.
                CalendarDateHeader(dateRangePickerState, setDisplay)
            }
        }

        // The when sits after the header Column, so each state's content appears below the search
        // and date controls rather than replacing them.
        when (caseHistoryState) {
            is CaseHistoryViewModel.CaseHistoryState.Loading -> Popup(
                content = { CircularProgressIndicator() },
            )

            is CaseHistoryViewModel.CaseHistoryState.Available -> {
                // The list may be null. In that case the LazyColumn below is composed empty, with
                // no cards, no loader and no bottom spacer.
                val caseHistoryResultList = caseHistoryState.list
                Spacer(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.size_8))
                )
                LazyColumn(
                    modifier = Modifier
                        .background(colorResource(id = R.color.dropdown_background))
                        .fillMaxWidth()
                        .wrapContentWidth(),
                    state = listState,
                ) {
                    caseHistoryResultList?.let { list ->
                        itemsIndexed(list) { _, item ->
                            CaseHistoryCardItem(item)
                        }
                        // While more pages remain, the loader row is added after the last card.
                        if (viewModel.hasMore.value) {
                            item {
                                PaginationLoading()
                            }
                        }
                        // A trailing spacer, added after every page, keeps the last card or the
                        // loader clear of the bottom edge.
                        item {
                            Spacer(
                                modifier =
                                Modifier.height(
                                    dimensionResource(
                                        id = R.dimen.padding_18
                                    )
                                )
                            )
                        }
                    }
                }
            }

            is CaseHistoryViewModel.CaseHistoryState.Error -> {
                // ErrorView and EmptyListView both fill the remaining size with a single string
                // near the top center.
                ErrorView()
            }

            is CaseHistoryViewModel.CaseHistoryState.NoResult -> {
                EmptyListView()
            }

            else -> {}

        }
    }


    /**
     * The order matters. Edge-to-edge is set before the content, and the result launcher is
     * registered during onCreate as the Activity Result API requires. The intent extras are read
     * before loadCases, so the first request carries the outlet and any case number.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both status bar colors are transparent, so the app draws behind the system bars.
        // DatePickerView pads its content with the system-bar insets to keep the screen out from
        // under them.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            ),
        )
        setContent {
            // The check sits inside the composable content, so it runs during composition of the
            // root, not directly in onCreate. When it reports a locale change, the user is sent to
            // the equipment tab through the mediator.
            viewModel.localeManager.checkLocaleChange { localeChanged ->
                if (localeChanged) {
                    navigateToEquipmentTab()
                }
            }
            // DatePickerView is the root composable and hosts the whole screen inside the bottom
            // sheet layout.
            DatePickerView()
        }
        // The callback fires after the filter screen finishes and hands every result, OK or not,
        // to onFilterResult.
        caseHistoryActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onFilterResult(result)
            }
        readIntentExtras()
        // A missing case number becomes an empty string, which loadCases treats as a request for
        // the full history.
        loadCases(caseNumber ?: "")
    }

    /**
     * The suppression covers the untyped getParcelable(String). It is deprecated from API 33 but
     * is the only form available below it.
     */
    @Suppress("DEPRECATION")
    private fun readIntentExtras() {
        if (intent != null) {
            val bundle: Bundle? = intent.extras
            var model: OutletResultUIModel? = null
            // With no extras bundle, model stays null, so outlet is reset to null.
            if (bundle != null) {
                // From API 33 the typed overload returns null unless the stored value is an
                // OutletResultUIModel. Below that, the untyped call is followed by a safe cast, so
                // a value of another type also yields null instead of throwing ClassCastException.
                model = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("OUTLET", OutletResultUIModel::class.java)
                } else {
                    bundle.getParcelable("OUTLET") as? OutletResultUIModel
                }
            }
            outlet = model
            // getStringExtra returns null when the key is absent. An empty string stored here also
            // leads onCreate to the full-history load.
            caseNumber = intent.getStringExtra("CASE_NUMBER")

        }
    }

    /**
     * An empty case number sends a paged history request: page 1, 30 items per page, cacheKill true,
     * no category filters. The open-date window runs from AppUtility's history start date at "
     * 00:00:00" to today at " 23:59:59", so both boundary days are included whole. Any non-empty
     * value goes to setSearchQuery as a latest-case search instead.
     */
    fun loadCases(caseNumber: String) {
        // Example: with caseNumber "" the request asks for page 1 with 30 items, covering the
        // whole open-date window, and caseNum is sent as that same empty string. A value such as
        // "12345" skips this request and goes to setSearchQuery instead.
        if (caseNumber.isEmpty()) {
            viewModel.fetchCaseHistory(
                CaseHistoryRequest(
                    acn = outlet?.encryptedExternalOutletNumber, cacheKill = true,
                    caseNum = caseNumber,
                    startDateTime = AppUtility.getOrderHistoryStartDate() + " 00:00:00",
                    endDateTime = Constants.getIsoDateFormat()
                        .format(Calendar.getInstance().time) + " 23:59:59",
                    type = listOf(), status = listOf(), pageNumber = 1, pageSize = 30
                )
            )
        } else {
            // isLatestCase is true for every search made through this method, whether the case
            // number comes from the intent or from the search button's text.
            viewModel.setSearchQuery(caseNumber, outlet, isLatestCase = true)
        }

    }

    /**
     * Lays out a row with a date box that takes the remaining width and a fixed filter button on
     * the right. Once the view model holds both date strings, the date box shows the start, an
     * arrow and the end from the picker's selected millis; otherwise it shows a placeholder.
     * Tapping the date box asks DatePickerView to open the sheet. The filter button drops keyboard
     * focus and opens the filter screen.
     */
    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    private fun CalendarDateHeader(
        dateRangePickerState: DateRangePickerState,
        setDisplay: (Boolean) -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // Captured here so the filter button's click lambda can clear focus from the
                // search field.
                val focusManager = LocalFocusManager.current
                // The LiveData pair only decides which branch shows. The dates actually printed
                // come from dateRangePickerState.
                val dateRange =
                    viewModel.dateFilter.observeAsState(initial = Pair("", ""))
                val emptyText = stringResource(R.string.filter_label_empty)
                val first = dateRange.value.first
                val second = dateRange.value.second
                // Reset the displayed dates when the date filter was cleared
                if (isDateRangeCleared) {
                    // setSelection(null, null) empties both ends of the picker. This runs during
                    // composition, each time the header composes while the flag is true.
                    dateRangePickerState.setSelection(null, null)
                }
                // weight(1f) lets this box take whatever width the filter button and the gap
                // leave.
                Box(

                    modifier = Modifier
                        .weight(1f)
                        .background(
                            color = colorResource(id = R.color.white),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_5))
                        )
                        .border(
                            width = 1.dp,
                            color = colorResource(id = R.color.mc_grey_8),
                            shape = RoundedCornerShape(5.dp)
                        ),
                    contentAlignment = Alignment.TopStart

                ) {
                    // clickable comes after padding, so the tap area is the padded inner row and
                    // not the box border. The click calls setDisplay(true), which sets
                    // DatePickerView's show flag and so opens the sheet.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(dimensionResource(id = R.dimen.padding_10))
                            .clickable(onClick = { setDisplay(true) }),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Example: the pair ("", "") falls to the placeholder, and so does a pair
                        // with only a start string. The range row appears only when both strings
                        // are non-empty.
                        if (first.isNotEmpty() && second.isNotEmpty()) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1.00f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // When the picker has no start selected the text is empty, while
                                // the arrow icon still shows. A new CalenderView is constructed on
                                // each composition to format the millis.
                                val startDate =
                                    dateRangePickerState.selectedStartDateMillis?.let {
                                        CalenderView().formatDate(it)
                                    } ?: ""

                                GetTextView(
                                    text = startDate,
                                    color = colorResource(id = R.color.tundora),
                                    fontWeight = FontWeight.Normal,
                                    textalign = TextAlign.Center,
                                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                    textHeight = dimensionResource(id = R.dimen.size_14).value.sp,
                                )

                                // Right arrow icon
                                Spacer(
                                    modifier = Modifier.width(
                                        dimensionResource(id = R.dimen.size_2)
                                    )
                                )

                                Icon(
                                    painter = painterResource(id = R.drawable.iv_arrow_forwarded),
                                    contentDescription = null,
                                    modifier = Modifier.size(
                                        dimensionResource(
                                            id = R.dimen.size_16
                                        )
                                    )
                                )

                                // Gap
                                Spacer(
                                    modifier = Modifier.width(
                                        dimensionResource(id = R.dimen.size_2)
                                    )
                                )

                                // Formatted the same way as the start date, from
                                // selectedEndDateMillis, and also empty when no end is selected.
                                val endDate =
                                    dateRangePickerState.selectedEndDateMillis?.let {
                                        CalenderView().formatDate(it)
                                    } ?: ""

                                GetTextView(
                                    text = endDate,
                                    color = colorResource(id = R.color.tundora),
                                    fontWeight = FontWeight.Normal,
                                    textalign = TextAlign.Center,
                                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                    textHeight = dimensionResource(id = R.dimen.size_14).value.sp,
                                )


                            }
                        } else {
                            // The placeholder takes the row's remaining width through weight,
                            // which pushes the calendar icon to the end.
                            GetTextView(
                                modifier = Modifier.weight(1.00f),
                                text = stringResource(id = R.string.select_dates),
                                color = colorResource(id = R.color.tundora),
                                fontWeight = FontWeight.Normal,
                                textalign = TextAlign.Start,
                                fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                                textHeight = dimensionResource(id = R.dimen.size_16).value.sp
                            )
                        }
                        Spacer(
                            modifier = Modifier.width(
                                dimensionResource(
                                    id = R.dimen.size_5
                                )
                            )
                        )
                        // The icon's .13f weight shares the row with the dates' weight of 1, so
                        // the icon's slot stays narrow beside the text.
                        Icon(
                            painter = painterResource(id = R.drawable.iv_calendar),
                            contentDescription = null,
                            modifier = Modifier
                                .weight(.13f)
                                .size(
                                    dimensionResource(
                                        id = R.dimen.size_24
                                    )
                                ),
                            tint = colorResource(id = R.color.black)
                        )
                    }

                }
                Spacer(
                    modifier = Modifier.width(
                        dimensionResource(
                            id = R.dimen.size_5
                        )
                    )
                )
                // The filter box has no weight, so it keeps its content width and the date box
                // shrinks around it. Focus is cleared before the filter screen opens, so the
                // search field's keyboard is dismissed first.
                Box(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.white),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_5))
                        )
                        .border(
                            width = 1.dp,
                            color = colorResource(id = R.color.black),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .clickable(onClick = {
                            focusManager.clearFocus()
                            openFilterScreen()
                        }),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(dimensionResource(id = R.dimen.padding_12)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Icon(
                            painter = painterResource(id = R.drawable.ic_filter_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .size(
                                    dimensionResource(
                                        id = R.dimen.padding_16
                                    )
                                )
                        )
                        Spacer(
                            modifier = Modifier.width(
                                dimensionResource(
                                    id = R.dimen.padding_8
                                )
                            )
                        )
                        // The filter button's label is the filter_label_empty string, read into
                        // emptyText on each composition.
                        GetTextView(
                            text = emptyText,
                            color = colorResource(id = R.color.tundora),
                            fontWeight = FontWeight.Normal,
                            textalign = TextAlign.Center,
                            fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                            textHeight = dimensionResource(id = R.dimen.size_16).value.sp
                        )

                    }

                }
            }

        }
    }

    /**
     * Draws the search field and, while isSearchViewFocused is true, a search button to its right.
     * The field's text lives in the caller's state, so SetupScreen keeps it across recompositions.
     * A search runs only from the button: the keyboard's search action just clears focus, and the
     * close icon empties the text and reloads the full history.
     */
    @Composable
    fun SearchView(
        state: MutableState<TextFieldValue>,
        isSearchViewFocused: MutableState<Boolean>
    ) {
        // Black handles, with the outlet header color behind selected text, supplied through
        // LocalTextSelectionColors to the TextField below.
        val customTextSelectionColors = TextSelectionColors(
            handleColor = colorResource(id = R.color.black),
            backgroundColor = colorResource(id = R.color.outlet_list_header_color)
        )
        val focusManager = LocalFocusManager.current

        CompositionLocalProvider(
            LocalTextSelectionColors provides customTextSelectionColors,
        ) {
            val hint = stringResource(id = R.string.hint_search_by_case)
            val searchErrorText = stringResource(id = R.string.error_search_text)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An edit is kept only if the whole new text matches ^[a-zA-Z0-9]*$. "AB12" is
                // accepted, while "AB-12" or "AB 12" is dropped and the field keeps its previous
                // value. An empty text also matches, so the user can clear the field by deleting.
                // Every accepted edit shows the search button again.
                TextField(value = state.value,
                    onValueChange = {
                        if (it.text.matches(Regex("^[a-zA-Z0-9]*$"))) {
                            state.value = it
                            isSearchViewFocused.value = true
                        }
                    },
                    modifier = Modifier
                        .height(
                            dimensionResource(id = R.dimen.size_40)
                        )
                        .weight(0.9f),
                    textStyle = LocalTextStyle.current.copy(
                        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                        color = colorResource(id = R.color.text_outlet_search_text),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dimensionResource(
                            id = R.dimen.size_12
                        ).value.sp,
                        letterSpacing = 0.sp, textAlign = TextAlign.Start
                    ),
                    placeholder = {
                        Text(
                            text = hint,
                            style = LocalTextStyle.current.copy(
                                fontSize = dimensionResource(
                                    id = R.dimen.font_size_11
                                ).value.sp,
                                color = colorResource(id = R.color.text_color_placeholder),
                                fontWeight = FontWeight.Normal,
                                lineHeight = dimensionResource(
                                    id = R.dimen.size_12
                                ).value.sp,
                                letterSpacing = 0.sp, textAlign = TextAlign.Start
                            )
                        )
                    }, singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(id = R.color.dropdown_background),
                        cursorColor = colorResource(id = R.color.black),
                        focusedIndicatorColor = Color(0xffC0BDBD),
                        unfocusedIndicatorColor = Color(0xffC0BDBD)
                    ),
                    maxLines = 1,
                    shape = RoundedCornerShape(
                        dimensionResource(
                            id = R.dimen.size_5
                        )
                    ),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(onSearch = {
                        focusManager.clearFocus(true)
                    }),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_search_icon),
                            contentDescription = "",
                            tint = Color.Unspecified,
                            modifier = Modifier.size(
                                dimensionResource(
                                    id = R.dimen.padding_16
                                )
                            )
                        )
                    },
                    trailingIcon = {

                        IconButton(onClick = {
                            isSearchViewFocused.value =
                                false; state.value = TextFieldValue(""); focusManager.clearFocus();
                            loadCases(caseNumber = "")
                        }) {
                            // The button around this icon hides the search button, empties the
                            // text and clears focus. It then calls loadCases with an empty string,
                            // which requests the unfiltered history again.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close_gray),
                                contentDescription = "",
                                tint = Color.Unspecified,
                                modifier = Modifier.size(
                                    dimensionResource(
                                        id = R.dimen.size_16
                                    )
                                )
                            )
                        }

                    },
                    visualTransformation = VisualTransformation.None

                )
                Spacer(
                    modifier = Modifier
                        .width(
                            dimensionResource(
                                id = R.dimen.padding_10
                            )
                        )
                )
                // The search button is shown only while this flag is true. It starts true, the
                // close button sets it false, and editing the field sets it true again.
                if (isSearchViewFocused.value)
                    // The local caseNumber shadows the activity property. The text must be
                    // non-blank and longer than three characters: "1234" calls loadCases, while
                    // "123" shows the error toast and loads nothing. The regex in onValueChange
                    // already keeps spaces out of typed text, so for typed input the length check
                    // is what decides.
                    GetIconButton(
                        modifier = Modifier
                            .weight(0.11f)
                            .background(
                                colorResource(id = R.color.transparent),
                                shape = RoundedCornerShape(
                                    dimensionResource(
                                        id = R.dimen.size_5
                                    )
                                )
                            ),
                        icon = painterResource(id = R.drawable.ic_search_icon_black),
                        onIconButtonClick = {
                            val caseNumber = state.value.text
                            if (caseNumber.isNotBlank() && caseNumber.length > 3) {
                                loadCases(caseNumber)
                            } else {
                                AppUtility.showToastMessage(searchErrorText)
                            }

                        }
                    )
            }
        }
    }

    /**
     * A collapsible table of parts orders. A grey header with a label and an arrow toggles the
     * table, which lists each order's number and creation date. The expanded flag is the Boolean
     * state held in the val named modifier, and it starts collapsed.
     */
    @Composable
    private fun ExpandedPartsOrderCardTitle(
        list: List<PartsOrderItem>
    ) {
        val modifier = remember { mutableStateOf(false) }
        // The top padding comes before the border, so the gap sits above the border on the white
        // background, and the border wraps only the header and the table.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.white),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_5))
                )
                .padding(
                    top = dimensionResource(id = R.dimen.padding_16)
                )
                .border(
                    BorderStroke(
                        1.dp,
                        colorResource(id = R.color.mc_grey_8)
                    ), shape = RoundedCornerShape(5.dp)
                ),
            contentAlignment = Alignment.TopStart,

            ) {

            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.padding_8),

                            )

                ) {
                    // toggleable flips the flag on each tap. The change recomposes the arrow and
                    // shows or hides the table below.
                    Box(
                        modifier = Modifier
                            .toggleable(value = modifier.value,
                                onValueChange = { open -> modifier.value = open })
                            .background(colorResource(id = R.color.gray_v2))
                            .padding(
                                start = dimensionResource(id = R.dimen.padding_8),
                                end = dimensionResource(id = R.dimen.padding_8),
                                top = dimensionResource(id = R.dimen.padding_12),
                                bottom = dimensionResource(id = R.dimen.padding_12)
                            )
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        TextView(
                            textType = TextType.LABEL,
                            fontWeight = FontWeight.Normal,
                            text = stringResource(id = R.string.case_history_text_parts_order),
                            colorId = R.color.tundora,
                            overFlow = TextOverflow.Clip,
                            textAlignment = TextAlign.Left,
                            lineHeight = dimensionResource(id = R.dimen.size_16),
                            maxLine = 1,
                            minLine = 1,
                            fontSize = dimensionResource(id = R.dimen.font_size_12),
                            alignment = TextAlign.Left,
                            modifier = Modifier

                        )


                        // The arrow points up while the table is expanded and down while it is
                        // collapsed.
                        Icon(
                            modifier = Modifier
                                .size(
                                    dimensionResource(
                                        id = R.dimen.padding_16
                                    )
                                )
                                .align(Alignment.CenterEnd)
                                .padding(
                                    end = dimensionResource(
                                        id = R.dimen.padding_4
                                    )
                                ),
                            painter = painterResource(id = if (modifier.value) R.drawable.iv_arrow_up else R.drawable.iv_arrow_down),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    }

                    if (modifier.value) {
                        Column(modifier = Modifier) {
                            Spacer(
                                modifier = Modifier.height(
                                    dimensionResource(
                                        id = R.dimen.padding_8
                                    )
                                )
                            )
                            // The header row reuses the work-order strings for number and date
                            // created, with each cell given 0.5f.
                            val composables =
                                listOf<@Composable () -> Unit>(
                                    { TableCell(stringResource(id = R.string.case_history_work_order_number), 0.5f) },
                                    { TableCell(stringResource(id = R.string.case_history_work_order_date_created), 0.5f) },
                                )


                            TableRow(
                                modifier = Modifier
                                    .background(
                                        color = colorResource(
                                            id = R.color.white
                                        ),
                                        shape = RoundedCornerShape(
                                            topStart = dimensionResource(
                                                id = R.dimen.size_0
                                            ),
                                            topEnd = dimensionResource(
                                                id = R.dimen.size_0
                                            )
                                        )
                                    )
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = dimensionResource(id = R.dimen.padding_8),
                                        vertical = dimensionResource(id = R.dimen.padding_2)
                                    ),
                                cells = composables
                            )

                            HorizontalDivider(
                                thickness = 1.dp,
                                color = colorResource(
                                    id = R.color.cajun
                                )
                            )

                            // Example: with three orders, dividers follow indexes 0 and 1 but not
                            // 2, so no line sits under the last row.
                            list.forEachIndexed { index, item ->
                                TableRow(
                                    modifier = Modifier
                                        .background(
                                            color = colorResource(id = R.color.white),
                                            shape = RectangleShape
                                        )
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(
                                            horizontal = dimensionResource(
                                                id = R.dimen.padding_8
                                            ),
                                            vertical = dimensionResource(id = R.dimen.padding_8)
                                        ),
                                    cells = listOf<@Composable () -> Unit>(
                                        { TableCell(item.orderNumber, 0.5f) }
                                        ,
                                        {
                                            // formatIsoDate gives an empty cell when the date is
                                            // missing or does not parse.
                                            TableCell(formatIsoDate(item.createdDate), 0.5f)
                                        }
                                    )
                                )
                                if (index < list.size - 1) {
                                    HorizontalDivider(
                                        thickness = 1.dp,
                                        color = colorResource(id = R.color.cajun)
                                    )
                                }
                            }
                            Spacer(
                                modifier = Modifier.height(
                                    dimensionResource(
                                        id = R.dimen.padding_8
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * The work-order counterpart of ExpandedPartsOrderCardTitle. It has four columns (number,
     * created, update and status) and a status dot in the header, green when isGreen is true and
     * red otherwise. The toggle works the same way, through the Boolean state named modifier.
     */
    @Composable
    private fun ExpandedWorkCardTitle(list: List<WorkOrderItem>, isGreen: Boolean) {
        val modifier = remember { mutableStateOf(false) }
        // Captured for getWorkOrderStatusText, which needs a Context to read string resources
        // inside the row's cell lambdas.
        val context = LocalContext.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.white),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_5))
                )
                .padding(
                    top = dimensionResource(id = R.dimen.padding_16)
                )
                .border(
                    BorderStroke(
                        1.dp,
                        colorResource(id = R.color.mc_grey_8)
                    ), shape = RoundedCornerShape(5.dp)
                ),
            contentAlignment = Alignment.TopStart,

            ) {
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.padding_8),

                            )

                ) {
                    Box(
                        modifier = Modifier
                            .toggleable(value = modifier.value,
                                onValueChange = { open -> modifier.value = open })
                            .background(colorResource(id = R.color.gray_v2))
                            .padding(
                                start = dimensionResource(id = R.dimen.padding_8),
                                end = dimensionResource(id = R.dimen.padding_8),
                                top = dimensionResource(id = R.dimen.padding_12),
                                bottom = dimensionResource(id = R.dimen.padding_12)
                            )
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = dimensionResource(id = R.dimen.padding_8),
                                    end = dimensionResource(id = R.dimen.padding_8),
                                    top = dimensionResource(id = R.dimen.padding_12),
                                    bottom = dimensionResource(id = R.dimen.padding_12)
                                )

                        ) {
                            TextView(
                                textType = TextType.LABEL,
                                fontWeight = FontWeight.Normal,
                                text = stringResource(id = R.string.case_history_text_open_work_order),
                                colorId = R.color.tundora,
                                overFlow = TextOverflow.Clip,
                                textAlignment = TextAlign.Left,
                                lineHeight = dimensionResource(id = R.dimen.size_16),
                                maxLine = 1,
                                minLine = 1,
                                fontSize = dimensionResource(id = R.dimen.font_size_12),
                                alignment = TextAlign.Left,
                                modifier = Modifier
                                    .weight(.49f)

                            )

                            Icon(
                                modifier = Modifier
                                    .size(
                                        dimensionResource(
                                            id = R.dimen.padding_16
                                        )
                                    )
                                    .padding(
                                        end = dimensionResource(
                                            id = R.dimen.padding_4
                                        )
                                    ),
                                painter = painterResource(id = if (modifier.value) R.drawable.iv_arrow_up else R.drawable.iv_arrow_down),
                                contentDescription = "",
                                tint = Color.Unspecified
                            )
                            // The divider takes a 0.1 weight of the header row, between the arrow
                            // and the status dot.
                            HorizontalDivider(
                                thickness = 1.dp,
                                modifier = Modifier
                                    .padding(
                                        top = dimensionResource(id = R.dimen.padding_2)
                                    )
                                    .fillMaxWidth()
                                    .weight(0.1f),
                                color = colorResource(id = R.color.black)
                            )

                            Icon(
                                modifier = Modifier
                                    .size(
                                        dimensionResource(
                                            id = R.dimen.padding_16
                                        )
                                    )
                                    .padding(
                                        end = dimensionResource(
                                            id = R.dimen.padding_4
                                        )
                                    ),
                                painter = painterResource(id = if (isGreen) R.drawable.ic_status_green else R.drawable.ic_status_red),
                                contentDescription = "",
                                tint = Color.Unspecified
                            )
                        }
                    }

                    if (modifier.value) {
                        Column(modifier = Modifier) {
                            Spacer(
                                modifier = Modifier.height(
                                    dimensionResource(
                                        id = R.dimen.padding_8
                                    )
                                )
                            )
                            val composables =
                                listOf<@Composable () -> Unit>(
                                    { TableCell(stringResource(id = R.string.case_history_work_order_number), 0.5f) },
                                    { TableCell(stringResource(id = R.string.case_history_work_order_date_created), 0.5f) },
                                    { TableCell(stringResource(id = R.string.case_history_work_order_update), 0.5f) },
                                    { TableCell(stringResource(id = R.string.case_history_work_order_status), .66f) },
                                )


                            TableRow(
                                modifier = Modifier
                                    .background(
                                        color = colorResource(
                                            id = R.color.white
                                        ),
                                        shape = RoundedCornerShape(
                                            topStart = dimensionResource(
                                                id = R.dimen.size_0
                                            ),
                                            topEnd = dimensionResource(
                                                id = R.dimen.size_0
                                            )
                                        )
                                    )
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = dimensionResource(id = R.dimen.padding_8),
                                        vertical = dimensionResource(id = R.dimen.padding_2)
                                    ),
                                cells = composables
                            )

                            HorizontalDivider(
                                thickness = 1.dp,
                                color = colorResource(
                                    id = R.color.cajun
                                )
                            )

                            // Same row and divider rule as the parts table: n orders get n minus 1
                            // dividers, placed only between rows.
                            list.forEachIndexed { index, item ->
                                TableRow(
                                    modifier = Modifier
                                        .background(
                                            color = colorResource(id = R.color.white),
                                            shape = RectangleShape
                                        )
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(
                                            horizontal = dimensionResource(
                                                id = R.dimen.padding_8
                                            ),
                                            vertical = dimensionResource(id = R.dimen.padding_8)
                                        ),
                                    cells = listOf<@Composable () -> Unit>(
                                        { TableCell(item.workOrderNumber, 0.5f) }
                                        ,
                                        {
                                            // createdDate is parsed with the date-only format,
                                            // while requestedActivityDate is parsed with the
                                            // date-time format. Both are printed in the same
                                            // country-dependent date format.
                                            TableCell(formatIsoDate(item.createdDate), 0.5f)
                                        },
                                        {
                                            TableCell(formatIsoDateTime(item.requestedActivityDate), 0.5f)
                                        },
                                        {
                                            // The status text and icon come from the same value,
                                            // through getWorkOrderStatusText and
                                            // getWorkOrderStatusIcon, so each status gets a
                                            // matching label and color.
                                            TableCell(getWorkOrderStatusText(context,
                                                item.workOrderStatus),
                                                .5f, true,
                                               getWorkOrderStatusIcon(item.workOrderStatus)
                                                )
                                        }
                                    )
                                )
                                if (index < list.size - 1) {
                                    HorizontalDivider(
                                        thickness = 1.dp,
                                        color = colorResource(id = R.color.cajun)
                                    )
                                }
                            }
                            Spacer(
                                modifier = Modifier.height(
                                    dimensionResource(
                                        id = R.dimen.padding_8
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * One case card: number, status, PO number, type, creation date, equipment type, origin and
     * reason, plus the optional work-order and parts-order sections.
     */
    @Composable
    private fun CaseHistoryCardItem(item: CaseHistoryItemView) {
        // Builds the card content for this item, with this activity passed in, and invokes it at
        // once within this composition.
        CaseHistoryCardItemContent(item, this)()
    }

    /**
     * The expandable work-order section of a case card. [isShowSlot] shows the scheduled activity
     * date instead of the creation date on each work order.
     */
    @Composable
    internal fun workOrdersSection(workOrderItems: List<WorkOrderItem>, isShowSlot: Boolean) {
        // The expanded flag is remembered at this call site, so each card's work-order section
        // keeps its own open or closed state across recompositions. The current Context is passed
        // along with it.
        val expanded = remember { mutableStateOf(false) }
        ExpandedWorkCardTitleContent(workOrderItems, expanded, isShowSlot, this, LocalContext.current).Content()
    }

    /**
     * The expandable parts-order section of a case card.
     */
    @Composable
    internal fun ordersSection(orders: List<PartsOrderItem>) {
        // Same pattern for parts orders: the flag is remembered here, and the content is built and
        // invoked at once.
        val expanded = remember { mutableStateOf(false) }
        ExpandedPartsOrderContent(orders, expanded, this)()
    }

    /**
     * Fills the remaining space and shows the no-result string near the top center.
     */
    @Composable
    fun EmptyListView() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_32),
                    vertical = dimensionResource(id = R.dimen.padding_16)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                Text(text = stringResource(id = R.string.case_history_no_result))
            }
        }
    }

    /**
     * Same layout as EmptyListView, with the error string.
     */
    @Composable
    fun ErrorView() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_32),
                    vertical = dimensionResource(id = R.dimen.padding_16)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                Text(text = stringResource(id = R.string.case_history_error))
            }
        }
    }

    /**
     * The loader row that SetupScreen adds after the cards while the view model reports more
     * pages.
     */
    @Composable
    fun PaginationLoading() {
        // rememberLottieComposition loads the raw resource asynchronously. The composition is null
        // at first, and the animation draws nothing until it is ready.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
        // IterateForever keeps the progress looping for as long as the row stays composed.
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever
        )
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(colorResource(id = R.color.dropdown_background)),
            contentAlignment = Alignment.Center
        ) {
            // A transparent 100 by 100 dp surface fixes the animation's size inside a box that
            // wraps its content.
            Surface(
                modifier = Modifier
                    .width(100.dp)
                    .height(100.dp),
                color = Color.Transparent
            ) {
                LottieAnimation(composition = composition, progress = { progress })
            }
        }
    }

    /**
     * Builds the shared date range picker state and owns the show flag and the modal sheet state,
     * keeping the two in step. The header sets show to true, and a LaunchedEffect then opens the
     * sheet. A back press, or the sheet reaching Hidden, resets show to false, so a later tap can
     * open the sheet again.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Preview
    @Composable
    fun DatePickerView() {
        val instance = Calendar.getInstance()
        // The picker's lowest year is the year of the Calendar that subtractThreeYears returns for
        // a fresh instance.
        val minCAlendar: Calendar = with(AppUtility) { instance.subtractThreeYears() }
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        // Example: if that year is L and the current year is C, the picker offers every year from
        // L to C inclusive, because IntRange is closed at both ends. With L three below C, that is
        // four years.
        val yearRange: IntRange = IntRange(minCAlendar.get(Calendar.YEAR), year)

        // Remembered here so the same state feeds both the header's date text and the sheet's
        // picker. Clearing it in the header therefore also clears the picker.
        val dateRangePickerState: DateRangePickerState = rememberDateRangePickerState(
            yearRange = yearRange
        )

        // True asks for the sheet to be shown. The header sets it through the
        // CreateContentActivity callback, and the back handler and the dispose effect below reset
        // it. It is also passed to the sheet content.
        val show = remember {
            mutableStateOf(false)
        }
        // Starts hidden, and skipHalfExpanded makes show() go straight to the expanded position.
        val modalSheetState =
            rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

        // Tied to this composable, so coroutines launched in it are cancelled if it leaves the
        // composition.
        val coroutineScope = rememberCoroutineScope()
        // Hide the open sheet when this effect leaves the composition
        if (modalSheetState.currentValue != ModalBottomSheetValue.Hidden) {
            // The effect enters while the sheet is anywhere but Hidden. Once the sheet reaches
            // Hidden by any route, such as a swipe or a scrim tap, this branch leaves the
            // composition and onDispose launches hide and resets show. Without that reset, show
            // would stay true, the LaunchedEffect below would not restart, and tapping the date
            // box again would not reopen the sheet.
            DisposableEffect(Unit) {
                onDispose {
                    coroutineScope.launch {
                        modalSheetState.hide()
                        show.value = false
                    }
                }
            }
        }
        // May be null when no dispatcher owner is provided. In that case the back handler's
        // fallback call does nothing.
        val backPressDispatcher =
            LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // The handler is enabled only while show is true and the sheet is visible. A back press
        // then hides it and clears show. Otherwise the handler stays disabled, so back keeps
        // its normal meaning between show turning true and the sheet becoming visible.
        BackHandler(enabled = show.value && modalSheetState.isVisible, onBack = {
            coroutineScope.launch {
                // isVisible is checked again inside the coroutine, because the sheet may have
                // changed state between the press and the launch.
                if (modalSheetState.isVisible) {
                    modalSheetState.hide()
                    show.value = false
                } else {
                    backPressDispatcher?.onBackPressed()
                }
            }
        })

        // The screen is the layout's content. The picker sheet slides over it with rounded top
        // corners and a half-opaque black scrim.
        ModalBottomSheetLayout(
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(WindowInsets.systemBars.asPaddingValues()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The trailing lambda is the calendarVisibility callback; CalendarDateHeader
                    // calls it with true.
                    CreateContentActivity(
                        dateRangePickerState
                    ) {
                        show.value = it
                    }
                }

            },
            sheetContent = {
                // The sheet holds the range picker and the search button that applies the range.
                with(DatePickerSheetContent(dateRangePickerState, this@CaseHistoryActivity, coroutineScope, modalSheetState, show)) {
                    // DatePickerSheetContent receives the picker state, this activity, the scope,
                    // the sheet state and the show flag, and invoke() composes it inside the
                    // sheet.
                    invoke()
                }

            },
            sheetState = modalSheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            scrimColor = Color.Black.copy(alpha = 0.5f)
        )
        if (show.value) {
            // Keyed on the remembered scope, which does not change. The effect runs once each time
            // show turns true and this branch enters the composition, not on every recomposition
            // while show stays true.
            LaunchedEffect(coroutineScope) {
                modalSheetState.show()
            }
        }

    }

    /**
     * Maps a case status string to its dot drawable by exact, case-sensitive match. A null or
     * unknown value, or different letter case such as "open", falls to orange, the same as
     * "Submitted".
     */
    fun getStatusIcon(caseStatusType: String?): Int {
        return when (caseStatusType) {
            "Open" -> R.drawable.ic_status_blue
            "Shipped" -> R.drawable.ic_status_black
            "Closed" -> R.drawable.ic_status_grey
            "Completed" -> R.drawable.ic_status_completed
            "Delivered" -> R.drawable.ic_status_green
            "Submitted" -> R.drawable.ic_status_orange
            "Cancelled" -> R.drawable.ic_status_red
            else -> R.drawable.ic_status_orange
        }
    }


    /**
     * Reads the current category and date pair from the view model, so the filter screen opens
     * with the selection already in force. It launches through the registered launcher, so the
     * outcome comes back to onFilterResult. The extra keys, including the mixed-case
     * "FILTER_CATEGORY_first" and "FILTER_CATEGORY_Second", are the same strings onFilterResult
     * reads back.
     */
    private fun openFilterScreen() {
        categoryFilter = viewModel.currentCategory()
        dateFilter = viewModel.currentDateFilter()
        Intent(this, CaseHistoryFilterScreen::class.java).run {
            putExtra(
                "FILTER_CATEGORY_first",
                categoryFilter.first
            )
            putExtra(
                "FILTER_CATEGORY_Second",
                categoryFilter.second
            )
            putExtra("START_DATE", dateFilter.first)
            putExtra("END_DATE", dateFilter.second)
            caseHistoryActivityLauncher.launch(this)
        }
    }

    /**
     * Only RESULT_OK applies filters; any other result code changes neither the list nor the
     * stored filters. A missing data intent or a missing extra is read as an empty string, so an
     * OK result with no extras sends empty strings for all four values.
     */
    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Extract user selections from the returned Intent
            val category = result.data?.extras?.getString("FILTER_CATEGORY_first") ?: ""
            val status = result.data?.extras?.getString("FILTER_CATEGORY_Second") ?: ""
            val startDate = result.data?.extras?.getString("START_DATE")?:""
            val endDate = result.data?.extras?.getString("END_DATE")?:""

            val localResult = Pair(category, status)
            // The filters are stored in the view model before onFilterSelectionChange runs. The next
            // openFilterScreen reads them back from there. onFilterSelectionChange also reuses the current
            // search text, with null treated as empty.
            viewModel.updateFilteredCategory(localResult)
            viewModel.updateDateSelectionPart(Pair(startDate, endDate))
            // isDateRangeCleared is set after this call and takes effect when CalendarDateHeader
            // next composes. Example: START_DATE and END_DATE both "" set it to true, while a
            // result that carries only a start date sets it to false.
            viewModel.onFilterSelectionChange(
                viewModel.searchQuery.value ?: "",
                localResult,
                outlet,
                Pair(startDate, endDate)
            )
            // Check if date is cleared
            isDateRangeCleared = startDate.isEmpty() && endDate.isEmpty()
        } else {
            // Result not OK: only logged
            LogUtil.i("Result not OK: ${result.resultCode}")
        }
    }

    /**
     * Called from the locale check in onCreate's content when that check reports a change of
     * locale.
     */
    private fun navigateToEquipmentTab() {
        mediator.handleNavigation(this, "TO_EQUIPMENT_TAB")
    }

    /**
     * Groups work-order states into dot colors. WorkOrderReceivedBySP and ToBePlanned are blue,
     * the eight states from TechnicianDispatched to TechnicianOnSite are orange, WorkCompleted is
     * green and WorkOrderCancelled is black. It is a when expression with no else branch, so it
     * compiles only while every CaseHistoryWorkOrderState value is listed; a new value must be
     * mapped here and in getWorkOrderStatusText.
     */
    fun getWorkOrderStatusIcon(caseStatusType: CaseHistoryWorkOrderState): Int {
        return when (caseStatusType) {
            CaseHistoryWorkOrderState.WorkOrderReceivedBySP,
            CaseHistoryWorkOrderState.ToBePlanned -> R.drawable.ic_status_blue
            CaseHistoryWorkOrderState.TechnicianDispatched,
            CaseHistoryWorkOrderState.Assigned,
            CaseHistoryWorkOrderState.WorkInProgress,
            CaseHistoryWorkOrderState.WorkOrderOnHold,
            CaseHistoryWorkOrderState.WorkOrderUncancelled,
            CaseHistoryWorkOrderState.HoldForParts,
            CaseHistoryWorkOrderState.TechnicianStartingTravel,
            CaseHistoryWorkOrderState.TechnicianOnSite -> R.drawable.ic_status_orange
            CaseHistoryWorkOrderState.WorkCompleted -> R.drawable.ic_status_green
            CaseHistoryWorkOrderState.WorkOrderCancelled -> return R.drawable.ic_status_black
        }
    }

    /**
     * Returns one string resource per state, read through the given Context so the text follows
     * the current resources. Like the icon mapping, it names all twelve values and has no
     * fallback.
     */
    fun getWorkOrderStatusText(context:Context, caseStatusType: CaseHistoryWorkOrderState): String {
        return when (caseStatusType) {
            CaseHistoryWorkOrderState.WorkCompleted -> context.getString(R.string.work_order_status_completed)
            CaseHistoryWorkOrderState.WorkOrderReceivedBySP-> context.getString(R.string.work_order_status_received_by_sp)
            CaseHistoryWorkOrderState.ToBePlanned-> context.getString(R.string.work_order_status_to_be_planned)
            CaseHistoryWorkOrderState.WorkOrderCancelled -> context.getString(R.string.work_order_status_cancelled)
            CaseHistoryWorkOrderState.TechnicianDispatched-> context.getString(R.string.work_order_status_dispatched)
            CaseHistoryWorkOrderState.Assigned -> context.getString(R.string.work_order_status_assigned)
            CaseHistoryWorkOrderState.WorkInProgress -> context.getString(R.string.work_order_status_in_progress)
            CaseHistoryWorkOrderState.WorkOrderOnHold -> context.getString(R.string.work_order_status_on_hold)
            CaseHistoryWorkOrderState.WorkOrderUncancelled -> context.getString(R.string.work_order_status_uncancelled)
            CaseHistoryWorkOrderState.HoldForParts-> context.getString(R.string.work_order_status_hold_for_parts)
            CaseHistoryWorkOrderState.TechnicianStartingTravel -> context.getString(R.string.work_order_status_starting_travel)
            CaseHistoryWorkOrderState.TechnicianOnSite -> context.getString(R.string.work_order_status_on_site)

        }
    }

    /**
     * Returns "" for null or empty input, and for input that fails to parse, because the parse
     * sits inside a catch-all. A parsed date uses the day-month-year format when
     * LocationManager.countryCode is "CA" in any letter case, and the medium date format for every
     * other country code.
     */
    internal fun formatIsoDate(dateValue: String?): String {
        return try {
            val date = if (!dateValue.isNullOrEmpty()) Constants.getIsoDateFormat().parse(dateValue) else null
            date?.let {
                if (LocationManager.countryCode.equals("CA", ignoreCase = true))
                    Constants.getDayMonthYearFormat().format(it)
                else
                    Constants.getMediumDateFormat().format(it)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
    /**
     * Works like formatIsoDate but parses with the ISO date-time format. The output keeps only the
     * date, in the same two country-dependent formats, and any failure still yields "".
     */
    internal fun formatIsoDateTime(dateValue: String?): String {
        return try {
            val date = if (!dateValue.isNullOrEmpty()) Constants.getIsoDateTimeFormat().parse(dateValue) else null
            date?.let {
                if (LocationManager.countryCode.equals("CA", ignoreCase = true))
                    Constants.getDayMonthYearFormat().format(it)
                else
                    Constants.getMediumDateFormat().format(it)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
