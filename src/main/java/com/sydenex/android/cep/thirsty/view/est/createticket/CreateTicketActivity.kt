/*
 * Runs a multi-step ticket creation flow in Compose. Intent extras fill the activity fields and
 * the view model. The view model's current step and service state then choose the step view, the
 * progress header and the footer that render. Footer taps either run the step's own callback or,
 * on the last step, submit the ticket. LiveData observers react to order builder, app check and
 * user errors with dialogs or navigation. When a ticket is created they track it, open the
 * thank-you screen and finish the activity.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.base.infrastructure.components.GetRoundedFilledButton
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.datamodels.PhoneFixTitleButtonText
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.ReviewAndSubmitEditClick
import com.sydenex.android.cep.thirsty.view.est.steps.AvailabilityView
import com.sydenex.android.cep.thirsty.view.est.steps.ContactInformationView
import com.sydenex.android.cep.thirsty.view.est.steps.ProblemDetailsView
import com.sydenex.android.cep.thirsty.view.est.steps.ProblemTypeClick
import com.sydenex.android.cep.thirsty.view.est.steps.ProblemTypeView
import com.sydenex.android.cep.thirsty.view.est.steps.ReviewAndSubmitView
import com.sydenex.android.cep.thirsty.view.est.steps.StepError

class CreateTicketActivity : BaseActivity() {
    /**
     * Created on first access, when the factory reads featureType. In readIntentExtras the first
     * access comes after featureType is set from the intent, so the factory gets the intent's
     * value and not the empty default; accessing the view model earlier would change that.
     */
    private val viewModel: CreateTicketViewModel by lazy {
        ViewModelProvider(
            this,
            CreateTicketViewModelFactory(
                createTicketFeatureType = featureType,
                application = application,
            ),
        )[CreateTicketViewModel::class.java]
    }
    /**
     * Navigation goes through route key strings such as "TO_THANK_YOU"; navigate can return a
     * Boolean result that the phone call path checks.
     */
    private val mediator: CreateTicketMediator by lazy { CreateTicketMediator() }

    /**
     * Null when the intent has no outlet extra or it is not an EquipmentOutletUiState; the
     * activity then finishes.
     */
    private var equipmentOutlet: EquipmentOutletUiState? = null
    /**
     * Shared by the close button and the footer's next button, so an accepted tap on either one
     * blocks taps on both for the click interval.
     */
    private var lastClickTime: Long = 0L
    private var equipmentNotListedMsg: String = ""
    private var equipmentSerialNumber: String = ""
    private var equipmentLabel: String = ""
    private var equipmentValue: String = ""
    private var equipmentDisplayLabel: String = ""
    private var featureType: String = ""
    /**
     * A tap counts only if more than this many milliseconds have passed since the last accepted
     * tap: with a tap accepted at 5000, a tap at 5900 is ignored and one at 6001 is accepted.
     */
    private val clickIntervalMs: Int = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both system bars are transparent, so the content below pads itself by the system bar
        // insets to stay clear of them.
        enableEdgeToEdge(
            SystemBarStyle.light(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb(),
            ),
        )

        setContent {
            // Runs inside the composition and before anything else, so the checks and view model
            // calls below see the intent's values.
            readIntentExtras()
            // finish() does not leave this block, so the rest of it still runs in this pass.
            if (equipmentOutlet == null || featureType.isEmpty()) {
                finish()
            }
            // After a locale change the user is sent to the equipment tab. Otherwise the view
            // model first gets the outlet and feature type, then loads equipment from the intent's
            // label and value.
            viewModel.getLocaleManager().checkLocaleChange { isLocaleChanged ->
                if (isLocaleChanged) {
                    onEquipmentTabSelected(featureType)
                } else if (equipmentOutlet != null) {
                    viewModel.setEquipmentOutlet(equipmentOutlet, featureType)
                    viewModel.loadEquipment(equipmentLabel, equipmentValue)
                }
            }
            viewModel.initialize()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues()),
            ) {
                CreateTicketContent()
            }
            // Every observer is bound to this activity's lifecycle and ignores null values.
            viewModel.getOrderBuilderError().observe(this@CreateTicketActivity) { error ->
                if (error != null) {
                    showOrderBuilderError()
                }
            }
            viewModel.getUserError().observe(this@CreateTicketActivity) { error ->
                if (error != null && error.getErrorType() == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                    BaseMediator().navigate(this@CreateTicketActivity, "TO_DEACTIVATED_SCREEN", true)
                    viewModel.onUserDeactivated()
                }
            }
            viewModel.getAppCheckError().observe(this@CreateTicketActivity) { error ->
                if (error != null) {
                    showAppCheckError()
                }
            }
            // The ticket is a triple of ticket number, phone-fix flag and optional phone-fix
            // texts. Tracking runs before navigation, and the activity finishes after the
            // thank-you screen is opened.
            viewModel.getTicketCreated().observe(this@CreateTicketActivity) { ticket ->
                if (ticket != null) {
                    viewModel.trackTicketCreated(
                        equipmentOutlet?.bottlerName,
                        featureType,
                        equipmentOutlet?.ids,
                    )
                    navigateToThankYou(
                        ticket.first,
                        ticket.second,
                        ticket.third ?: PhoneFixTitleButtonText(),
                    )
                    finish()
                }
            }
        }

        // System back steps back within the flow, like the footer back button. It finishes when
        // loading, when the step is 0 or less, or when stepping back from the first step gives 0.
        onBackPressedDispatcher.addCallback(this) {
            // An unset step counts as 1, so with no step value the press goes to goToPreviousStep
            // instead of finishing.
            val currentStep = viewModel.getCurrentStep().value?.first ?: 1
            if (viewModel.getServiceUiState().value != ServiceUiState.Loading && currentStep > 0) {
                viewModel.goToPreviousStep(currentStep)
                if (viewModel.getCurrentStep().value?.first == 0) finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Arguments reach the route in a fixed order: ticket number, feature type, phone-fix flag,
     * message, button label.
     */
    private fun navigateToThankYou(
        ticketNumber: String?,
        isPhoneFixRequired: Boolean,
        phoneFixTitleButtonText: PhoneFixTitleButtonText,
    ) {
        // A null ticket number is passed on as an empty string. The thank-you screen reads the
        // phone-fix flag as text: "1" when a phone fix applies, "2" when it does not.
        mediator.navigate(
            this,
            "TO_THANK_YOU",
            ticketNumber ?: "",
            featureType,
            if (isPhoneFixRequired) "1" else "2",
            phoneFixTitleButtonText.message,
            phoneFixTitleButtonText.button_label,
        )
    }

    private fun navigateToEquipmentTab() {
        mediator.navigate(
            this,
            "TO_EQUIPMENT_TAB"
        )
    }

    private fun navigateToMcSupport() {
        mediator.navigate(
            this,
            "TO_MC_SUPPORT"
        )
    }

    /**
     * Each missing string extra becomes an empty string. On Android 13 and later the outlet is
     * read with the typed call; earlier versions use the untyped call with a safe cast, so a wrong
     * type gives null. Source type and location go straight to the view model and are not kept
     * here.
     */
    private fun readIntentExtras() {
        equipmentNotListedMsg = intent.getStringExtra("EQUIPMENT_NOT_LISTED_MSG") ?: ""
        equipmentSerialNumber = intent.getStringExtra("EQUIPMENT_SERIAL_NUMBER") ?: ""
        equipmentLabel = intent.getStringExtra("EQUIPMENT_LABEL") ?: ""
        equipmentValue = intent.getStringExtra("EQUIPMENT_VALUE") ?: ""
        equipmentDisplayLabel = intent.getStringExtra("EQUIPMENT_DISPLAY_LABEL") ?: ""
        featureType = intent.getStringExtra("CREATE_TICKET_FEATURE_TYPE") ?: ""
        equipmentOutlet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("OUTLET", EquipmentOutletUiState::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("OUTLET") as? EquipmentOutletUiState
        }
        viewModel.setSourceType(intent.getStringExtra("EQUIPMENT_SOURCE_TYPE") ?: "")
        viewModel.setEquipmentLocation(intent.getStringExtra("EQUIPMENT_LOCATION") ?: "")
    }

    /**
     * The dialog shows the app check message with an OK label and no second label. Action 1 opens
     * the equipment tab, action 2 opens support, and any other action does nothing.
     */
    fun showAppCheckError() {
        AppUtility.showAlertDialogFragment(
            this@CreateTicketActivity,
            "",
            getString(com.sydenex.android.cep.R.string.app_check_error),
            getString(com.sydenex.android.cep.R.string.ok),
            "",
            false,
            false
        ) { actionEvent ->
            when (actionEvent) {
                1 -> navigateToEquipmentTab()
                2 -> {
                    navigateToMcSupport()
                }
            }
        }
    }

    /**
     * Only an OK button is given and the callback is empty, so any action just closes the dialog.
     */
    fun showOrderBuilderError() {
        showAlertDialog(
            getString(com.sydenex.android.cep.R.string.order_builder_error_title),
            getString(com.sydenex.android.cep.R.string.order_builder_error_message),
            getString(com.sydenex.android.cep.R.string.ok),
            null,
            false,
            false,
        ) { }
    }

    /**
     * Leaves the flow for the equipment tab. Called after a locale change, after a confirmed
     * close, and from the problem type step's exit callback.
     */
    private fun onEquipmentTabSelected(flowType: String) {
        navigateToEquipmentTab()
    }

    // Maps the selected day indexes to English week day names, joined by ';'
    private fun formatWeekDays(daysAvailable: Map<String, Int>): String {
        // Keys are ignored; only the values are sorted and used as indexes. For example, {"a": 3,
        // "b": 1} sorts to [1, 3] and gives weekDays[1] + ";" + weekDays[3]. An empty map gives
        // "", and an index outside the array throws.
        val weekDays = resources.getStringArray(com.sydenex.android.cep.R.array.week_days_eng)
        val weekDaysFormatted = daysAvailable.values.sorted().map { weekDays[it] }
        return weekDaysFormatted.joinToString(";")
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    @Preview
    fun CreateTicketContent() {
        MCAppTheme {
            Scaffold(
                topBar = { AppTopBar() },
                backgroundColor = colorResource(id = R.color.white),
            ) {
                // The step is a pair: first is the step number for the header and back logic,
                // second is the Step model for the footer. Observing both makes the header, body
                // and footer recompose when they change.
                val currentStep = viewModel.getCurrentStep().observeAsState().value
                val serviceUiState = viewModel.getServiceUiState().observeAsState().value
                // Set by the step views through LoadMainContent. The footer is hidden while this
                // is true.
                var isKeyboardVisible by remember { mutableStateOf(false) }
                Column(modifier = Modifier.fillMaxSize()) {
                    // The header is left out until a step value exists.
                    currentStep?.let { GetProgressHeader(it.first) }
                    // The weight gives the step body whatever height the header and footer leave.
                    Box(modifier = Modifier.weight(1f)) {
                        LoadMainContent(serviceUiState) { visible -> isKeyboardVisible = visible }
                    }
                    if (!isKeyboardVisible) {
                        GetFooter(currentStep?.second)
                    }
                }
            }
        }
    }

    @Composable
    fun AppTopBar() {
        // Strings are resolved here in composition because the click handler below is not
        // composable and cannot call stringResource.
        val exitConfirmationMessage =
            stringResource(id = com.sydenex.android.cep.R.string.step5_exit_confirmation_message)
        val positiveButtonLabel =
            stringResource(id = com.sydenex.android.cep.R.string.review_order_pickup_canister_positive)
        val cancelButtonLabel =
            stringResource(id = com.sydenex.android.cep.R.string.review_order_pickup_canister_negative)
        TopAppBar(
            backgroundColor = Color.White,
            contentColor = Color.Black,
            elevation = 0.dp,
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                val closeButton = createRef()
                IconButton(
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(closeButton) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    onClick = {
                        // Ignore repeated taps within the click interval
                        if (SystemClock.elapsedRealtime() - lastClickTime > clickIntervalMs) {
                            lastClickTime = SystemClock.elapsedRealtime()
                            // Opens a confirmation dialog instead of leaving at once.
                            showAlertDialog(
                                "",
                                exitConfirmationMessage,
                                positiveButtonLabel,
                                cancelButtonLabel,
                                false,
                                false,
                            ) { actionEvent ->
                                if (actionEvent == FCAlertDialogFragment.ACTION_POSITIVE) {
                                    // The positive button confirms the exit. Any other action, the
                                    // dialog's close icon among them, keeps the user in the flow.
                                    onEquipmentTabSelected(featureType)
                                }
                            }
                        }
                    },
                ) {
                    Icon(
                        painter = painterResource(id = com.sydenex.android.cep.R.drawable.ic_nav_header_close_button),
                        contentDescription = stringResource(id = com.sydenex.android.cep.R.string.ticket_close_description),
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun GetFooter(step: Step?) {
        // No footer is drawn when there is no step model or its title resource id is 0.
        if (step == null || step.title == 0) {
            return
        }
        val context = LocalContext.current
        Column {
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size_0_5))
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.mc_grey_silver)),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(id = R.dimen.size_92))
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_16),
                        vertical = dimensionResource(id = R.dimen.padding_24),
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Press ripples are turned off for both footer buttons.
                CompositionLocalProvider(LocalRippleConfiguration provides null) {
                    // The back button is always enabled. Unlike the system back callback, it does
                    // not finish when stepping back reaches step 0.
                    val leftBtnLabel: String = stringResource(id = R.string.back_problem).uppercase()
                    GetRoundedFilledButton(
                        label = leftBtnLabel,
                        modifier = Modifier
                            .widthIn(min = dimensionResource(id = R.dimen.size_150))
                            .heightIn(min = dimensionResource(id = R.dimen.size_54))
                            .border(
                                BorderStroke(1.dp, colorResource(id = R.color.black)),
                                RoundedCornerShape(5.dp),
                            ),
                        textColor = colorResource(id = R.color.black),
                        buttonColor = colorResource(id = R.color.white),
                        isEnabled = true,
                        textModifier = Modifier
                            .wrapContentSize()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.padding_16),
                                vertical = dimensionResource(id = R.dimen.size_12),
                            ),
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = dimensionResource(id = R.dimen.size_0),
                            pressedElevation = dimensionResource(id = R.dimen.size_0),
                        ),
                        onClickCallback = {
                            val currentStep = viewModel.getCurrentStep().value?.first ?: 1
                            if (viewModel.getServiceUiState().value != ServiceUiState.Loading && currentStep > 0) {
                                viewModel.goToPreviousStep(currentStep)
                            } else {
                                finish()
                            }
                        },
                    )
                    // The next button's label and enabled state both come from the current Step
                    // model.
                    val rightBtnLabel: String = stringResource(id = step.title)
                    val isRightBtnEnabled: Boolean = step.isEnabled
                    GetRoundedFilledButton(
                        label = rightBtnLabel,
                        modifier = Modifier
                            .widthIn(min = dimensionResource(id = R.dimen.size_150))
                            .heightIn(min = dimensionResource(id = R.dimen.size_54)),
                        textColor = colorResource(id = R.color.white),
                        buttonColor = if (step.isErrorFlow) {
                            colorResource(id = R.color.black)
                        } else if (!step.isEnabled) {
                            colorResource(id = R.color.mc_grey_silver)
                        } else {
                            colorResource(id = R.color.black)
                        },
                        isEnabled = isRightBtnEnabled,
                        textModifier = Modifier
                            .wrapContentSize()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.padding_16),
                                vertical = dimensionResource(id = R.dimen.size_12),
                            ),
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = dimensionResource(id = R.dimen.size_0),
                            pressedElevation = dimensionResource(id = R.dimen.size_0),
                        ),
                        onClickCallback = {
                            val currentStep = viewModel.getCurrentStep().value?.first ?: 1
                            // Ignore repeated taps within the click interval
                            if (SystemClock.elapsedRealtime() - lastClickTime > clickIntervalMs) {
                                lastClickTime = SystemClock.elapsedRealtime()
                                // Only the last step submits. The service state must then be
                                // ReviewAndSubmitUiState. Any other state, such as Loading, makes
                                // the tap do nothing.
                                if (currentStep == viewModel.getTotalSteps()) {
                                    val reviewState =
                                        viewModel.getServiceUiState().value as? ServiceUiState.ReviewAndSubmitUiState
                                            ?: return@GetRoundedFilledButton
                                    // The days are sent as the ';' joined names. The phone number
                                    // is reduced to digits and then formatted, and a missing user
                                    // or phone gives an empty string before formatting.
                                    viewModel.createTicket(
                                        reviewState,
                                        equipmentNotListedMsg,
                                        equipmentSerialNumber,
                                        formatWeekDays(reviewState.daysAvailable ?: emptyMap()),
                                        AppUtility.formatPhoneNumber(
                                            AppUtility.keepDigitsOnly(reviewState.user?.phone ?: ""),
                                            context,
                                        ),
                                        equipmentDisplayLabel,
                                    )
                                } else {
                                    // Every step before the last moves on through its own
                                    // callback.
                                    step.onClick.invoke()
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Picks the step view from the service state's subclass. Each step branch re-observes the
     * service state and passes the State itself to its view. For the "EST" feature type, each
     * branch logs its step event each time it composes, not just once per step.
     */
    @Composable
    fun LoadMainContent(
        serviceState: ServiceUiState?,
        isKeyboardVisible: (Boolean) -> Unit,
    ) {
        val context = LocalContext.current
        val showProgress = remember { mutableStateOf(false) }
        Box(modifier = Modifier.fillMaxSize()) {
            when (serviceState) {
                is ServiceUiState.ProblemTypeUiState -> {
                    if (viewModel.getFeatureType() == "EST") {
                        Analytics.getInstance().trackEventByKey("ON_EST_STEP_1")
                    }

                    val problemTypeData =
                        viewModel.getServiceUiState().observeAsState()
                    val supportContactNumber =
                        viewModel
                            .getSupportContactNumber()
                            .observeAsState(null)
                    val previousStep =
                        viewModel
                            .getPreviousStep()
                            .value
                    showProgress.value =
                        previousStep != -1
                    ProblemTypeView(
                        problemTypeData,
                        supportContactNumber,
                        viewModel.getFeatureType(),
                        { onEquipmentTabSelected(featureType) },
                        { phoneNumber ->
                            if (!mediator.navigate(this@CreateTicketActivity, "TO_CONTACT_CUSTOMER_CARE", phoneNumber)) {
                                AppUtility.showSimpleAlertDialog(
                                    context,
                                    context.getString(com.sydenex.android.cep.R.string.phone_call_app_not_found_title),
                                    context.getString(com.sydenex.android.cep.R.string.phone_call_app_not_found_message),
                                    context.getString(com.sydenex.android.cep.R.string.ok),
                                )
                            }
                        },
                        { clickEvent ->
                            when (clickEvent) {
                                is ProblemTypeClick.GetSupportContactNumber -> viewModel.fetchSupportContactNumber()
                                is ProblemTypeClick.GetNextNode -> {
                                    viewModel.loadNextNode(
                                        clickEvent.parentDecisionId,
                                        clickEvent.label,
                                        clickEvent.chosenEquipment,
                                        clickEvent.equipmentValue,
                                        clickEvent.selectedProblemPosition,
                                    )
                                }
                            }
                        },
                    )
                }
                is ServiceUiState.ProblemDetailsUiState -> {
                    if (viewModel.getFeatureType() == "EST") {
                        Analytics.getInstance().trackEventByKey("ON_EST_STEP_2")
                    }

                    val problemDetailsData = viewModel.getServiceUiState().observeAsState()
                    ProblemDetailsView(
                        problemDetailsData,
                        viewModel.getFeatureType(),
                        this@CreateTicketActivity,
                        { viewModel.goToNextStep() },
                        isKeyboardVisible,
                    )
                }
                is ServiceUiState.AvailabilityUiState -> {
                    if (viewModel.getFeatureType() == "EST") {
                        Analytics.getInstance().trackEventByKey("ON_EST_STEP_3")
                    }
                    val availabilityData =
                        viewModel.getServiceUiState().observeAsState()
                    val daysOff =
                        viewModel
                            .getDaysOff()
                            .observeAsState(listOf())
                    val selectedDate = viewModel.getSelectedDate()

                    AvailabilityView(
                        availabilityData,
                        daysOff,
                        { viewModel.getSelectedDays().ifEmpty { viewModel.getDefaultDays() } },
                        selectedDate,
                        viewModel.getFeatureType(),
                        { selectedIndex -> viewModel.setSelectedDay(selectedIndex) },
                        { viewModel.goToNextStep() },
                    )
                }
                is ServiceUiState.ContactInformationUiState -> {
                    if (viewModel.getFeatureType() == "EST") {
                        Analytics.getInstance().trackEventByKey("ON_EST_STEP_4")
                    }

                    val contactInformationData =
                        viewModel.getServiceUiState().observeAsState()
                    ContactInformationView(
                        contactInformationData,
                        viewModel.getFeatureType(),
                        this@CreateTicketActivity,
                        isKeyboardVisible,
                        { viewModel.goToNextStep() },
                    )
                }
                is ServiceUiState.ReviewAndSubmitUiState -> {
                    if (viewModel.getFeatureType() == "EST") {
                        Analytics.getInstance().trackEventByKey("ON_EST_STEP_5")
                    }
                    // The latest value is cast again, and a null or different state skips the
                    // review view.
                    val reviewData =
                        viewModel.getServiceUiState().observeAsState().value as? ServiceUiState.ReviewAndSubmitUiState
                    reviewData?.let {
                        ReviewAndSubmitView(
                            it,
                            viewModel.getFeatureType(),
                            false,
                            { clickEvent ->
                                when (clickEvent) {
                                    is ReviewAndSubmitEditClick.ProblemDetails -> {
                                        viewModel.onEditClick(ReviewAndSubmitEditClick.ProblemDetails())
                                    }
                                    is ReviewAndSubmitEditClick.Availability -> {
                                        viewModel.onEditClick(ReviewAndSubmitEditClick.Availability())
                                    }
                                    is ReviewAndSubmitEditClick.ContactInformation -> {
                                        viewModel.onEditClick(ReviewAndSubmitEditClick.ContactInformation())
                                    }
                                    // This flow has no deadline step.
                                    is ReviewAndSubmitEditClick.DeadlineDate -> {}
                                }
                            },
                            { viewModel.goToNextStep() },
                        )
                    }
                }
                is ServiceUiState.Error -> {
                    // The error view gets the observed state and reads the error from it.
                    StepError(viewModel.getServiceUiState().observeAsState())
                }
                is ServiceUiState.Loading -> {
                    // Loading shows a spinner in a popup over the current content.
                    Popup {
                        CircularProgressIndicator()
                    }
                }
                else -> {
                }
            }
        }
    }

    @Composable
    @Preview
    fun StepsProgressBarPreview() {
        // The preview fixes the current step at 1 against the view model's total.
        val count = remember { mutableIntStateOf(1) }
        StepsProgressBar(
            modifier = Modifier.fillMaxWidth(),
            stepCount = viewModel.getTotalSteps(),
            currentStep = count.intValue,
        )
    }

    @Composable
    fun StepsProgressBar(
        modifier: Modifier = Modifier,
        stepCount: Int = 0,
        currentStep: Int = 0,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One segment is drawn per step from 1 to stepCount, so a count of 0 draws nothing.
            // With stepCount 5 and currentStep 3, segments 1 and 2 are passed, 3 is current, and 4
            // and 5 are upcoming.
            for (step in 1..stepCount) {
                // Each segment takes an equal share of the row's width.
                Step(
                    modifier = Modifier.weight(1f),
                    isPassed = step < currentStep,
                    isCurrent = step == currentStep,
                )
            }
        }
    }

    @Composable
    fun Step(
        modifier: Modifier = Modifier,
        isPassed: Boolean = false,
        isCurrent: Boolean = false,
    ) {
        // Passed and current segments share the same black, so only upcoming segments look
        // different, in grey.
        val color =
            colorResource(
                id =
                    when {
                        isPassed -> R.color.black
                        isCurrent -> R.color.black
                        else -> R.color.progress_grey_indicator
                    },
            )
        Box(modifier = modifier) {
            // The end padding leaves a gap between neighbouring segments in the row.
            Divider(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(end = dimensionResource(id = R.dimen.padding_4)),
                color = color,
                thickness = dimensionResource(id = R.dimen.padding_4),
            )
        }
    }

    @Composable
    fun GetProgressHeader(currentStep: Int) {
        val pagePadding = dimensionResource(id = R.dimen.padding_16)

        val topPadding = dimensionResource(id = R.dimen.padding_8)

        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .wrapContentHeight(),
        ) {
            // The text comes from a step-of-total string with the current step and the view
            // model's total as arguments.
            GetTextView(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = pagePadding, end = pagePadding),
                message =
                    stringResource(
                        id = R.string.stepofTotal,
                        currentStep,
                        viewModel.getTotalSteps(),
                    ),
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp,
                alignment = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(
                modifier = Modifier
                    .height(topPadding)
                    .fillMaxWidth()
                    .padding(start = pagePadding, end = pagePadding),
            )

            // The bar is given the same step number as the text, so the two always agree.
            StepsProgressBar(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = pagePadding,
                        end = pagePadding,
                        bottom = dimensionResource(id = R.dimen.padding_24),
                    ),
                stepCount = viewModel.getTotalSteps(),
                currentStep = currentStep,
            )

            // A thin line separates the header from the step body.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size_1))
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.dispenser_header)),
            )
        }
    }
}
