/*
 * Keeps the ticket wizard's state in LiveData for the activity to observe: each step's content
 * goes to serviceUiState and its footer button to currentStep, and moving to a step normally sets
 * both. The problem-type step keeps one state per fetched tree level on a stack, and the later
 * steps keep their last state in a map keyed by step number. The review is assembled afresh from
 * both each time it is shown. Network calls run in viewModelScope and show Loading first; on
 * failure the error goes to one of three error LiveData or to a retry footer. The feature type
 * decides which request fetches the tree and which of two ticket shapes is sent.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.myCoke.extensions.toHourSeparator
import com.sydenex.android.cep.myCoke.model.MCUser
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestBottlerTicket
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestThirstyTicket
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestTicket
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetUserRequest
import com.sydenex.android.cep.myCoke.model.datamodels.PhoneFixTitleButtonText
import com.sydenex.android.cep.myCoke.model.datamodels.ProblemTypeGuest
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.GetUser
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.myCoke.model.uimodels.ProblemTypeList
import com.sydenex.android.cep.myCoke.model.uimodels.ReviewAndSubmitEditClick
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository
import com.sydenex.android.cep.thirsty.view.est.common.LocaleManager
import com.sydenex.android.cep.thirsty.view.est.common.ServiceValidater
import com.sydenex.android.cep.thirsty.view.est.common.Utility
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.AvailabilityUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.ContactInformationUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.ProblemDetailsUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.ProblemTypeUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.ReviewAndSubmitUiState
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Deque
import java.util.GregorianCalendar
import java.util.LinkedList

/**
 * Drives the equipment service ticket wizard of [CreateTicketActivity]: 1 problem type (a decision
 * tree walked level by level), 2 problem details, 3 availability, 4 contact information, 5 review and
 * submit. [getCurrentStep] carries the step number with its footer [Step]; [getServiceUiState] the
 * content of that step. The same kind of flow as the planned request one.
 */
