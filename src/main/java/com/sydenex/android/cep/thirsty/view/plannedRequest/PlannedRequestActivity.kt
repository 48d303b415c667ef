/*
 * Runs a multi-step request flow in Compose for one piece of equipment at an outlet. The equipment
 * and outlet details come from intent extras and are passed to a ViewModel, which publishes a UI
 * state, a step state and the outcome events. The composables build a progress header, one step
 * view picked by the UI state's type, and one of two footer cards. footerEnabled, which the step
 * content writes while it composes, decides which footer shows. LiveData observers and the alert
 * callbacks turn errors, a deactivated account and a finished request into dialogs, mediator
 * navigation and finishing the activity.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.ReviewAndSubmitEditClick
import com.sydenex.android.cep.thirsty.view.est.createticket.RequestDataList
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.Step
import com.sydenex.android.cep.thirsty.view.est.steps.AvailabilityView
import com.sydenex.android.cep.thirsty.view.est.steps.ContactInformationView
import com.sydenex.android.cep.thirsty.view.est.steps.DeadlineDateView
import com.sydenex.android.cep.thirsty.view.est.steps.KnowledgeArticlesView
import com.sydenex.android.cep.thirsty.view.est.steps.ProblemDetailsView
import com.sydenex.android.cep.thirsty.view.est.steps.ProblemTypeClick
import com.sydenex.android.cep.thirsty.view.est.steps.ProblemTypeView
import com.sydenex.android.cep.thirsty.view.est.steps.RequestTypeClick
import com.sydenex.android.cep.thirsty.view.est.steps.RequestTypeView
import com.sydenex.android.cep.thirsty.view.est.steps.ReviewAndSubmitView
import com.sydenex.android.cep.thirsty.view.est.steps.StepError

class PlannedRequestActivity : BaseActivity() {

    internal var startTime = 0L
    /**
     * Built on first access, which happens inside loadIntentExtras after createTicketFeatureType
     * has been read from the intent, so the factory gets the real feature type. Reading viewModel
     * before that point would build the factory with an empty string. ViewModelProvider reuses an
     * instance already scoped to this activity, and the factory is then not called at all.
     */
    internal val viewModel by lazy { createViewModel(this) }

    /**
     * Created on the first navigation call; every screen change in this activity except the
     * deactivated-user route goes through it.
     */
    private val mediator by lazy { createMediator() }
    /**
     * This field and the string fields below are filled by loadIntentExtras, each becoming an
     * empty string when its extra is absent.
     */
    var equipmentNotListedMsg = ""
    var equipmentSerialNumber = ""
    var equipmentLabel = ""
    /**
     * Stays null when the OUTLET extra is missing or is not an EquipmentOutletUiState; onCreate
     * finishes the activity in that case.
     */
    var outlet: EquipmentOutletUiState? = null
    private var showDialog = mutableStateOf(false)
    var equipmentValue: String = ""
    var equipmentDisplayLabel: String = ""
    var createTicketFeatureType: String = ""
    internal val requestCode = 1000
    /**
     * Ignores the map's keys and uses each value as an index into the week_days_eng array, sorting
     * the indices first so the days come out in array order. Example: values 3 and 1 sort to [1,
     * 3] and give array entries 1 and 3 joined as "entry1;entry3". An empty map gives an empty
     * string.
     */
    internal fun formatDaysAvailable(daysAvailable: Map<String, Int>): String {
        val daysList = resources.getStringArray(R.array.week_days_eng)
        // A repeated index yields the same day twice, and an index outside the array's bounds
        // throws.
        val selectedDays = daysAvailable.values.sorted().map { daysList[it] }
        return selectedDays.joinToString(";")
    }

    /**
     * Called both when a flow type is chosen and when the app-check alert is closed with its close
     * action.
     */
    private fun navigateToEquipmentTab() {
        mediator.navigate(this, "TO_EQUIPMENT_TAB")
    }

    private fun navigateToSupport() {
        mediator.navigate(this, "TO_MC_SUPPORT")
    }

    /**
     * flowType is not read, so every call only opens the equipment tab, whatever feature type is
     * passed.
     */
    internal fun onFlowTypeSelected(
        flowType: String,
    ) {
        navigateToEquipmentTab()
    }

    /**
     * Must run before the flow starts, because the first viewModel access below creates the
     * ViewModel with createTicketFeatureType, which is assigned just above it.
     */
    private fun loadIntentExtras() {
        equipmentNotListedMsg = intent.getStringExtra("EQUIPMENT_NOT_LISTED_MSG") ?: ""
        equipmentSerialNumber = intent.getStringExtra("EQUIPMENT_SERIAL_NUMBER") ?: ""
        equipmentLabel = intent.getStringExtra("EQUIPMENT_LABEL") ?: ""
        equipmentValue = intent.getStringExtra("EQUIPMENT_VALUE") ?: ""
        equipmentDisplayLabel = intent.getStringExtra("EQUIPMENT_DISPLAY_LABEL") ?: ""
        createTicketFeatureType = intent.getStringExtra("CREATE_TICKET_FEATURE_TYPE") ?: ""
        val localIntent = intent
        // On API 33 and later the typed getParcelableExtra is used; older releases use the untyped
        // call, and a safe cast turns a wrong type into null.
        outlet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            localIntent.getParcelableExtra("OUTLET", EquipmentOutletUiState::class.java)
        } else {
            @Suppress("DEPRECATION")
            localIntent.getParcelableExtra("OUTLET") as? EquipmentOutletUiState
        }
        // These calls pass the source type, location and trouble code straight to the ViewModel,
        // with an empty string for any missing extra.
        viewModel.setTicketSource(localIntent.getStringExtra("EQUIPMENT_SOURCE_TYPE") ?: "")
        viewModel.setEquipmentLabel(localIntent.getStringExtra("EQUIPMENT_LOCATION") ?: "")
        viewModel.setSelectedLabel(localIntent.getStringExtra("EQUIPMENT_TROUBLE_CODE") ?: "")
    }

    private fun createMediator(): PlannedRequestMediator {
        return PlannedRequestMediator()
    }

    /**
     * The factory captures createTicketFeatureType as it is at the moment of the call, which is
     * why the lazy viewModel is first touched only after the extras are loaded.
     */
    private fun createViewModel(activity: PlannedRequestActivity): PlannedRequestViewModel {
        val factory = PlannedRequestViewModelFactory(createTicketFeatureType, application = application)
        return ViewModelProvider(activity, factory)[PlannedRequestViewModel::class.java]
    }

    /**
     * The InitiateEquipmentRepair check sits outside the when, so that click selects the equipment
     * using this activity's display label and value and then reaches the empty else branch.
     */
    private fun handleRequestTypeClick(it: RequestTypeClick) {
        if (it is RequestTypeClick.InitiateEquipmentRepair) {
            viewModel.selectThirstyEquipment(equipmentDisplayLabel, equipmentValue, it.selectedProblemPosition)
        }
        // Any click type not listed here, InitiateEquipmentRepair among them, does nothing
        // further.
        when (it) {
            is RequestTypeClick.GetSupportContactNumber -> {
                viewModel.getSupportContactNumber()
            }
            is RequestTypeClick.GetNextNode -> {
                // Order matters here: the selection position is stored and the flow is switched
                // before selectRequestType loads the next node for the chosen parent decision.
                viewModel.updateRequestTypeSelection(it.selectedProblemPosition)
                viewModel.switchToPlannedRequest()
                viewModel.selectRequestType(it.parentDecisionId, it.label, it.chosenEquipment, it.equipmentValue, it.selectedProblemPosition)
            }
            else -> {}
        }
    }

    /**
     * Only the support-number request and the next-node selection are acted on; the reason code
     * and position pass through by name to selectProblemType.
     */
    private fun handleProblemTypeClick(it: ProblemTypeClick) {
        when (it) {
            is ProblemTypeClick.GetSupportContactNumber -> {
                viewModel.getSupportContactNumber()
            }
            is ProblemTypeClick.GetNextNode -> {
                viewModel.selectProblemType(
                    it.parentDecisionId,
                    it.label,
                    it.chosenEquipment,
                    it.equipmentValue,
                    reasonCode = it.reasonCode,
                    selectedProblemPosition = it.selectedProblemPosition
                )
            }
            else -> {}
        }
    }

    /**
     * Each branch sends the ViewModel a new instance of the same edit type rather than the
     * received object, so any data carried by the click does not reach onEditStep.
     */
    private fun handleReviewEditClick(it: ReviewAndSubmitEditClick) {
        when (it) {
            is ReviewAndSubmitEditClick.ProblemDetails -> viewModel.onEditStep(
                ReviewAndSubmitEditClick.ProblemDetails()
            )
            is ReviewAndSubmitEditClick.Availability -> viewModel.onEditStep(
                ReviewAndSubmitEditClick.Availability()
            )
            is ReviewAndSubmitEditClick.ContactInformation -> viewModel.onEditStep(
                ReviewAndSubmitEditClick.ContactInformation()
            )
            is ReviewAndSubmitEditClick.DeadlineDate -> viewModel.onEditStep(
                ReviewAndSubmitEditClick.DeadlineDate()
            )
        }
    }

    /**
     * Shows a flat white bar whose only control is a close icon; the confirmation text and button
     * labels are resolved while composing, so they follow the current locale.
     */
    @Composable
    fun AppTopBar() {
        val title = stringResource(id = R.string.step5_exit_confirmation_message)
        val positiveButtonText = stringResource(id = R.string.review_order_pickup_canister_positive)
        val negativeButtonText = stringResource(id = R.string.review_order_pickup_canister_negative)
        TopAppBar(
            backgroundColor = Color.White,
            contentColor = Color.Black,
            elevation = 0.dp
        ) {
            // The constraint layout is used only to pin the close button to the bar's top-end
            // corner.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val closeButton = createRef()
                // The positive button confirms and closes the activity. Any other result, the
                // dialog's close icon among them, keeps the user in the flow.
                IconButton(
                    onClick = {
                        showAlertDialog(title, "", positiveButtonText, negativeButtonText, false, false) { action ->
                            if (action == FCAlertDialogFragment.ACTION_POSITIVE) finish()
                        }
                    },
                    modifier = Modifier.constrainAs(closeButton) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }

    /**
     * Builds the screen in a fixed vertical order: progress header, step content filling the
     * leftover height, then the two footers. Both LiveData sources are observed here, so a new UI
     * or step state recomposes the whole column.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun CreateTicketContent() {
        MCAppTheme {
            Scaffold(
                topBar = { AppTopBar() },
                backgroundColor = colorResource(id = R.color.white),
                content = {
                    val uiState by viewModel.getUiStateLiveData().observeAsState()
                    val stepState by viewModel.getStepStateLiveData().observeAsState()
                    Column(modifier = Modifier.fillMaxSize()) {
                        // The step state is a pair of the current step number and the step
                        // metadata. No header is drawn until the first step state arrives.
                        stepState?.let { GetProgressHeader(it.first) }
                        // The weight gives the step content all the height left after the header
                        // and footers, so the footers stay at the bottom.
                        Box(modifier = Modifier.weight(1f)) {
                            // The keyboard-visibility callback is an empty lambda, so step views
                            // that report keyboard changes have no effect here.
                            LoadMainContent(uiState) { }
                        }
                        // A null second value, or metadata whose title is zero, hides this footer.
                        GetFooter(stepState?.second)
                        FooterForKA()
                    }
                }
            )
        }
    }
    /**
     * Compose state, so GetFooter and FooterForKA recompose when it changes even though their own
     * arguments stay the same. LoadMainContent resets it and sometimes clears it while composing.
     * GetFooter and FooterForKA read it later in the same Column pass, so their place after
     * LoadMainContent is what makes them see the current value.
     */
    var footerEnabled by mutableStateOf(true)

    /**
     * Opened only from FooterForKA, which has already checked that the current UI state is
     * ProblemTypeUiState. The unchecked cast here throws if the state has changed to another type
     * before this composes.
     */
    @Composable
    fun CustomAlertIssuesResolve(onDismiss: () -> Unit) {
        val stateKA = viewModel.getUiStateLiveData().value as ServiceUiState.ProblemTypeUiState
        // With the first two flags false, back presses and outside taps do not close the dialog,
        // so it closes only when the content calls onDismiss.
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(false, false, false)) {
            CustomAlertIssuesResolveContent(onDismiss, this@PlannedRequestActivity, stateKA)()
        }
    }


    /**
     * This is the counterpart of GetFooter. It shows only while footerEnabled is false, which
     * LoadMainContent sets when a knowledge-article list is showing. In one pass, therefore, at
     * most one of the two footers is drawn.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun FooterForKA() {
        // True is the normal case, set at the start of every LoadMainContent pass, so this card is
        // hidden unless an article list turned the flag off.
        if (this.footerEnabled)
            return
        // The card needs the current UI state to be ProblemTypeUiState. Any other state shows no
        // card here.
        val state = viewModel.getUiStateLiveData().value as? ServiceUiState.ProblemTypeUiState
            ?: return
        // This remembered flag is local to the footer and separate from the activity's showDialog
        // field. It persists across recompositions only while this call site stays in the
        // composition.
        val showDialog = remember { mutableStateOf(false) }
        val marginDimen = dimensionResource(id = R.dimen.margin_10)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_8),
                topEnd = dimensionResource(R.dimen.size_8)
            ),
            elevation = marginDimen,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(id = R.dimen.size_88))
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_16),
                        vertical = dimensionResource(id = R.dimen.padding_16)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Providing null for the ripple configuration turns off the press ripple for every
                // clickable inside the footer content.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides null,
                ) {
                    FooterForKAContent(this@Row, this@PlannedRequestActivity, state, showDialog)()
                }

            }
        }
        // The dialog is composed after the card, not inside it. The content's button sets the
        // flag, and onDismiss clears it.
        if (showDialog.value) {
            CustomAlertIssuesResolve(onDismiss = { showDialog.value = false })
        }
    }

    /**
     * Draws the footer card with the step's action buttons. It needs step metadata with a non-zero
     * title and footerEnabled still true after the step content has composed.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun GetFooter(stepMetaData: Step?) {

        // No footer is shown before step metadata exists or for a step without a button label.
        if (stepMetaData == null ||
            stepMetaData.title == 0
        )
            return
        // False here means a knowledge-article list is showing, and FooterForKA draws its own card
        // instead.
        if (footerEnabled == false)
            return
        val context = LocalContext.current
        val marginDimen = dimensionResource(id = R.dimen.margin_10)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_8),
                topEnd = dimensionResource(R.dimen.size_8)
            ),
            elevation = marginDimen,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(id = R.dimen.size_88))
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_16),
                        vertical = dimensionResource(id = R.dimen.padding_16)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                CompositionLocalProvider(
                    LocalRippleConfiguration provides null,
                ) {
                    // The activity, step metadata and context are passed so the footer content can
                    // reach the ViewModel and resources for the current step.
                    PlannedRequestFooterContent(this@PlannedRequestActivity, stepMetaData, context)
                }
            }
        }
    }

    /**
     * Shows the "step x of y" text, the segmented progress bar and a thin divider. The total is
     * read from viewModel.getStepCount() on each composition, so it follows any change in the step
     * count.
     */
    @Composable
    fun GetProgressHeader(currentStep: Int) {
        val paddingStart = dimensionResource(id = R.dimen.padding_16)
        val paddingBottom = dimensionResource(id = R.dimen.padding_8)
        Column(
            modifier = Modifier
                .background(color = colorResource(id = R.color.white))
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The string resource is formatted with the current step number and the total step
            // count, in that order.
            GetTextView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = paddingStart, end = paddingStart),
                text = stringResource(R.string.stepofTotal, currentStep, viewModel.getStepCount()),
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(
                modifier = Modifier
                    .height(paddingBottom)
                    .fillMaxWidth()
                    .padding(start = paddingStart, end = paddingStart)
            )
            // Receives the same total and current step as the text above, so the bar and the text
            // always agree.
            StepsProgressBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = paddingStart,
                        end = paddingStart,
                        bottom = dimensionResource(id = R.dimen.padding_24)
                    ),
                totalSteps = viewModel.getStepCount(),
                currentStep = currentStep
            )
            // This spacer is used as a one-line separator: its height is the size_1 dimension and
            // it is filled with the header colour.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size_1))
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.dispenser_header))
            )
        }
    }
    /**
     * Chooses the step view from the type of the state passed in. Each branch then observes the UI
     * state LiveData again and passes that State object on, so the view itself recomposes when the
     * ViewModel publishes within the same step type.
     */
    @Composable
    fun LoadMainContent(state: ServiceUiState?, isKeyboardVisible: (Boolean) -> Unit) {
        val isNextVisible = remember { mutableStateOf(false) }
        // Resetting on every pass means footerEnabled is false only when this pass showed an
        // article list. Leaving the article step brings the normal footer back.
        footerEnabled = true
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Any state type not matched below, or a null state before the first value arrives,
            // leaves the content area empty.
            when (state) {
                is ServiceUiState.RequestTypeUiState -> {
                    val requestData = viewModel.getUiStateLiveData().observeAsState()
                    val selectedQuestionIndex = viewModel.getStepIndexLiveData().value
                    isNextVisible.value =
                        (selectedQuestionIndex == null || selectedQuestionIndex != -1)
                    val createFeatureType = viewModel.getSupportContactLiveData().observeAsState(null)
                    val requestTypeState = requestData.value as? ServiceUiState.RequestTypeUiState
                    // A non-empty article list replaces the request-type choices with the articles
                    // view and switches the footer to the knowledge-article card.
                    if (requestTypeState?.articleList?.isNotEmpty() == true) {
                        this@PlannedRequestActivity.footerEnabled = false
                        KnowledgeArticlesView(
                            this@PlannedRequestActivity,
                            requestData,
                        )
                    } else {
                        RequestTypeView(
                            requestData,
                            createFeatureType,
                            viewModel.getFeatureType(),
                            { onFlowTypeSelected(createTicketFeatureType) },
                            { }) {
                            handleRequestTypeClick(it)
                        }
                    }
                }

                is ServiceUiState.ProblemTypeUiState -> {
                    val problemData = viewModel.getUiStateLiveData().observeAsState()
                    val createFeatureType =
                        viewModel.getSupportContactLiveData().observeAsState(null)
                    val selectedQuestionIndex =
                        viewModel.getStepIndexLiveData().value
                    isNextVisible.value =
                        (selectedQuestionIndex == null || selectedQuestionIndex != -1
                                )

                    val problemTypeState = problemData.value as? ServiceUiState.ProblemTypeUiState
                    val articleList = problemTypeState?.articleList

                    // The articles view is shown only for a non-null, non-empty list. Otherwise
                    // the elvis falls through to ProblemTypeView, which gets the click handler for
                    // choosing a problem type.
                    articleList?.takeIf { problemTypeState != null && it.isNotEmpty() }?.let {
                        this@PlannedRequestActivity.footerEnabled = false
                        KnowledgeArticlesView(
                            this@PlannedRequestActivity,
                            problemData
                        )
                    } ?: ProblemTypeView(
                        problemData,
                        createFeatureType,
                        viewModel.getFeatureType(),
                        { onFlowTypeSelected(createTicketFeatureType) },
                        { },
                        {
                            handleProblemTypeClick(it)
                        }
                    )
                }

                is ServiceUiState.ProblemDetailsUiState -> {
                    val problemDetails =
                        viewModel.getUiStateLiveData().observeAsState()
                    // Whatever getFeatureType returns is passed as the view's remote-consult flag.
                    // Several later branches pass the same value as their button-text argument.
                    val isRemoteConsult = viewModel.getFeatureType()
                    ProblemDetailsView(
                        problemDetails,
                        isRemoteConsult,
                        this@PlannedRequestActivity,
                        { viewModel.refreshStepValidity() },
                        isKeyboardVisible
                    )
                }

                is ServiceUiState.DeadlineDateUiState -> {
                    val deadlineDate = viewModel.getUiStateLiveData().observeAsState()
                    // The delivery dates are read once per composition and not observed, so a
                    // later change is seen only when this branch recomposes for some other reason.
                    val deliveryDatesList = viewModel.getDeliveryDates()
                    DeadlineDateView(
                        deadlineDate,
                        this@PlannedRequestActivity,
                        deliveryDatesList,
                        { viewModel.refreshStepValidity() }
                    )
                }

                is ServiceUiState.AvailabilityUiState -> {
                    val availabilityState =
                        viewModel.getUiStateLiveData().observeAsState()
                    val availableTimes =
                        viewModel.getAvailableTimes().observeAsState(initial = emptyList())
                    // The lambda runs only when AvailabilityView calls it. Each time it returns
                    // the selected slots, or the ViewModel's generated default slots when nothing
                    // is selected yet.
                    val fetchTimeSlots = {
                        // fall back to the default slots while nothing is selected
                        val selectedTimeSlots = viewModel.getTimeSlots()
                        if (selectedTimeSlots.isEmpty()) viewModel.createTimeSlots() else selectedTimeSlots
                    }
                    // The slot count and feature type are plain reads, not observed state.
                    val timeslotCount = viewModel.getTimeSlotCount()
                    val phoneFixButtonText = viewModel.getFeatureType()
                    AvailabilityView(
                        availabilityState,
                        availableTimes,
                        fetchTimeSlots,
                        timeslotCount,
                        phoneFixButtonText,
                        { it ->
                            viewModel.updateAvailableTimes(it)

                        },
                        {
                            viewModel.refreshStepValidity()
                        }
                    )
                }

                is ServiceUiState.ContactInformationUiState -> {
                    val contactInformation = viewModel.getUiStateLiveData().observeAsState()
                    val phoneFixButtonText = viewModel.getFeatureType()
                    ContactInformationView(
                        contactInformation, phoneFixButtonText,
                        this@PlannedRequestActivity,
                        isKeyboardVisible,
                        {
                            viewModel.refreshStepValidity()
                        }
                    )
                }

                is ServiceUiState.ReviewAndSubmitUiState -> {
                    // The observed value is cast again, and if it is no longer a review state
                    // nothing is drawn for this pass.
                    val reviewData = viewModel.getUiStateLiveData().observeAsState().value as? ServiceUiState.ReviewAndSubmitUiState
                    reviewData?.let {
                        // Whether the schedule-request button is active depends on the phone-fix
                        // trouble code carried in the review state.
                        val isScheduleRequestButtonState =
                            viewModel.isPhoneFixApplicable(it.phoneFixTroubleCode)
                        val phoneFixButtonText = viewModel.getFeatureType()
                        ReviewAndSubmitView(
                            it,
                            phoneFixButtonText,
                            isScheduleRequestButtonState,
                            { click ->
                                handleReviewEditClick(click)
                            },
                            { isSubmitted ->
                                if (isSubmitted) {
                                    showDialog.value = true
                                    isKeyboardVisible(true)
                                }
                                // Validity is refreshed after every callback, whether or not the
                                // request was submitted.
                                viewModel.refreshStepValidity()
                            }
                        )
                    }
                }

                is ServiceUiState.Error -> {
                    // StepError gets the live UI state so it can read the error details itself.
                    StepError(viewModel.getUiStateLiveData().observeAsState())
                }

                is ServiceUiState.Loading -> {
                    // A Popup draws the spinner above the rest of the window instead of inside the
                    // content box.
                    Popup {
                        CircularProgressIndicator()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The request data and feature type go to the thank-you route. The caller in onCreate then
     * finishes this activity.
     */
    private fun navigateToThankYou(it: RequestDataList) {
        mediator.navigate(this, "TO_THANK_YOU", it, viewModel.getFeatureType())
    }

    /**
     * Only the close and positive actions navigate; any other action leaves the user on this
     * screen.
     */
    private fun onAlertResult(action: Int) {
        when (action) {
            FCAlertDialogFragment.ACTION_CLOSE ->
                navigateToEquipmentTab()

            FCAlertDialogFragment.ACTION_POSITIVE ->
                navigateToSupport()

        }
    }

    /**
     * Shows the app-check error with only an OK button, an empty title and no negative text. The
     * dialog cannot be cancelled, so the user must choose an action, which is routed through
     * onAlertResult.
     */
    fun showSomeDialog() {
        AppUtility.showAlertDialogFragment(
            this,
            "",
            getString(R.string.app_check_error),
            getString(R.string.ok),
            "",
            false,
            false
        ) { action ->
            onAlertResult(action)
        }
    }

    /**
     * This is an OK-only alert that cannot be cancelled. Its callback ignores the action, so
     * dismissing it leaves the user on the current step.
     */
    fun showErrorAlert() {
        val title = getString(R.string.order_builder_error_title)
        val message = getString(R.string.order_builder_error_message)
        val positiveButtonText = getString(R.string.ok)
        val negativeButtonText: String? = null
        val cancelable = false
        val isCancelableOutside = false
        showAlertDialog(
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            cancelable,
            isCancelableOutside
        ) { }
    }


    /**
     * Draws one segment of the progress bar. Completed and current segments are black, and later
     * ones are the grey indicator colour.
     */
    @Composable
    fun Step(
        modifier: Modifier = Modifier,
        isStepCompleted: Boolean,
        isStepCurrent: Boolean
    ) {
        val colorCode = if (isStepCompleted || isStepCurrent) {
            colorResource(id = R.color.black)
        } else {
            colorResource(id = R.color.progress_grey_indicator)
        }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The end padding leaves a gap after each segment, so the row reads as separate bars
            // rather than one line.
            Divider(
                modifier =
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(
                        end = dimensionResource(id = R.dimen.padding_4)
                    ),
                color = colorCode,
                thickness = dimensionResource(id = R.dimen.padding_4)
            )
        }
    }

    /**
     * Draws one equal-width segment for each position from 1 to totalSteps. Example: totalSteps 5
     * and currentStep 3 give positions 1 and 2 completed, 3 current and 4 and 5 grey, so three
     * black bars and two grey ones. A total of zero or less draws nothing, and a current step of
     * zero draws every segment grey.
     */
    @Composable
    fun StepsProgressBar(
        modifier: Modifier = Modifier,
        totalSteps: Int,
        currentStep: Int
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // loop through each step and create a Step composable
            (1..totalSteps).forEach { position ->
                Step(
                    modifier = Modifier
                        .weight(1f),
                    isStepCompleted = position < currentStep,
                    isStepCurrent = position == currentStep
                )
            }
        }
    }

    /**
     * The preview takes its total from viewModel, so it can only render on a live activity
     * instance. The remembered step starts at 1 and nothing changes it.
     */
    @Composable
    @Preview
    fun StepsProgressBarPreview() {
        val step = remember { mutableIntStateOf(1) }
        StepsProgressBar(modifier = Modifier.fillMaxWidth(), totalSteps = viewModel.getStepCount(), currentStep = step.intValue)
    }

    /**
     * Content is set before the back callback is registered, and the extras are loaded inside the
     * setContent block before any flow setup reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent status bar lets content draw behind the system bars, which is why the
        // root column below is padded by the safe-drawing insets.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.Transparent.toArgb(), Color.Transparent.toArgb())
        )
        setContent {
            loadIntentExtras()
            // finish() only schedules the close, so the rest of this block still runs. The locale
            // callback checks outlet again before using it.
            if (outlet == null
                || createTicketFeatureType.isEmpty()
            ) {
                finish()
            }
            // When the locale has changed, the user is sent to the equipment tab. Otherwise the
            // flow is rebuilt from scratch: it is reset and cleared first, so the outlet, feature
            // type and equipment details are applied to empty state before the first step loads.
            viewModel.getLocaleManager().checkLocaleChange {
                if (it) onFlowTypeSelected(createTicketFeatureType)
                else if (outlet != null) {
                    viewModel.resetFlow()
                    viewModel.clearSelections()
                    viewModel.setEquipmentOutletState(outlet, createTicketFeatureType)
                    viewModel.setEquipmentDetails(equipmentDisplayLabel, equipmentValue)
                    viewModel.loadFirstStep()
                }
            }

            // The safe-drawing insets pad the whole screen so the top bar and footers clear the
            // system bars and display cutouts.
            val modifier = Modifier
                .fillMaxSize()
                .padding(WindowInsets.safeDrawing.asPaddingValues())

            Column(modifier = modifier) {
                CreateTicketContent()
            }
            // Any non-null business error shows the generic order-builder alert; the error's
            // content is not used.
            this.viewModel.getBusinessError().observe(this) {
                if (it != null)
                    showErrorAlert()
            }

            this.viewModel.getExceptionStateLiveData().observe(
                this,
            ) { fcException ->
                if (fcException != null &&
                    fcException.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE
                ) {
                    // A deactivated-user exception leaves this flow for the deactivated screen.
                    // The exception state is then reset so the observer does not act on the same
                    // exception again.
                    BaseMediator().navigate(
                        this, "TO_DEACTIVATED_SCREEN", true
                    )
                    viewModel.resetExceptionState()
                }
            }

            // Any non-null technical error shows the app-check alert, whose buttons lead to the
            // equipment tab or to support.
            this.viewModel.getTechnicalError().observe(this) {
                it?.let {
                    showSomeDialog()
                }
            }

            // A non-null request result marks a completed submission. It is tracked with the
            // outlet's bottler name and ids, either of which may be null, then the thank-you
            // screen opens and this activity finishes.
            this.viewModel.getRequestDataLiveData().observe(this) {
                itData ->
                itData?.let {
                    val outletDetails = outlet
                    viewModel.trackQualtrics(
                        outletDetails?.bottlerName,
                        createTicketFeatureType,
                        outletDetails?.ids
                    )
                    navigateToThankYou(it)
                    finish()
                }
            }
        }

        // With this callback in place, back never closes the activity by default. It only asks the
        // ViewModel to go back from the current step.
        onBackPressedDispatcher.addCallback(this) {
            // The default of 1 applies when no step state exists yet, so back still calls
            // navigateBack(1) unless the UI state is loading.
            var step = 1
            viewModel.getStepStateLiveData().value?.let {
                step = it.first
            }
            // Back is ignored while loading and for a step number of zero or less. Example: a step
            // state of (3, metadata) calls navigateBack(3).
            if (viewModel.getUiStateLiveData().value != ServiceUiState.Loading && step > 0) {
                viewModel.navigateBack(step)
            }
        }
    }
}
