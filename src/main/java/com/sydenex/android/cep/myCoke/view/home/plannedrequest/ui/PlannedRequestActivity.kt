/*
 * Runs a multi-step planned request flow in Compose. The activity reads the outlet, feature type
 * and equipment details from its launching intent and passes some of them to a view model built
 * for that feature type. It then draws whatever step state the view model publishes.
 * CreateTicketContent stacks a progress header, the step body chosen by LoadMainContent, and one
 * of two footers; the shared showFooter flag, written while LoadMainContent draws, decides which
 * footer appears. Step buttons call back into the view model, while LiveData observers set up in
 * onCreate react to its results by navigating through the navigator or showing alerts.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.ReviewAndSubmitEditClick
import com.sydenex.android.cep.myCoke.view.home.est.createticket.ServiceUiState
import footer.StepFooterUiState
import requestmodel.PlannedRequestNavigator
import requestmodel.PlannedRequestViewModel
import requestmodel.PlannedRequestViewModelFactory
import ticketsteps.CompletedScreen
import ticketsteps.DropdownScreen
import ticketsteps.FailureScreen
import ticketsteps.ItemSelectionAction
import ticketsteps.ItemSelectionScreen
import ticketsteps.LoadingScreen
import ticketsteps.ReviewAndSubmitScreen
import ticketsteps.ReviewScreen
import ticketsteps.SelectedItemsScreen
import ticketsteps.SelectionAction
import ticketsteps.SelectionScreen
import uicomponents.AppText
import uicomponents.AppTheme
import utils.ConnectivityUtils

class PlannedRequestActivity : BaseActivity() {

    /**
     * Created on first access with featureType as it is at that moment. readIntentExtras assigns
     * featureType before its first viewModel call, so the factory gets the intent's value.
     * ViewModelProvider hands back the stored instance on later calls, so the factory arguments
     * only count the first time.
     */
    private val viewModel: PlannedRequestViewModel by lazy {
        ViewModelProvider(
            this@PlannedRequestActivity,
            PlannedRequestViewModelFactory(featureType, application = this.application)
        )[PlannedRequestViewModel::class.java]
    }
    /**
     * Created only when the first navigation happens.
     */
    private val navigator: PlannedRequestNavigator by lazy { PlannedRequestNavigator() }
    /**
     * Stays null when the "OUTLET" extra is missing or is not an EquipmentOutletUiState; onCreate
     * then finishes the activity.
     */
    private var outlet: EquipmentOutletUiState? = null
    private var ticketId: Long = 0
    private var equipmentNotListedMsg: String = ""
    private var equipmentSerialNumber: String = ""
    private var equipmentLabel: String = ""
    private var equipmentValue: String = ""
    private var equipmentDisplayLabel: String = ""
    /**
     * Read from the intent. An empty value ends the activity; the value is also passed to the view
     * model factory, to the thank-you screen and to handleEquipmentResult.
     */
    private var featureType: String = ""
    private val maxInputLength = 1000
    /**
     * Compose state shared by one writer, LoadMainContent, and two readers. true lets GetFooter
     * draw its step button; false lets FooterForKA draw instead.
     */
    private var showFooter by mutableStateOf(true)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Must come first: it fills outlet and featureType, which the next check reads, and it
            // creates the view model with the intent's feature type.
            readIntentExtras()
            if (outlet == null || featureType.isEmpty()) {
                // finish only schedules the close, so the rest of this block still runs for this
                // pass.
                finish()
            }
            // When appCheckResult reports a failure, a dialog opens whose choice is routed through
            // handleDialogChoice.
            viewModel.appCheckResult.onFailure { showAppCheckError() }

            CreateTicketContent()
            // A created ticket id opens the thank-you screen, with isolationTroubleshooting always
            // false from this path.
            viewModel.ticketResult.observe(this@PlannedRequestActivity) { createdTicketId ->
                navigateToThankYou(createdTicketId, false)
            }
            // A deactivated-user event shows the order builder error alert.
            viewModel.deactivatedUser.observe(this@PlannedRequestActivity) {
                showOrderBuilderError()
            }
            // Any value from submitSuccess leads to the equipment tab through
            // handleEquipmentResult.
            viewModel.submitSuccess.observe(this@PlannedRequestActivity) { subError ->
                handleEquipmentResult(subError)
            }
            // Shows the message with an empty title and only an OK choice; the chosen button is
            // ignored.
            viewModel.requestResult.observe(this@PlannedRequestActivity) { message ->
                showAlert("", message, getString(R.string.ok), null, false, false) {}
            }
        }
    }

    /**
     * The body is a column of header, step content and footer, and the content takes all height
     * left over through weight(1f). stepState is a pair: first is the current step number and
     * second is the footer state.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun CreateTicketContent() {
        AppTheme {
            Scaffold(
                topBar = { AppTopBar() },
                backgroundColor = colorResource(R.color.white)
            ) {
                // Null until the view model emits; LoadMainContent draws nothing for null, because
                // it falls into the else branch.
                val serviceUiState by viewModel.serviceUiState.observeAsState()
                val stepState by viewModel.stepState.observeAsState()
                // Only ReviewScreen receives the setter, through LoadMainContent. While it is
                // true, both footers are left out so the keyboard has room.
                var isKeyboardVisible by remember { mutableStateOf(false) }
                Column(modifier = Modifier.fillMaxSize()) {
                    // The header appears only after stepState has emitted at least once.
                    stepState?.let { GetProgressHeader(it.first) }
                    Box(modifier = Modifier.weight(1f)) {
                        LoadMainContent(serviceUiState) { isShowing ->
                            isKeyboardVisible = isShowing
                        }
                    }
                    if (!isKeyboardVisible) {
                        GetFooter(stepState?.second)
                        FooterForKA()
                    }
                }
            }
        }
    }

    /**
     * The strings are resolved here during composition, because stringResource cannot be called
     * inside the onClick callback.
     */
    @Composable
    fun AppTopBar() {
        val alertMsg = stringResource(R.string.step5_exit_confirmation_message)
        val alertPosMsg = stringResource(R.string.review_order_pickup_canister_positive)
        val alertNegMsg = stringResource(R.string.review_order_pickup_canister_negative)

        TopAppBar(
            backgroundColor = Color.White,
            contentColor = Color.Black,
            elevation = 0.dp
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val closeButton = createRef()
                // Asks for confirmation before closing. Choice 1 finishes the activity; any other
                // choice leaves the flow where it is.
                IconButton(
                    onClick = {
                        showAlert("", alertMsg, alertPosMsg, alertNegMsg, false, false) { choice ->
                            if (choice == 1) {
                                finish()
                            }
                        }
                    },
                    modifier = Modifier.constrainAs(closeButton) {
                        // Pins the close icon to the right edge and centers it vertically in the
                        // bar.
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }

    /**
     * Draws only when showFooter is false, which happens when a selection step already has items
     * and shows SelectedItemsScreen. Its button opens CustomAlertIssuesResolve, and dismissing
     * that dialog clears the flag.
     */
    @Composable
    fun FooterForKA() {
        if (showFooter) {
            return
        }
        // Remembered only while this footer is in composition. When the footer leaves, the flag is
        // dropped, and the dialog starts closed the next time the footer appears.
        var showCustomAlert by remember { mutableStateOf(false) }
        val elevation = dimensionResource(R.dimen.margin_10)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_8),
                topEnd = dimensionResource(R.dimen.size_8)
            ),
            elevation = elevation
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_16))) {
                Button(
                    onClick = { showCustomAlert = true },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.ok))
                }
            }
        }
        // The dialog is drawn after the card in the same composable, so it exists only while this
        // footer does.
        if (showCustomAlert) {
            CustomAlertIssuesResolve {
                showCustomAlert = false
            }
        }
    }


    /**
     * Back presses and taps outside cannot dismiss it; only the OK button calls onDismiss.
     * usePlatformDefaultWidth false lets the card size itself instead of taking the platform
     * dialog width.
     */
    @Composable
    fun CustomAlertIssuesResolve(onDismiss: () -> Unit) {
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            Card(modifier = Modifier.padding(dimensionResource(R.dimen.padding_16))) {
                Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_16))) {
                    Button(
                        onClick = { onDismiss() },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.ok))
                    }
                }
            }
        }
    }

    /**
     * totalStepsCount receives the current step number, stepState.first. It fills the first
     * placeholder of the step-of-total text, next to viewModel.totalSteps, and marks the current
     * segment of the bar.
     */
    @Composable
    fun GetProgressHeader(totalStepsCount: Int) {
        val horizontalPadding = dimensionResource(R.dimen.padding_16)
        val spacerHeight = dimensionResource(R.dimen.padding_8)
        Column(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .wrapContentHeight()
        ) {
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = horizontalPadding, end = horizontalPadding),
                text = stringResource(R.string.stepofTotal, totalStepsCount, viewModel.totalSteps),
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(
                modifier = Modifier
                    .height(spacerHeight)
                    .fillMaxWidth()
                    .padding(start = horizontalPadding, end = horizontalPadding)
            )
            StepsProgressBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        bottom = dimensionResource(R.dimen.padding_24)
                    ),
                steps = viewModel.totalSteps,
                currentStep = totalStepsCount
            )
            // A one-unit line in the header color divides the header from the step content.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.size_1))
                    .fillMaxWidth()
                    .background(colorResource(R.color.dispenser_header))
            )
        }
    }

    /**
     * The parameter is stepState.second. Nothing is drawn while it is null, while its currentStep
     * is 0, or while showFooter is false.
     */
    @Composable
    fun GetFooter(serviceUiState: StepFooterUiState?) {
        if (serviceUiState == null || serviceUiState.currentStep == 0) {
            return
        }
        if (!showFooter) {
            return
        }
        val context = LocalContext.current
        val elevation = dimensionResource(R.dimen.margin_10)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_8),
                topEnd = dimensionResource(R.dimen.size_8)
            ),
            elevation = elevation
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_16))) {
                // Only asks the view model to advance; the view model decides what the next step
                // is and publishes it.
                Button(
                    onClick = { viewModel.moveToNextStep() },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = context.getString(R.string.ok))
                }
            }
        }
    }


    /**
     * The argument picks the branch. Each branch then observes viewModel.serviceUiState again and
     * passes that State to its screen, so the screen reads later values without waiting for this
     * when to run again. isKeyboardVisible is forwarded only to ReviewScreen.
     */
    @Composable
    fun LoadMainContent(
        serviceUiState: ServiceUiState?, isKeyboardVisible: (Boolean) -> Unit
    ) {

        val showKeyPadState = remember { mutableStateOf(false) }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // showFooter is Compose state, so writing it recomposes GetFooter and FooterForKA even
            // when their arguments stay the same. It is reset to true on every pass, and only the
            // two item-list branches set it to false. LoadMainContent runs before GetFooter and
            // FooterForKA in the same Column, so both read the value written here.
            showFooter = true

            when (serviceUiState) {
                is ServiceUiState.Selection -> {
                    val uiState = viewModel.serviceUiState.observeAsState()
                    showKeyPadState.value = viewModel.selectedIndex.value != -1
                    // An initial value of null gives the screen a State before selectedItem has
                    // emitted.
                    val selectedItem = viewModel.selectedItem.observeAsState(initial = null)
                    // A state that already carries items shows them directly, without the footer
                    if (!(uiState.value as? ServiceUiState.Selection)?.items.isNullOrEmpty()) {
                        showFooter = false
                        SelectedItemsScreen(this@PlannedRequestActivity, uiState)
                    } else {
                        // The first callback always leads to the equipment tab through
                        // handleEquipmentResult, and the second does nothing. The trailing lambda
                        // turns user actions into view model calls.
                        SelectionScreen(
                            uiState,
                            selectedItem,
                            viewModel.screenState,
                            { handleEquipmentResult(featureType) },
                            {}
                        ) { type ->
                            if (type is SelectionAction.OtherEquipment) {
                                // Combines the display label and value from the intent with the
                                // text the user typed for equipment not in the list.
                                viewModel.selectOtherEquipment(equipmentDisplayLabel, equipmentValue, type.input)
                            }
                            if (type is SelectionAction.Refresh) {
                                viewModel.refreshItems()
                            } else if (type is SelectionAction.Select) {
                                // The selected value is stored and the previous selection reset
                                // before the new item's id, label, code and category are reported.
                                viewModel.setSelectedValue(type.selectedValue)
                                viewModel.resetSelection()
                                viewModel.onItemSelected(type.id, type.label, type.code, type.category, type.selectedValue)
                            }
                        }
                    }
                }

                is ServiceUiState.ItemSelection -> {
                    val uiState = viewModel.serviceUiState.observeAsState()
                    val selectedItem = viewModel.selectedItem.observeAsState(initial = null)
                    showKeyPadState.value = viewModel.selectedIndex.value != -1
                    // Follows the same rule as the Selection branch: an ItemSelection that already
                    // carries items is shown as a list, with the footer switched off.
                    if (!(uiState.value as? ServiceUiState.ItemSelection)?.items.isNullOrEmpty()) {
                        showFooter = false
                        SelectedItemsScreen(this@PlannedRequestActivity, uiState)
                    } else {
                        ItemSelectionScreen(
                            uiState,
                            selectedItem,
                            viewModel.screenState,
                            { handleEquipmentResult(featureType) },
                            {}
                        ) { type ->
                            if (type is ItemSelectionAction.Refresh) {
                                viewModel.refreshItems()
                            } else if (type is ItemSelectionAction.Select) {
                                // A sub-item carries an extra detail field beside the fields a
                                // top-level selection sends.
                                viewModel.onSubItemSelected(
                                    type.id, type.label, type.code, type.category, type.detail, type.selectedValue
                                )
                            }
                        }
                    }
                }

                is ServiceUiState.Loading -> {
                    // The trailing callback advances the flow once the loading screen calls it.
                    LoadingScreen(
                        viewModel.serviceUiState.observeAsState(),
                        viewModel.screenState,
                        this@PlannedRequestActivity
                    ) {
                        viewModel.moveToNextStep()
                    }
                }

                is ServiceUiState.Failure -> {
                    // The failure screen receives ticketDetails, and its continue callback
                    // advances the flow.
                    FailureScreen(
                        viewModel.serviceUiState.observeAsState(),
                        this@PlannedRequestActivity,
                        viewModel.ticketDetails
                    ) {
                        viewModel.moveToNextStep()
                    }
                }

                is ServiceUiState.Dropdown -> {
                    DropdownScreen(
                        viewModel.serviceUiState.observeAsState(),
                        viewModel.options.observeAsState(emptyList()),
                        {
                            // Falls back to the defaults when the user has picked nothing. For
                            // example, an empty selectedOptions returns defaultOptions, and one
                            // picked option returns a list of just that option.
                            val selectedOptions = viewModel.selectedOptions
                            if (selectedOptions.isEmpty()) viewModel.defaultOptions else selectedOptions
                        },
                        viewModel.selectedOptionIndex,
                        viewModel.screenState,
                        { index -> viewModel.selectOption(index) }
                    ) {
                        viewModel.moveToNextStep()
                    }
                }

                is ServiceUiState.Review -> {
                    ReviewScreen(
                        viewModel.serviceUiState.observeAsState(),
                        viewModel.screenState,
                        this@PlannedRequestActivity,
                        isKeyboardVisible
                    ) {
                        viewModel.moveToNextStep()
                    }
                }

                is ServiceUiState.ReviewAndSubmit -> {
                    // Re-reads the latest value. If it has already moved to another subtype, the
                    // cast gives null and nothing is drawn until this when takes the new branch.
                    val reviewState =
                        viewModel.serviceUiState.observeAsState().value as? ServiceUiState.ReviewAndSubmit
                    if (reviewState != null) {
                        // Each edit click is passed on as a new instance of the same subtype, and
                        // any other click type is ignored.
                        ReviewAndSubmitScreen(reviewState, viewModel.screenState) { type ->
                            if (type is ReviewAndSubmitEditClick.ProblemDetails) {
                                viewModel.onEditClick(ReviewAndSubmitEditClick.ProblemDetails())
                            } else if (type is ReviewAndSubmitEditClick.Availability) {
                                viewModel.onEditClick(ReviewAndSubmitEditClick.Availability())
                            } else if (type is ReviewAndSubmitEditClick.ContactInformation) {
                                viewModel.onEditClick(ReviewAndSubmitEditClick.ContactInformation())
                            } else if (type is ReviewAndSubmitEditClick.DeadlineDate) {
                                viewModel.onEditClick(ReviewAndSubmitEditClick.DeadlineDate())
                            }
                        }
                    }
                }

                is ServiceUiState.Completed -> {
                    CompletedScreen(viewModel.serviceUiState.observeAsState())
                }

                is ServiceUiState.Idle -> {
                    // The spinner sits in a Popup, so it floats above the content instead of
                    // taking space in the Box.
                    Popup {
                        CircularProgressIndicator()
                    }
                }

                else -> {}
            }

        }
    }

    // Navigation Methods
    private fun navigateToThankYou(ticketId: String?, isolationTroubleshooting: Boolean) {
        // A null ticket id is sent as an empty string, and the flow's featureType goes along with
        // it.
        navigator.navigate(
            from = this,
            screenConstantKey = "TO_THANK_YOU",
            ticketId = ticketId ?: "",
            featureType = featureType,
            isolationTroubleshooting = isolationTroubleshooting
        )
    }

    /**
     * The navigator picks the target screen from the key string.
     */
    private fun navigateToEquipmentTab() {
        navigator.navigate(
            from = this, screenConstantKey = "TO_EQUIPMENT_TAB"
        )
    }

    private fun navigateToMcSupport() {
        navigator.navigate(
            from = this, screenConstantKey = "TO_MC_SUPPORT"
        )
    }

    //Handler Methods
    private fun handleEquipmentResult(subError: String?) {
        // Always leads to the equipment tab.
        navigateToEquipmentTab()
    }

    /**
     * Any missing string extra becomes an empty string through orEmpty.
     */
    private fun readIntentExtras() {
        equipmentNotListedMsg = intent.getStringExtra("EQUIPMENT_NOT_LISTED_MSG").orEmpty()
        equipmentSerialNumber = intent.getStringExtra("EQUIPMENT_SERIAL_NUMBER").orEmpty()
        equipmentLabel = intent.getStringExtra("EQUIPMENT_LABEL").orEmpty()
        equipmentValue = intent.getStringExtra("EQUIPMENT_VALUE").orEmpty()
        equipmentDisplayLabel = intent.getStringExtra("EQUIPMENT_DISPLAY_LABEL").orEmpty()
        featureType = intent.getStringExtra("CREATE_TICKET_FEATURE_TYPE").orEmpty()
        // From API 33 onward the typed getParcelableExtra is used. Older versions read an untyped
        // Parcelable and cast it, and a wrong type gives null.
        outlet = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("OUTLET", EquipmentOutletUiState::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("OUTLET") as? EquipmentOutletUiState
        }
        // This is the first use of viewModel in the flow, so the view model is created here;
        // featureType was assigned just above.
        viewModel.setEquipmentSourceType(intent.getStringExtra("EQUIPMENT_SOURCE_TYPE").orEmpty())
        viewModel.setEquipmentLocation(intent.getStringExtra("EQUIPMENT_LOCATION").orEmpty())
        viewModel.setEquipmentTroubleCode(intent.getStringExtra("EQUIPMENT_TROUBLE_CODE").orEmpty())
    }

    private fun handleOrderBuilderChoice(choice: Int) {
    }

    private fun handleDialogChoice(choice: Int) {
        // Choice 1 opens the equipment tab, choice 2 opens support, and any other value does
        // nothing.
        when (choice) {
            1 -> {
                navigateToEquipmentTab()
            }

            2 -> {
                navigateToMcSupport()
            }
        }
    }

    /**
     * Built with ConnectivityUtils instead of showAlert. The user's choice goes to
     * handleDialogChoice, so OK can move the user to another screen.
     */
    fun showAppCheckError() {
        ConnectivityUtils.showDialog(
            this,
            "",
            getString(R.string.app_check_error),
            getString(R.string.ok),
            "",
            false,
            false
        ) {
            handleDialogChoice(it)
        }
    }

    /**
     * The title and message come from resources, and the choice is passed to
     * handleOrderBuilderChoice.
     */
    fun showOrderBuilderError() {
        showAlert(
            getString(R.string.order_builder_error_title),
            getString(R.string.order_builder_error_message),
            getString(R.string.ok),
            null,
            false,
            false
        ) {
            handleOrderBuilderChoice(it)
        }

    }

    /**
     * Sorts the map's values, uses each as an index into the week_days_eng array and joins the
     * names with ";", so the keys are not used. For example, values 3 and 0 give entry 0, then
     * entry 3. A value outside the array's range throws.
     */
    private fun formatWeekDays(weekDays: Map<String, Int>): String {
        val weekDaysEng = resources.getStringArray(R.array.week_days_eng)
        return weekDays.values.sorted().map { weekDaysEng[it] }.joinToString(";")
    }

    /**
     * Draws one equal-width segment for each step. With steps 4 and currentStep 2, step 1 is
     * completed, step 2 is current, and steps 3 and 4 are pending. With steps below 1 the range is
     * empty and no segment is drawn.
     */
    @Composable
    fun StepsProgressBar(modifier: Modifier = Modifier, steps: Int, currentStep: Int) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (step in 1..steps) {
                Step(
                    modifier = Modifier.weight(1f),
                    isCompleted = step < currentStep,
                    isCurrentStep = step == currentStep
                )
            }
        }
    }

    @Composable
    fun Step(modifier: Modifier = Modifier, isCompleted: Boolean, isCurrentStep: Boolean) {
        // Completed and current segments get the same black color; only later steps are grey.
        val color = if (isCompleted || isCurrentStep) {
            colorResource(R.color.black)
        } else {
            colorResource(R.color.progress_grey_indicator)
        }
        Box(modifier = modifier) {
            // The end padding leaves a gap between neighboring segments. The divider's thickness
            // uses the same dimension as that gap.
            Divider(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(end = dimensionResource(R.dimen.padding_4)),
                color = color,
                thickness = dimensionResource(R.dimen.padding_4)
            )
        }
    }

    /**
     * super is not called, so system back never closes the activity here. Leaving goes through the
     * close button or a navigation.
     */
    override fun onBackPressed() {
        // Goes back one step instead of leaving the screen, except while idle
        val currentStep = viewModel.stepState.value?.first ?: 1
        // When the state is Idle, or the step number is 0 or less, the press does nothing. Before
        // stepState emits, the step defaults to 1, so goToPreviousStep(1) is called.
        if (viewModel.serviceUiState.value != ServiceUiState.Idle && currentStep > 0) {
            viewModel.goToPreviousStep(currentStep)
        }
    }
}
