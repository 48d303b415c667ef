/*
 * Hosts a Compose screen that takes the user from picking a search method, through an outlet
 * search, to confirming one outlet result and opening the next ticket step. onCreate reads the
 * feature type from the intent and hands it to the view model. It then recomposes the whole screen
 * from each value of the view model's uiState. LoadMainContent turns each state into the body, the
 * header title and the footer's enabled flag. GetFooter, composed after it in the same pass, reads
 * those shared MutableState holders to label and enable its buttons. Primary-button clicks return
 * to the view model for option and search steps, or leave through OutletHelper once a result is
 * confirmed.
 */
package com.sydenex.android.cep.myCoke.view.home.guestest

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.datamodels.SmallPartData
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

import components.AppTheme
import components.CustomButton
import components.CustomText
import components.InfoAlertDialog

import errors.HttpErrorType
import errors.OrdersErrorType

import helpers.OutletHelper
import helpers.ViewModelFactory

import options.FindYourOutletOptions

import results.OutletResultsList

import search.NoOrdersView
import search.SearchByAddress
import search.SearchByAssetNumber
import search.SearchByOutletNumber
import search.SearchByPhoneNumber
import search.SearchByStoreNumber
import search.SearchErrorView

import theme.NoRippleTheme

import utils.Analytics
import utils.AppConstants
import utils.ConnectivityUtils
import utils.SessionManager

/**
 * Keeps no screen state of its own besides the intent-derived flags and the Canadian alert flag;
 * everything else comes from the view model's uiState or from holders remembered in
 * CreateTicketContent.
 */
