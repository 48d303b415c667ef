/*
 * Runs the find-your-outlet flow as one Compose screen whose body, header title and footer button
 * follow the state emitted by FindOutletViewModel.uiState. The activity holds state that the
 * composables in other files read and write through its getters: the enabled flag of the main
 * button, the picked option index, the help-sheet flag and the search type picked after an empty
 * result. Back presses go to the view model, which steps back through the states. A separate
 * observer finishes the activity when ExitFindOutlet arrives. Leaving with an outlet, or via the
 * close icon, goes through FindOutletMediator.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.thirsty.view.findoutlet.searchby.NoOutletFoundView
import com.sydenex.android.cep.thirsty.view.findoutlet.searchby.NoResultFoundView
import com.sydenex.android.cep.thirsty.view.findoutlet.searchby.OutletSystemErrorView
import com.sydenex.android.cep.thirsty.view.findoutlet.searchby.SearchByAssetNumberView
import com.sydenex.android.cep.thirsty.view.findoutlet.searchby.SearchByBusinessAddressView
import com.sydenex.android.cep.thirsty.view.findoutlet.searchby.SearchByOutletView
import com.sydenex.android.cep.thirsty.view.findoutlet.searchby.SearchByPhoneNumberView
import com.sydenex.android.cep.thirsty.view.findoutlet.searchby.SearchByStoreNumberView
import com.sydenex.android.cep.thirsty.view.findoutlet.searchoption.FindOutlet
import com.sydenex.android.cep.thirsty.view.findoutlet.searchresult.SearchResult
import kotlinx.coroutines.launch

/**
 * Find-your-outlet hub: search options, the five search forms, the result list and the no-result and
 * error screens, all driven by [FindOutletViewModel.uiState]. Started with "CREATE_TICKET_FEATURE_TYPE"
 * ("PLANNED REQUEST" or "SMALL PART"); the chosen outlet goes on to the equipment or small-parts flow.
 */
class FindYourOutletActivity : BaseActivity() {

    /**
     * Built on first use, which is in onCreate after super.onCreate; ViewModelProvider hands back
     * the same instance for this activity across configuration changes.
     */
    private val findOutletViewModel: FindOutletViewModel by lazy {
        ViewModelProvider(this, FindOutletViewModelFactory(application))[FindOutletViewModel::class.java]
    }
    /**
     * Every exit from this screen, whether to the equipment category, small parts or the equipment
     * tab, goes through this mediator.
     */
    private val findOutletMediator: FindOutletMediator by lazy { FindOutletMediator() }
    /**
     * Stays empty if the extra is missing, and then isSmallPartFeature returns false.
     */
    private var featureType: String = ""

    /** Shows the Canadian live-call alert over the result list. */
    private val sheetOpenState = mutableStateOf(false)
    /**
     * Only written, through setSheetExpanded, when the help sheet is opened from the content body.
     */
    private var sheetExpanded = false
    /** Label of the search type picked on the no-result screen, -1 while none is picked. */
    private var selectedLabelResId = -1
    /**
     * One flag shared by the search views, the result list and the footer; LoadMainContent
     * recomputes it for the option, result, no-result and error states, while the search forms set
     * it themselves.
     */
    private val buttonEnable = mutableStateOf(false)
    /**
     * Picked row of the option list, -1 while none is picked; shared with FindOutlet and
     * FooterRowContent.
     */
    private val selectedIndex = mutableStateOf(-1)

    /** Called with the focused view when the help sheet closes, so the caller can clear its focus. */
    var onFindOutletClicked: ((View) -> Unit)? = null

    /**
     * Lets composables in other files that get the activity reach the same view model instance.
     */
    fun getActivityViewModel(): FindOutletViewModel = findOutletViewModel

    /**
     * Returns the state object itself, so a write from outside recomposes everything that reads
     * it.
     */
    fun getSheetOpenState(): MutableState<Boolean> = sheetOpenState