class CreateTicketViewModel(
    private val repository: ServiceTicketRepository,
    private val supportRepository: SupportRepository,
    private var featureType: String,
    application: Application,
) : AndroidViewModel(application) {

    private val localeManager = LocaleManager()
    /**
     * First is the step number, 1 to TOTAL_STEPS, or 0 when Back is pressed at the tree root.
     * Second is the footer Step, whose click moves to the next step.
     */
    private val currentStep = MutableLiveData<Pair<Int, Step>>()
    /**
     * Loading and Error are passing states: goToPreviousStep and navigateToStep never save them
     * into stepStates.
     */
    private val serviceUiState = MutableLiveData<ServiceUiState>()
    private val previousStep = MutableLiveData(-1)
    private val supportContactNumber = MutableLiveData<String?>(null)
    private val ticketCreated = MutableLiveData<Triple<String?, Boolean, PhoneFixTitleButtonText?>?>(null)
    /**
     * Set only by createTicket, and only for failures other than HTTP_UNAUTHORIZED and
     * DEACTIVATED_USER_TYPE, which postError has already routed to appCheckError and userError.
     */
    private val orderBuilderError = MutableLiveData<FCException?>(null)
    private val userError = MutableLiveData<FCException?>(null)
    private val appCheckError = MutableLiveData<FCException?>(null)
    /**
     * Filled by setSelectedDay; empty until a start slot is chosen.
     */
    private val availableTimes = MutableLiveData<List<String>>(emptyList())
    /**
     * Empty until initialize runs. The getters below then fall back to a freshly built default
     * list.
     */
    private var timeSlots: SnapshotStateList<String> = mutableStateListOf()

    /** State of each step, saved when the step is left and shown again when it is entered. */
    private val stepStates = mutableMapOf<Int, ServiceUiState>()

    /** One entry per fetched level of the problem-type tree; Back pops it. */
    private val problemTypeStack: Deque<ProblemTypeUiState> = LinkedList()
    /**
     * One label per level entered through a non-blank label, joined with " > " for the breadcrumb.
     * The root is fetched with an empty label, so this list usually holds one entry fewer than
     * problemTypeStack. Example: root fetched gives stack [root] and labels []; tapping non-leaf
     * "A" gives stack [root, A-level] and labels ["A"], and that level's breadcrumb is "A".
     */
    private val problemTypeLabels = mutableListOf<String>()
    private var equipmentOutlet: EquipmentOutletUiState? = null
    private var sourceType = ""
    private var equipmentLocation = ""
    private var equipmentLabel = ""
    private var equipmentValue = ""
    private var initialized = false

    fun getLocaleManager(): LocaleManager = localeManager

    fun getFeatureType(): String = featureType

    fun getTotalSteps(): Int = TOTAL_STEPS

    fun getCurrentStep(): LiveData<Pair<Int, Step>> = currentStep

    fun getServiceUiState(): LiveData<ServiceUiState> = serviceUiState

    /** The step left last by Back, -1 while Back was not used. */
    fun getPreviousStep(): LiveData<Int> = previousStep

    /** Null until asked for; an empty number when the outlet's bottler has none. */
    fun getSupportContactNumber(): LiveData<String?> = supportContactNumber

    /** Case number, whether a phone fix applies, and the phone-fix texts, once the ticket is created. */
    fun getTicketCreated(): LiveData<Triple<String?, Boolean, PhoneFixTitleButtonText?>?> = ticketCreated

    fun getOrderBuilderError(): LiveData<FCException?> = orderBuilderError

    fun getUserError(): LiveData<FCException?> = userError

    fun getAppCheckError(): LiveData<FCException?> = appCheckError

    /** End times offered for the chosen start time. */
    fun getDaysOff(): LiveData<List<String>> = availableTimes

    /** Start time slots of the availability step. */
    fun getSelectedDays(): SnapshotStateList<String> = timeSlots

    /**
     * Builds a new list on every call, so changes to the returned list are not kept.
     */
    fun getDefaultDays(): SnapshotStateList<String> = createTimeSlots()

    /** How many start slots leave room for a full contact window before the last slot. */
    fun getSelectedDate(): Int = maxOf(0, getSelectedDays().ifEmpty { getDefaultDays() }.size - TIME_SPAN / TIME_INTERVAL)

    fun setSourceType(sourceType: String) {
        this.sourceType = sourceType
    }

    fun setEquipmentLocation(location: String) {
        equipmentLocation = location
    }

    /**
     * Also replaces featureType, which later picks the tree request in fetchProblemTypes and the
     * ticket shape in buildTicket.
     */
    fun setEquipmentOutlet(outlet: EquipmentOutletUiState?, featureType: String) {
        equipmentOutlet = outlet
        this.featureType = featureType
    }

    /** Runs once per view model: builds the time slots of the availability step. */
    fun initialize() {
        // A second call returns here, so timeSlots is built only once.
        if (initialized) return
        initialized = true
        timeSlots = createTimeSlots()
    }

    /** Starts the wizard on the problem-type tree of the chosen equipment; a started wizard is kept. */
    fun loadEquipment(equipmentLabel: String, equipmentValue: String) {
        // While currentStep has a value, a later call changes nothing, not even the equipment
        // label and value.
        if (currentStep.value != null) return
        this.equipmentLabel = equipmentLabel
        this.equipmentValue = equipmentValue
        // Next stays disabled until a leaf is picked.
        currentStep.value = Pair(1, createStep(1, false))
        // An empty parent id with position -1 selects nothing and, because the stack is still
        // empty, fetches the root level.
        loadNextNode("", "", equipmentLabel, equipmentValue, -1)
    }

    /**
     * A tap on a problem type. A leaf (one with a reason code) is selected and enables Next; any other
     * item, or the root when [parentDecisionId] is empty, fetches the next level of the tree.
     */
    fun loadNextNode(
        parentDecisionId: String,
        label: String,
        chosenEquipment: String,
        equipmentValue: String,
        selectedProblemPosition: Int,
    ) {
        // The top of the stack is the level currently shown.
        val top = problemTypeStack.peekLast()
        // Position -1 (the initial load) never lies within the indices, so no selection is
        // recorded.
        if (top != null && selectedProblemPosition in top.problemTypeList.problemType.indices) {
            // A non-leaf tap is also recorded here before its children are fetched. Back clears it
            // again.
            top.selectedPosition = selectedProblemPosition
            // A leaf is an item with a non-empty reason code. Tapping one enables Next and fetches
            // nothing.
            if (!top.problemTypeList.problemType[selectedProblemPosition].reasonCode?.reasonCode.isNullOrEmpty()) {
                currentStep.value = Pair(1, createStep(1, true))
                return
            }
        }
        // With an empty parent id and a level already shown, the root is not fetched again.
        if (parentDecisionId.isEmpty() && top != null) return
        fetchProblemTypes(parentDecisionId, label, chosenEquipment, equipmentValue)
    }

    private fun fetchProblemTypes(parentDecisionId: String, label: String, chosenEquipment: String, equipmentValue: String) {
        // Read before the coroutine starts. A retry calls this method again, so an outlet set in
        // the meantime is picked up.
        val outlet = equipmentOutlet
        viewModelScope.launch {
            // Loading content and a disabled footer stay in place until the result arrives.
            serviceUiState.value = ServiceUiState.Loading
            currentStep.value = Pair(1, createStep(1, false))
            // With no outlet, the step shows an error whose Try again repeats this same fetch.
            if (outlet == null) {
                showError(1) { fetchProblemTypes(parentDecisionId, label, chosenEquipment, equipmentValue) }
                return@launch
            }
            // EST queries by the outlet ids; the other flows use the guest request.
            val result = if (Utility.isEst(featureType)) {
                repository.fetchProblemType(outlet.outletIds, equipmentValue, parentDecisionId)
            } else {
                repository.fetchGuestProblemType(
                    EquipmentRequest(
                        equipmentValue,
                        sourceType,
                        if (Utility.isGuestEst(featureType)) outlet.externalOutletNumber else "",
                        parentDecisionId,
                    )
                )
            }
            when (result) {
                is Success -> {
                    // Added only on success, so a failed fetch leaves the breadcrumb unchanged.
                    if (label.isNotBlank()) problemTypeLabels.add(label)
                    // The two response types both map to ProblemTypeList; any other data becomes
                    // an empty list, so the level shows no items.
                    val list = when (val data = result.data) {
                        is com.sydenex.android.cep.myCoke.model.datamodels.ProblemType -> ProblemTypeList(data)
                        is ProblemTypeGuest -> ProblemTypeList(data.data?.problemType)
                        else -> ProblemTypeList(emptyList(), "")
                    }
                    // Starts with nothing selected (-1), so isStepValid is false until a leaf is
                    // tapped.
                    val state = ProblemTypeUiState(list, problemTypeLabels.joinToString(" > "), -1, chosenEquipment, equipmentValue)
                    // Added at the end, which is where peekLast and Back look.
                    problemTypeStack.add(state)
                    serviceUiState.value = state
                }
                is Failure -> {
                    // Unauthorized and deactivated errors are routed first; every failure still
                    // gets the retry footer.
                    postError(result.failure)
                    showError(1) { fetchProblemTypes(parentDecisionId, label, chosenEquipment, equipmentValue) }
                }
            }
        }
    }

    /** Looks up the support number of the outlet's bottler, for problems that need a call. */
    fun fetchSupportContactNumber() {
        // The number is the phone of the first support item whose ids contain the outlet's
        // bottler. If there is no match, or the call fails, an empty string is published, which
        // tells "none" apart from the initial null.
        viewModelScope.launch {
            val number = when (val result = supportRepository.loadSupportScreen()) {
                is Success -> result.data.items.firstOrNull { item -> item.ids.any { it == equipmentOutlet?.bottler } }?.phone.orEmpty()
                is Failure -> ""
            }
            supportContactNumber.value = number
        }
    }

    /**
     * Re-checks the current step after an edit and enables or disables Next; the step views call it on
     * every change. The step is republished only when its enabled flag changes.
     */
    fun goToNextStep() {
        // Does nothing before the wizard has started.
        val step = currentStep.value ?: return
        val enabled = isStepValid(step.first, serviceUiState.value)
        // Republishes only when the enabled flag flips. Typing further in an already valid field
        // emits nothing, so the footer does not redraw on every change.
        if (step.second.isEnabled != enabled) {
            currentStep.value = Pair(step.first, createStep(step.first, enabled))
        }
    }

    /** Back: one level up the problem tree, or one step back; at the tree root the step becomes 0. */
    fun goToPreviousStep(step: Int) {
        // Recorded even at step 1, so observers see Back presses on the tree as well.
        previousStep.value = step
        if (step <= 1) {
            // Pops one level: the stack and its label go together, and the level below is shown
            // again.
            if (problemTypeStack.size > 1) {
                problemTypeStack.pollLast()
                if (problemTypeLabels.isNotEmpty()) problemTypeLabels.removeAt(problemTypeLabels.lastIndex)
                val state = problemTypeStack.last
                // Clears the level's previous tap, so Next is disabled until a leaf is picked
                // again.
                state.selectedPosition = -1
                serviceUiState.value = state
                currentStep.value = Pair(1, createStep(1, false))
            } else {
                // At the root, the stack, labels and content stay as they are; only the step
                // number becomes 0.
                currentStep.value = Pair(0, createStep(1, false))
            }
            return
        }
        // Saves the step being left, so going forward again restores its edits. Example: Back from
        // 3 stores stepStates[3] and shows step 2.
        serviceUiState.value?.let { if (it !is ServiceUiState.Loading && it !is ServiceUiState.Error) stepStates[step] = it }
        showStep(step - 1)
    }

    fun onEditClick(click: ReviewAndSubmitEditClick) {
        // Goes straight to the chosen step without saving the review; showStep builds the review
        // afresh anyway when step 5 is shown again.
        when (click) {
            is ReviewAndSubmitEditClick.ProblemDetails -> showStep(click.problemType)
            is ReviewAndSubmitEditClick.Availability -> showStep(click.availability)
            is ReviewAndSubmitEditClick.ContactInformation -> showStep(click.contactInformation)
            is ReviewAndSubmitEditClick.DeadlineDate -> showStep(click.deadlineDate)
        }
    }

    /** End times offered after the start slot at [index]: at least the contact window later. */
    fun setSelectedDay(index: Int?) {
        // Slot i is 6 + i hours. For index 2 (8:00), first = 2 + 4 = 6, so the end times offered
        // start at 12:00 and run to the last slot. An index of 15 or more leaves no end times; a
        // null index leaves them unchanged.
        val slots = getSelectedDays().ifEmpty { getDefaultDays() }
        index?.let {
            val first = it + TIME_SPAN / TIME_INTERVAL
            availableTimes.value = if (first < slots.size) slots.subList(first, slots.size).toList() else emptyList()
        }
    }

    fun onUserDeactivated() {
        // Clears the error once handled, so an observer that starts observing again does not act
        // on it a second time.
        userError.value = null
    }

    fun trackTicketCreated(bottlerName: String?, featureType: String, outletIds: String?) {
        QualtricsManager.getInstance().trackTicketConfirmation(featureType, Pair(bottlerName, outletIds))
    }

    /** Sends the ticket built from the review; the case number arrives through [getTicketCreated]. */
    fun createTicket(
        reviewState: ReviewAndSubmitUiState,
        equipmentNotListedMsg: String,
        equipmentSerialNumber: String,
        availableDays: String,
        formattedPhone: String,
        equipmentDisplayLabel: String,
    ) {
        viewModelScope.launch {
            // Loading replaces the review while the request runs.
            serviceUiState.value = ServiceUiState.Loading
            val ticket = buildTicket(reviewState, equipmentNotListedMsg, equipmentSerialNumber, availableDays, formattedPhone, equipmentDisplayLabel)
            // On success the phone-fix flag is always false, with empty phone-fix texts.
            when (val result = repository.createGuestTicket(ticket)) {
                is Success -> ticketCreated.value = Triple(result.data.caseNumber, false, PhoneFixTitleButtonText())
                is Failure -> {
                    // Restores the review, so the user sees the filled-in data again and can
                    // retry.
                    serviceUiState.value = reviewState
                    postError(result.failure)
                    if (result.failure.errorType != TechnicalErrorType.HTTP_UNAUTHORIZED &&
                        result.failure.errorType != BusinessErrorType.DEACTIVATED_USER_TYPE
                    ) {
                        orderBuilderError.value = result.failure
                    }
                }
            }
        }
    }

    private fun buildTicket(
        review: ReviewAndSubmitUiState,
        equipmentNotListedMsg: String,
        equipmentSerialNumber: String,
        availableDays: String,
        formattedPhone: String,
        equipmentDisplayLabel: String,
    ): CreateGuestTicket {
        // A missing outlet or user becomes an empty string rather than a null field in the ticket.
        val outletNumber = review.outlet?.externalOutletNumber.orEmpty()
        val email = review.user?.email.orEmpty()
        // Guest EST and Thirsty send the decision-tree ticket; EST sends the bottler ticket with the
        // contact window.
        return if (Utility.isGuestEst(featureType) || Utility.isThirsty(featureType)) {
            // The decision-tree ticket. The equipment type falls back to the review's when no
            // display label is given.
            CreateGuestThirstyTicket(
                decisionTreeId = review.decisionTreeId,
                equipmentLocation = equipmentLocation,
                equipmentType = equipmentDisplayLabel.ifEmpty { review.equipmentType },
                externalOutletNumber = outletNumber,
                problemDescriptionDetail = review.problemDetails,
                requestedByEmail = email,
                requestedByFirstName = review.user?.firstName.orEmpty(),
                requestedByLastName = review.user?.lastName.orEmpty(),
                requestedByPhone = formattedPhone,
                sourceType = sourceType,
                troubleCodeId = review.reasonCodeId,
                origin = CreateGuestTicket.ORIGIN_MOBILE,
            )
        } else {
            // The bottler ticket. equipmentNotListed is true whenever a not-listed message is
            // given. The start and end times go through formatTime, and the requester is the
            // trimmed full name, so "Ann" with no last name gives "Ann".
            CreateGuestBottlerTicket(
                daysAvailable = availableDays,
                equipmentDescription = equipmentNotListedMsg,
                equipmentMaster = equipmentSerialNumber,
                equipmentNotListed = equipmentNotListedMsg.isNotEmpty(),
                externalOutletNumber = outletNumber,
                hoursAvailableEndTime = formatTime(review.endTime.orEmpty()),
                hoursAvailableStartTime = formatTime(review.startTime.orEmpty()),
                problemDescriptionDetail = review.problemDetails,
                reasonCodeId = review.reasonCodeId,
                requestedBy = "${review.user?.firstName.orEmpty()} ${review.user?.lastName.orEmpty()}".trim(),
                requestedByEmail = email,
                requestedByPhone = formattedPhone,
                sourceType = sourceType,
                timeZone = review.timeZone.orEmpty(),
                twentyFourSeven = review.twentyFourSeven,
                origin = CreateGuestTicket.ORIGIN_PHONE,
            )
        }
    }

    /** Shows [step], from its saved state or a fresh one; the contact step asks for the user first. */
    private fun showStep(step: Int) {
        when (step) {
            1 -> {
                // With no level fetched yet, there is nothing to show and the call returns.
                val state = problemTypeStack.peekLast() ?: return
                serviceUiState.value = state
                currentStep.value = Pair(1, createStep(1, isStepValid(1, state)))
            }
            // A fresh details step starts empty, with the label of the selected problem.
            2 -> showState(2, stepStates[2] ?: ProblemDetailsUiState("", selectedProblemLabel()))
            // A fresh availability step starts with no times or days, not 24/7, and with the
            // outlet's default time zone.
            3 -> showState(3, stepStates[3] ?: AvailabilityUiState("", "", false, HashMap(), defaultTimeZone()))
            // A saved contact step is shown again; otherwise the user is loaded from the server.
            4 -> stepStates[4]?.let { showState(4, it) } ?: loadContactInformation()
            // Always rebuilt from the stack and the saved steps, so edits made on steps 1 to 4
            // appear in the review.
            5 -> showState(5, buildReview())
        }
    }

    /**
     * Next's enabled flag is computed from the state being shown, so a restored valid step enables
     * Next at once.
     */
    private fun showState(step: Int, state: ServiceUiState) {
        serviceUiState.value = state
        currentStep.value = Pair(step, createStep(step, isStepValid(step, state)))
    }

    private fun navigateToStep(step: Int) {
        // Before the first step is published, the current step counts as 1.
        val current = currentStep.value?.first ?: 1
        // Saves the step being left, so Back or an edit returns to it as it was.
        serviceUiState.value?.let { if (it !is ServiceUiState.Loading && it !is ServiceUiState.Error) stepStates[current] = it }
        showStep(step)
    }

    private fun loadContactInformation() {
        viewModelScope.launch {
            serviceUiState.value = ServiceUiState.Loading
            // Next stays disabled while the user loads.
            currentStep.value = Pair(4, createStep(4, false))
            val state = when (val result = repository.updateUserDetails(GetUserRequest())) {
                is Success -> ContactInformationUiState(GetUser(MCUser(result.data.userInfo)))
                is Failure -> {
                    // A deactivated account is reported; every failure still falls back to the
                    // typed-in contact form.
                    if (result.failure.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) userError.value = result.failure
                    // Without an account (guests) the contact is typed in.
                    ContactInformationUiState(null, true, OtherUser())
                }
            }
            // Not saved into stepStates here; the state is saved when the user leaves step 4, so a
            // failed load is tried again next time.
            showState(4, state)
        }
    }

    private fun selectedProblemLabel(): String {
        val state = problemTypeStack.peekLast() ?: return ""
        // An empty string when nothing is selected or the position is out of range.
        return state.problemTypeList.problemType.getOrNull(state.selectedPosition)?.label.orEmpty()
    }

    private fun buildReview(): ReviewAndSubmitUiState {
        val problem = problemTypeStack.peekLast()
        val selected = problem?.problemTypeList?.problemType?.getOrNull(problem.selectedPosition)
        val details = stepStates[2] as? ProblemDetailsUiState
        val availability = stepStates[3] as? AvailabilityUiState
        val contact = stepStates[4] as? ContactInformationUiState
        // When the contact is entered for someone else, the review and the ticket use the typed
        // name, email and phone instead of the account's user.
        val user = if (contact != null && contact.isAppliedForOtherUser) {
            GetUser(contact.otherUser.firstName, contact.otherUser.lastName, contact.otherUser.email, contact.otherUser.phone)
        } else contact?.user
        // An empty level breadcrumb is skipped, so no leading " > " appears. Breadcrumb "A > B"
        // with selection "C" gives "A > B > C".
        val breadCrumb = listOfNotNull(problem?.breadCrumb?.takeIf { it.isNotEmpty() }, selected?.label).joinToString(" > ")
        return ReviewAndSubmitUiState(
            breadCrumb = breadCrumb,
            problemDetails = details?.problemDetails.orEmpty(),
            startTime = availability?.startTime,
            endTime = availability?.endTime,
            timeZone = availability?.timeZone,
            daysAvailable = availability?.daysAvailable,
            user = user,
            outlet = equipmentOutlet,
            twentyFourSeven = availability?.isTwentyFourSeven ?: false,
            reasonCodeId = selected?.reasonCode?.id.orEmpty(),
            reasonCode = selected?.reasonCode?.reasonCode.orEmpty(),
            equipmentType = problem?.equipmentType ?: equipmentLabel,
            decisionTreeId = selected?.id.orEmpty(),
        )
    }

    /**
     * The step number only matters for the review, which is valid only as the last step. Loading,
     * Error and null are never valid.
     */
    private fun isStepValid(step: Int, state: ServiceUiState?): Boolean = when (state) {
        is ProblemTypeUiState -> state.problemTypeList.problemType.getOrNull(state.selectedPosition)
            ?.reasonCode?.reasonCode.isNullOrEmpty().not()
        is ProblemDetailsUiState -> state.problemDetails.isNotBlank()
        is AvailabilityUiState -> {
            val app = getApplication<Application>()
            // Also requires both times to differ from the "from" and "to" placeholder strings, so
            // a time picker left untouched keeps Next disabled.
            state.daysAvailable.isNotEmpty() && state.startTime.isNotEmpty() && state.endTime.isNotEmpty() &&
                state.startTime != app.getString(R.string.from) && state.endTime != app.getString(R.string.to)
        }
        is ContactInformationUiState -> if (state.isAppliedForOtherUser) {
            val user = state.otherUser
            // Typed contact details must pass the name, email and phone checks on trimmed values;
            // the email is checked as typed.
            ServiceValidater.isValidNameLength(user.firstName.trim(), false) &&
                ServiceValidater.isValidNameLength(user.lastName.trim(), false) &&
                ServiceValidater.isValidEmail(user.email) &&
                ServiceValidater.isValidPhoneNumber(user.phone.trim())
        } else state.user != null
        is ReviewAndSubmitUiState -> step == TOTAL_STEPS
        else -> false
    }

    /**
     * The last step shows Submit, the others Next. The click always moves to step + 1 through
     * navigateToStep, which saves the current step first.
     */
    private fun createStep(step: Int, enabled: Boolean): Step =
        Step(
            isEnabled = enabled,
            title = if (step == TOTAL_STEPS) R.string.submit else R.string.createDisplayNameNext,
            onClick = { navigateToStep(step + 1) },
        )

    /** On error the footer offers Try again, which repeats [retry]. */
    private fun showError(step: Int, retry: () -> Unit) {
        // The error footer is always enabled and flagged isErrorFlow, so its Try again runs retry
        // instead of moving on.
        serviceUiState.value = ServiceUiState.Error()
        currentStep.value = Pair(step, Step(isEnabled = true, title = R.string.tryAgain, isErrorFlow = true, onClick = retry))
    }

    /**
     * Only these two error types are published; any other error is only logged.
     */
    private fun postError(exception: FCException) {
        when (exception.errorType) {
            TechnicalErrorType.HTTP_UNAUTHORIZED -> appCheckError.value = exception
            BusinessErrorType.DEACTIVATED_USER_TYPE -> userError.value = exception
            else -> LogUtil.e("Service ticket call failed: ${exception.errorType}")
        }
    }

    /** Slots from 6:00 one interval apart, over 18 hours, in the app's time format. */
    private fun createTimeSlots(): SnapshotStateList<String> {
        // 64800 / 3600 + 1 = 19 slots, from 6:00 in one-hour steps up to midnight at the end of
        // the day.
        val slots = mutableStateListOf<String>()
        val format = Constants.getTimeOnlyFormat()
        // The calendar starts on the current day; only the time of day is formatted, so the date
        // part never shows.
        val calendar = GregorianCalendar().apply {
            this[Calendar.HOUR_OF_DAY] = 6
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
        }
        repeat(64800 / TIME_INTERVAL + 1) {
            slots.add(format.format(calendar.time).toHourSeparator())
            calendar.add(Calendar.SECOND, TIME_INTERVAL)
        }
        return slots
    }

    /** Shown time (12-hour, or "14h30" in Canadian French) to the request's time format; "" if unreadable. */
    private fun formatTime(time: String): String = try {
        // In Canadian French the shown "14h30" becomes "14:30" before it is parsed with the
        // 24-hour format; other locales use the 12-hour format.
        val parsed = if (LocationManager.languageCode + "_" + LocationManager.countryCode == "fr_CA") {
            Constants.getTime24hFormat().parse(time.replace("h", ":"))
        } else {
            Constants.get12HourTimeFormat().parse(time)
        }
        // A time that cannot be parsed ends in the catch below and gives "", so the ticket field
        // is sent empty rather than failing.
        parsed?.let { Constants.getMillisTimeFormat().format(it) }.orEmpty()
    } catch (e: java.text.ParseException) {
        ""
    }

    /** The outlet's configured time zone for this feature ("DefaultTimeZone"), or "". */
    private fun defaultTimeZone(): String =
        equipmentOutlet?.getFeatureConfig(featureType)?.configList?.find { it.name == "DefaultTimeZone" }?.value.orEmpty()

    companion object {
        // TIME_SPAN and TIME_INTERVAL are in seconds, because createTimeSlots adds them with
        // Calendar.SECOND. The contact window of 14400 s is 4 slots of 3600 s, which
        // setSelectedDay and getSelectedDate use as an offset.
        const val TOTAL_STEPS = 5
        private const val TIME_SPAN = 14400
        private const val TIME_INTERVAL = 3600
    }
}