class FindYourOutletActivity : BaseActivity() {

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance and its
     * uiState survive configuration changes; the lazy delegate defers creation until onCreate
     * first touches it.
     */
    private val viewModel: FindYourOutletViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(application)
        ).get(FindYourOutletViewModel::class.java)
    }
    /**
     * Created on first use; every navigation helper below routes through this one instance.
     */
    private val outletHelper by lazy {
        OutletHelper()
    }
    /**
     * Empty until readIntentExtras runs, and stays empty when the extra is absent; onCreate passes
     * it to the view model afterwards.
     */
    private var ticketFeatureType: String = ""
    /**
     * Chooses which screen a confirmed result opens: small parts when true, equipment category
     * otherwise.
     */
    private var isSmallPart = false

    /**
     * Held as an activity field rather than remembered, so the footer's click handler and
     * dismissCanadianAlert can set it; any write recomposes the content that reads it.
     */
    private var canadianAlertState = mutableStateOf(false)

    /**
     * Builds the scaffold for one uiState value: a top bar whose title the body can change, a body
     * that fills the remaining height, and a footer fixed below it.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun CreateTicketContent(state: CleaningTaskAdapter?) {
        // Remembered here so that AppTopBar reads it and LoadMainContent overwrites it for each
        // state; the title starts as the find-your-outlet string before any state arrives.
        val headerTitle = remember {
            mutableStateOf(getString(R.string.find_your_outlet))
        }
        AppTheme {
            Scaffold(
                topBar = {
                    AppTopBar(headerTitle)
                },
                backgroundColor = colorResource(R.color.white)
            ) {
                // Starts as the search label; GetFooter replaces it for the states it recognises
                // and leaves it unchanged for the others.
                val footerButtonLabel = remember {
                    mutableStateOf(getString(R.string.search_button_label))
                }
                // Starts disabled; LoadMainContent and the search composables it calls are the
                // only writers.
                val footerButtonEnabled = remember {
                    mutableStateOf(false)
                }
                // -1 means no option has been picked on the options step; it is read by both the
                // body and the footer's Next action.
                val selectedIndex = remember {
                    mutableStateOf(-1)
                }
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The weight makes this column take all height left over by the footer, so the
                    // footer stays pinned to the bottom.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(colorResource(R.color.white))
                    ) {
                        // Composed before GetFooter so that the title and enabled flag it writes
                        // are already current when the footer reads them in the same pass.
                        LoadMainContent(
                            state,
                            selectedIndex,
                            footerButtonEnabled,
                            headerTitle
                        )
                        // Shown only after a planned outlet with a Canadian address is confirmed.
                        if (canadianAlertState.value) {
                            val canadianDisclaimerDescription =
                                getString(R.string.live_call_alert_canadian_description)
                            val canadianDisclaimerButton = getString(R.string.canadian_live_call)
                            // Not cancelable, so the only way out is its button, which calls
                            // dismissCanadianAlert.
                            InfoAlertDialog(
                                title = "",
                                description = canadianDisclaimerDescription,
                                isAlertEnabled = canadianAlertState.value,
                                cancelable = false,
                                buttonLabel = canadianDisclaimerButton,
                                dismissAlert = ::dismissCanadianAlert
                            )
                        }
                    }
                    GetFooter(
                        selectedIndex,
                        footerButtonEnabled,
                        state,
                        footerButtonLabel
                    )
                }
            }
        }
    }

    /**
     * Renders the back and primary buttons; the label, the colour and the click action all depend
     * on the current state type.
     */
    @Composable
    fun GetFooter(
        selectedIndex: MutableState<Int>,
        buttonEnable: MutableState<Boolean>,
        state: CleaningTaskAdapter?,
        footerButtonLabel: MutableState<String>
    ) {
        // States not listed, such as Loading or null, leave the previous label in place. For
        // example, a search followed by Loading still shows the search label.
        when (state) {
            is CleaningTaskAdapter.Results -> {
                footerButtonLabel.value = getString(R.string.confirm)
            }

            is CleaningTaskAdapter.ResultsWithSource -> {
                footerButtonLabel.value = getString(R.string.tryAgain)
            }

            is CleaningTaskAdapter.Options -> {
                footerButtonLabel.value = getString(R.string.createDisplayNameNext)
            }

            is CleaningTaskAdapter.OutletNumberSearch,
            CleaningTaskAdapter.AddressSearch,
            CleaningTaskAdapter.PhoneNumberSearch,
            CleaningTaskAdapter.StoreNumberSearch,
            CleaningTaskAdapter.AssetNumberSearch,
            -> footerButtonLabel.value = getString(R.string.search_button_label)

            else -> {}
        }
        // Only the top corners are rounded, so the card reads as a sheet rising from the bottom
        // edge.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_10),
                topEnd = dimensionResource(R.dimen.size_10)
            ),
            elevation = dimensionResource(R.dimen.margin_16)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(R.dimen.size_92))
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_6),
                        vertical = dimensionResource(R.dimen.padding_16)
                    ),
                horizontalArrangement = Arrangement.Center
            ) {
                // Both buttons are composed under NoRippleTheme, so pressing either shows no
                // ripple.
                CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                    // Always enabled; it defers to the view model exactly as onBackPressed does.
                    CustomButton(
                        text = stringResource(R.string.back_problem).uppercase(),
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = dimensionResource(R.dimen.size_54))
                            .border(
                                BorderStroke(1.dp, colorResource(R.color.black)),
                                RoundedCornerShape(5.dp)
                            ),
                        textColor = colorResource(R.color.black),
                        backgroundColor = colorResource(R.color.white),
                        enabled = true,
                        textModifier = Modifier
                            .wrapContentWidth()
                            .padding(
                                horizontal = dimensionResource(R.dimen.padding_8),
                                vertical = dimensionResource(R.dimen.size_12)
                            ),
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = dimensionResource(R.dimen.size_0),
                            pressedElevation = dimensionResource(R.dimen.size_0)
                        ),
                        onClick = {
                            viewModel.navigateBack()
                        }
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding_16)))
                    // Label and enabled flag come from the shared holders; the action is chosen
                    // from the state captured at composition.
                    CustomButton(
                        text = footerButtonLabel.value,
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = dimensionResource(R.dimen.size_54)),
                        textColor = colorResource(R.color.white),
                        backgroundColor = if (footerButtonLabel.value == getString(R.string.tryAgain)) {
                            // The Try Again label keeps the button black even if the flag is
                            // false; otherwise black means enabled and grey means disabled.
                            colorResource(R.color.black)
                        } else if (buttonEnable.value) {
                            colorResource(R.color.black)
                        } else {
                            colorResource(R.color.mc_grey_8)
                        },
                        enabled = buttonEnable.value,
                        textModifier = Modifier
                            .wrapContentWidth()
                            .padding(
                                horizontal = dimensionResource(R.dimen.padding_8),
                                vertical = dimensionResource(R.dimen.size_12)
                            ),
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = dimensionResource(R.dimen.size_0),
                            pressedElevation = dimensionResource(R.dimen.size_0)
                        ),
                        onClick = {
                            when (state) {
                                is CleaningTaskAdapter.Results -> {
                                    // Uses the index carried inside the Results state, not the
                                    // footer's remembered selectedIndex.
                                    val selectedOutlet = state.outletList[state.selectedIndex]
                                    // The Canadian check runs first, even in small-part mode. For
                                    // example, a planned outlet with a Canadian address opens the
                                    // alert and navigates nowhere, while a planned outlet
                                    // elsewhere opens the equipment category with "PLANNED
                                    // REQUEST".
                                    if (selectedOutlet.sourceType.equals(AppConstants.PLANNED_SOURCE_TYPE, true) &&
                                        ConnectivityUtils.isCanadianAddress(selectedOutlet.outletAddress)
                                    ) {
                                        // Setting the field recomposes CreateTicketContent, which
                                        // then shows InfoAlertDialog.
                                        canadianAlertState.value = true
                                    } else if (!isSmallPart) {
                                        navigateToEquipmentCategory(
                                            state.outletList[state.selectedIndex].sourceType,
                                            state.outletList[state.selectedIndex],
                                            if (selectedOutlet.sourceType.equals(AppConstants.PLANNED_SOURCE_TYPE, true)) {
                                                "PLANNED REQUEST"
                                            } else {
                                                // Non-planned outlets take whatever request type the
                                                // view model currently holds.
                                                viewModel.requestType
                                            }
                                        )
                                    } else {
                                        // Small-part flow: open small parts for this outlet, then
                                        // reset the session's small-part data to its empty form.
                                        navigateToSmallParts(state.outletList[state.selectedIndex])
                                        SessionManager.getInstance().setSmallPartData(SmallPartData.getEmptyData())
                                    }
                                }

                                is CleaningTaskAdapter.Options -> {
                                    // Passes the option index picked on the options screen to the
                                    // view model, which moves to the matching search state.
                                    viewModel.navigateNext(selectedIndex.value)
                                }

                                else -> {
                                    // Covers every search state and also ResultsWithSource, so Try
                                    // Again re-runs the search.
                                    viewModel.search()
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Maps one uiState value to the body. As side effects it sets the header title and the
     * footer's enabled flag, which CreateTicketContent shares with AppTopBar and GetFooter.
     */
    @Composable
    fun LoadMainContent(
        state: CleaningTaskAdapter?,
        SelectedIndex: MutableState<Int>,
        buttonEnable: MutableState<Boolean>,
        headerTitle: MutableState<String>,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            when (state) {
                is CleaningTaskAdapter.Options -> {
                    headerTitle.value = getString(R.string.find_your_outlet)
                    // Next is enabled only once SelectedIndex leaves -1; FindYourOutletOptions
                    // receives the same holders.
                    buttonEnable.value = SelectedIndex.value != -1
                    Analytics.getInstance().trackScreen("FIND_YOUR_OPTIONS")
                    FindYourOutletOptions(
                        buttonEnable = buttonEnable,
                        selectedIndex = SelectedIndex,
                        viewModel = viewModel
                    )
                }

                is CleaningTaskAdapter.OutletNumberSearch -> {
                    headerTitle.value = getString(R.string.search_by_outlet_number_title)
                    // Each search screen resets the flag to false when this branch composes; the
                    // search composable receives the holder and can enable it.
                    buttonEnable.value = false
                    Analytics.getInstance().trackScreen("SEARCH_BY_OUTLET_NUMBER")
                    SearchByOutletNumber(
                        buttonEnable = buttonEnable,
                        viewModel = viewModel
                    )
                }

                is CleaningTaskAdapter.AddressSearch -> {
                    headerTitle.value = getString(R.string.search_by_address)
                    buttonEnable.value = false
                    Analytics.getInstance().trackScreen("SEARCH_BY_ADDRESS")
                    SearchByAddress(
                        buttonEnable = buttonEnable,
                        viewModel = viewModel
                    )
                }

                is CleaningTaskAdapter.PhoneNumberSearch -> {
                    headerTitle.value = getString(R.string.search_by_phone_number_title)
                    buttonEnable.value = false
                    Analytics.getInstance().trackScreen("SEARCH_BY_PHONE_NUMBER")
                    SearchByPhoneNumber(
                        buttonEnable = buttonEnable,
                        viewModel = viewModel
                    )
                }

                is CleaningTaskAdapter.AssetNumberSearch -> {
                    headerTitle.value = getString(R.string.search_by_asset_number_title)
                    buttonEnable.value = false
                    SearchByAssetNumber(
                        buttonEnable = buttonEnable,
                        viewModel = viewModel
                    )
                }

                is CleaningTaskAdapter.StoreNumberSearch -> {
                    headerTitle.value = getString(R.string.search_by_store_number_title)
                    buttonEnable.value = false
                    SearchByStoreNumber(
                        buttonEnable = buttonEnable,
                        viewModel = viewModel
                    )
                }

                is CleaningTaskAdapter.Results -> {
                    headerTitle.value = getString(R.string.outlet_results)
                    // Reads the view model's selection directly rather than the state's own index.
                    val currentIndex = viewModel.selectedIndex.value
                    // Null counts as selectable. For example, null or 2 enables Confirm, while -1
                    // disables it.
                    buttonEnable.value = currentIndex == null || currentIndex != -1
                    Analytics.getInstance().trackScreen("SEARCH_RESULTS")
                    OutletResultsList(
                        context = this@FindYourOutletActivity,
                        viewModel = viewModel,
                        buttonEnable = buttonEnable
                    )
                }

                is CleaningTaskAdapter.ResultsWithSource -> {
                    val source = state.source
                    // Source keys not listed fall back to the generic results title.
                    headerTitle.value = when (source) {
                        "address" -> getString(R.string.address_number_results)
                        "storeNumber" -> getString(R.string.store_number_results)
                        "phone" -> getString(R.string.phone_number_results)
                        else -> getString(R.string.outlet_results)
                    }
                    // Always enabled so Try Again can be pressed on both the no-orders view and
                    // the error view.
                    buttonEnable.value = true
                    // A no-orders result gets its own view; every other error type falls through
                    // to the generic error view.
                    if (state.error.errorType == OrdersErrorType.NO_ORDERS)
                        NoOrdersView()
                    else {
                        SearchErrorView()
                        // An unauthorized error shows the app-check dialog on top of the generic
                        // error view. The call runs once for each state that reaches this
                        // branch, not on every recomposition.
                        if (state.error.errorType == HttpErrorType.HTTP_UNAUTHORIZED) {
                            LaunchedEffect(state) {
                                showAppCheckError()
                            }
                        }
                    }
                }

                is CleaningTaskAdapter.Loading -> {
                    // The spinner sits in a Popup, so it floats above the loader text drawn in the
                    // box below.
                    Popup {
                        CircularProgressIndicator()
                    }
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.padding_40),
                                top = dimensionResource(R.dimen.padding_40),
                                end = dimensionResource(R.dimen.padding_40)
                            )
                        ) {
                            CustomText(
                                text = stringResource(R.string.outletResults_loader_text),
                                fontWeight = FontWeight.Bold,
                                fontSize = dimensionResource(R.dimen.font_size_24).value.sp,
                                textAlign = TextAlign.Center,
                                color = colorResource(R.color.black)
                            )
                        }
                    }
                }

                is CleaningTaskAdapter.Finish -> {
                    // A Finish state ends the activity; the view model's navigateBack is the path
                    // the back buttons take.
                    finish()
                }

                else -> Unit
            }
        }
    }

    /**
     * Shows a one-button alert with the app-check message and routes the chosen button id to
     * onErrorDialogOption.
     */
    fun showAppCheckError() {
        ConnectivityUtils.showAlertDialog(
            this,
            "",
            getString(R.string.app_check_error),
            getString(R.string.ok),
            "",
            false,
            false
        ) { selectedButtonId ->
            onErrorDialogOption(selectedButtonId)
        }
    }

    /**
     * Id 1 opens the equipment tab and id 2 opens support; any other id does nothing.
     */
    private fun onErrorDialogOption(selectedButtonId: Int) {
        when (selectedButtonId) {
            1 -> {
                navigateToEquipmentTab()
            }

            2 -> {
                navigateToMcSupport()
            }
        }
    }

    /**
     * A null outlet makes this a no-op, so no navigation happens without an outlet.
     */
    private fun navigateToEquipmentCategory(
        sourceType: String?,
        outlet: OutletResultUIModel?,
        requestType: String?
    ) {
        if (outlet != null) {
            outletHelper.navigate(this, "TO_EQUIPMENT_CATEGORY", outlet, sourceType, requestType)
        }
    }

    private fun navigateToEquipmentTab() {
        outletHelper.navigate(this, "TO_EQUIPMENT_TAB")
    }

    private fun navigateToMcSupport() {
        outletHelper.navigate(this, "TO_MC_SUPPORT")
    }

    private fun navigateToSmallParts(outlet: OutletResultUIModel?) {
        if (outlet != null) {
            outletHelper.navigate(this, "TO_SMALL_PARTS", outlet)
        }
    }

    /**
     * Sets both intent-derived fields together. isSmallPart is true only for the exact string
     * "SMALL PART"; a missing extra gives an empty type and false.
     */
    fun readIntentExtras() {
        intent?.run {
            ticketFeatureType = extras?.getString("CREATE_TICKET_FEATURE_TYPE") ?: ""
            isSmallPart = ticketFeatureType == "SMALL PART"
        }
    }

    /**
     * System back does not finish the activity directly; it defers to the view model, as the
     * footer's back button does.
     */
    override fun onBackPressed() {
        viewModel.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadTicketFeature, which otherwise would receive the empty default type.
        readIntentExtras()
        viewModel.loadTicketFeature(ticketFeatureType)
        setContent {
            // The observed value is null until uiState first emits; null hits the else branches,
            // leaving a blank body and a disabled footer showing the search label.
            val state = viewModel.uiState.observeAsState()
            CreateTicketContent(state.value)
        }
    }

    /**
     * Centred single-line title taken from the shared headerTitle holder. It ellipsizes when too
     * long and is shifted 16dp to the right.
     */
    @Composable
    fun AppTopBar(headerTitle: MutableState<String>) {
        TopAppBar(
            title = {
                CustomText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(x = 16.dp),
                    text = headerTitle.value,
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(R.dimen.size_16).value.sp,
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.black),
                    lineHeight = dimensionResource(R.dimen.size_24).value.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            actions = {
                IconButton(onClick = { navigateToEquipmentTab() }) {
                    // Close leaves for the equipment tab instead of stepping back through the view
                    // model.
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            },
            backgroundColor = colorResource(R.color.white),
            elevation = dimensionResource(R.dimen.size_1)
        )
    }

    /**
     * Opens the equipment tab and clears the flag, so the dialog is removed on the next
     * recomposition.
     */
    private fun dismissCanadianAlert() {
        navigateToEquipmentTab()
        canadianAlertState.value = false
    }
}