    /**
     * Plain Int, not Compose state, so reading it does not trigger recomposition; it is only set
     * on the no-result screen.
     */
    fun getSelectedLabelResId(): Int = selectedLabelResId

    fun setSheetExpanded(expanded: Boolean) {
        sheetExpanded = expanded
    }

    /**
     * Exact match only: "PLANNED REQUEST", a missing extra or any other value gives false.
     */
    fun isSmallPartFeature(): Boolean = featureType == "SMALL PART"

    /** Index of the picked search type in the option list (the order of getSearchTypes). */
    fun getSearchTypeIndex(): Int = when (selectedLabelResId) {
        // Index 3 is the fallback, so both -1 (nothing picked) and the account outlet number label
        // give 3; for example, phone_number gives 2.
        R.string.address -> 0
        R.string.store_num -> 1
        R.string.phone_number -> 2
        R.string.asset_number -> 4
        else -> 3
    }

    /**
     * Passes the chosen outlet with its source and request type to the mediator's
     * equipment-category route.
     */
    fun forwardEquipmentCategory(sourceType: String, model: OutletResultUIModel, requestTypeForThirsty: String) {
        findOutletMediator.navigate(this, FindOutletMediator.TO_EQUIPMENT_CATEGORY, model, sourceType, requestTypeForThirsty)
    }

    /**
     * The small-parts route only needs the chosen outlet.
     */
    fun forwardSmallPartsResult(model: OutletResultUIModel) {
        findOutletMediator.navigate(this, FindOutletMediator.TO_SMALL_PARTS, model)
    }

    /**
     * Used by the close icon in AppTopBar, so closing opens the equipment tab instead of just
     * finishing.
     */
    private fun navigateToEquipmentTab() {
        findOutletMediator.navigate(this, FindOutletMediator.TO_EQUIPMENT_TAB)
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read and handed to the view model before setContent, so the views see the feature type
        // on their first composition.
        featureType = intent.getStringExtra("CREATE_TICKET_FEATURE_TYPE") ?: ""
        findOutletViewModel.featureType = featureType
        // Lifecycle-bound observer outside composition, so finishing does not depend on which
        // composable is on screen.
        findOutletViewModel.uiState.observe(this) { state ->
            if (state is FindOutletUIState.ExitFindOutlet) finish()
        }
        setContent {
            // LiveData has no value before its first emission, so the option list is shown until
            // then.
            val state = findOutletViewModel.uiState.observeAsState().value ?: FindOutletUIState.SearchOptionUIState
            // Remembered across recompositions; LoadMainContent overwrites it for each state so
            // the top bar title follows the state.
            val headerTitle = remember { mutableStateOf(getString(R.string.find_your_outlet)) }
            // With skipHalfExpanded the sheet only moves between hidden and fully expanded.
            val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            val scope = rememberCoroutineScope()
            val helpVisible = remember { mutableStateOf(false) }
            val displayBottomSheets = remember { mutableStateOf(false) }
            // Runs once when the content enters composition; disposeBottomSheet must return the
            // DisposableEffectResult, whose onDispose runs when the content leaves.
            DisposableEffect(Unit) {
                disposeBottomSheet(scope, this@FindYourOutletActivity, bottomSheetState, helpVisible)
            }
            // Enabled only while the sheet is visible, so otherwise back presses reach the
            // dispatcher callback added at the end of onCreate.
            BackHandler(enabled = bottomSheetState.isVisible) {
                // The trailing () invokes the built close action inside the coroutine, since
                // closing the sheet state is done from a coroutine.
                scope.launch { BottomSheetCloseAction(this@FindYourOutletActivity, bottomSheetState, displayBottomSheets)() }
            }
            MCAppTheme {
                // The sheet content is built again from the current state on every recomposition.
                ModalBottomSheetLayout(
                    sheetState = bottomSheetState,
                    sheetContent = findOutletHelpSheetContent(state, scope, this@FindYourOutletActivity, bottomSheetState, helpVisible),
                ) {
                    Scaffold(
                        topBar = { CreateTicketTopBar(this@FindYourOutletActivity, headerTitle) },
                        backgroundColor = colorResource(R.color.white),
                    ) { paddingValues ->
                        Box(modifier = Modifier.padding(paddingValues)) {
                            // Help request from a search form: marks the sheet as expanded and
                            // displayed, then shows it on the remembered scope.
                            CreateTicketContentBody(paddingValues, this@FindYourOutletActivity, state, headerTitle) {
                                setSheetExpanded(true)
                                displayBottomSheets.value = true
                                scope.launch { showSheet(bottomSheetState) }
                            }
                        }
                    }
                }
            }
        }
        // Back steps through the view model; it emits ExitFindOutlet from the option list.
        onBackPressedDispatcher.addCallback(this) {
            findOutletViewModel.handleBackPress()
        }
    }

    @Composable
    fun AppTopBar(titleState: MutableState<String>) {
        // The title comes from the shared state, so LoadMainContent's writes show up here.
        TopAppBar(
            title = { AppTopBarTitle(titleState) },
            actions = {
                IconButton(onClick = { navigateToEquipmentTab() }) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.ticket_close_description))
                }
            },
            backgroundColor = colorResource(R.color.white),
            elevation = dimensionResource(R.dimen.size_1),
        )
    }

    /**
     * Body for each state. Also sets the header title and whether the footer's main button is enabled;
     * [onNeedHelp] opens the help sheet from the search forms.
     */
    @Composable
    fun LoadMainContent(
        state: FindOutletUIState,
        labelResId: MutableIntState,
        showLiveCallsAlert: MutableState<Boolean>,
        headerTitle: MutableState<String>,
        onNeedHelp: () -> Unit,
    ) {
        // Picked row on the no-result screen, kept across recompositions and lost when
        // LoadMainContent leaves composition.
        val noResultIndex = remember { mutableStateOf(-1) }
        Box(modifier = Modifier.fillMaxSize()) {
            // Each branch writes the header title during composition, so the title always matches
            // the state shown.
            when (state) {
                is FindOutletUIState.SearchOptionUIState -> {
                    headerTitle.value = stringResource(R.string.find_your_outlet)
                    // Option list: the button is enabled once any option is picked.
                    buttonEnable.value = selectedIndex.value != -1
                    FindOutlet(buttonEnable, selectedIndex, findOutletViewModel)
                }
                is FindOutletUIState.SearchByOutletUIState -> {
                    headerTitle.value = stringResource(R.string.search_by_outlet_number_title)
                    // The search forms get buttonEnable and set it themselves; this branch leaves
                    // its current value alone.
                    SearchByOutletView(buttonEnable, findOutletViewModel, onNeedHelp)
                }
                is FindOutletUIState.SearchByBusinessAddressUIState -> {
                    headerTitle.value = stringResource(R.string.search_by_address)
                    SearchByBusinessAddressView(buttonEnable, findOutletViewModel, onNeedHelp)
                }
                is FindOutletUIState.SearchByPhoneUIState -> {
                    headerTitle.value = stringResource(R.string.search_by_phone_number_title)
                    SearchByPhoneNumberView(buttonEnable, findOutletViewModel, onNeedHelp)
                }
                is FindOutletUIState.SearchByStoreNumberUIState -> {
                    headerTitle.value = stringResource(R.string.search_by_store_number_title)
                    SearchByStoreNumberView(buttonEnable, findOutletViewModel, onNeedHelp)
                }
                is FindOutletUIState.SearchByAssetUIState -> {
                    headerTitle.value = stringResource(R.string.search_by_asset_number_title)
                    // The asset form gets no help callback, so the help sheet cannot be opened
                    // from it.
                    SearchByAssetNumberView(buttonEnable, findOutletViewModel)
                }
                is FindOutletUIState.SearchResultState -> {
                    headerTitle.value = stringResource(R.string.outlet_results)
                    // Enabled only when the result state has a picked outlet.
                    buttonEnable.value = state.selectedIndex != -1
                    SearchResult(this@FindYourOutletActivity, findOutletViewModel, buttonEnable)
                }
                is FindOutletUIState.SearchAfterNoResult -> {
                    // For example, searchType "phone" gives phone_number_results, while
                    // "assetNumber" falls to outlet_results.
                    headerTitle.value = stringResource(resultsTitle(state.searchType))
                    // Enabled once the label state holds a picked search type.
                    buttonEnable.value = labelResId.intValue != -1
                    NoResultFoundView(buttonEnable, noResultIndex, searchTypeLabel(state.searchType)) { searchType ->
                        labelResId.intValue = searchType.labelId
                        selectedLabelResId = searchType.labelId
                    }
                }
                is FindOutletUIState.Error -> {
                    headerTitle.value = stringResource(resultsTitle(state.searchType))
                    // Both error screens always allow Try again.
                    buttonEnable.value = true
                    // NO_ORDERS shows the no-outlet screen; any other error type shows the system
                    // error screen.
                    if (state.exception.errorType == BusinessErrorType.NO_ORDERS) NoOutletFoundView() else OutletSystemErrorView()
                }
                is FindOutletUIState.Loading -> {
                    // The popup draws the spinner above the content while the loading text stays
                    // in the body.
                    Popup { CircularProgressIndicator() }
                    Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_40))) {
                        Text(
                            text = stringResource(R.string.outletResults_loader_text),
                            fontWeight = FontWeight.Bold,
                            fontSize = dimensionResource(R.dimen.font_size_24).value.sp,
                            textAlign = TextAlign.Center,
                            color = colorResource(R.color.black),
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /** Footer: back plus the main action, labelled for the state and run by [FooterRowContent]. */
    @Composable
    fun GetFooter(
        labelResId: MutableIntState,
        showLiveCallsAlert: MutableState<Boolean>,
        state: FindOutletUIState,
        buttonLabel: MutableState<String>,
    ) {
        // Loading keeps the previous label, so the footer text does not change while a search
        // runs; every search form state falls to the search label.
        when (state) {
            is FindOutletUIState.SearchResultState -> buttonLabel.value = stringResource(R.string.confirm)
            is FindOutletUIState.Error -> buttonLabel.value = stringResource(R.string.tryAgain)
            is FindOutletUIState.SearchOptionUIState,
            is FindOutletUIState.SearchAfterNoResult -> buttonLabel.value = stringResource(R.string.createDisplayNameNext)
            is FindOutletUIState.Loading -> Unit
            else -> buttonLabel.value = stringResource(R.string.search_button_label)
        }
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_10),
                topEnd = dimensionResource(R.dimen.size_10),
            ),
            elevation = dimensionResource(R.dimen.margin_16),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(R.dimen.size_92))
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_16),
                        vertical = dimensionResource(R.dimen.padding_16),
                    ),
                horizontalArrangement = Arrangement.Center,
            ) {
                // FooterRowContent gets the row scope and the shared button state, builds the
                // action, and the trailing () runs it inside the row.
                FooterRowContent(this, this@FindYourOutletActivity, buttonLabel, buttonEnable, state, selectedIndex)()
            }
        }
    }

    /**
     * Unknown keys give the account outlet number label, which getSearchTypeIndex maps to index 3.
     */
    private fun searchTypeLabel(searchType: String): Int = when (searchType) {
        "address" -> R.string.address
        "storeNumber" -> R.string.store_num
        "phone" -> R.string.phone_number
        "assetNumber" -> R.string.asset_number
        else -> R.string.account_outlet_number
    }

    /**
     * Only three keys have their own results title; "assetNumber" and any other key use the
     * general outlet results title.
     */
    private fun resultsTitle(searchType: String): Int = when (searchType) {
        "address" -> R.string.address_number_results
        "storeNumber" -> R.string.store_number_results
        "phone" -> R.string.phone_number_results
        else -> R.string.outlet_results
    }
}
