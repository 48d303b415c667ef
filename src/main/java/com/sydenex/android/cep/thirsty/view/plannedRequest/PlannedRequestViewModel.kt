/*
 * Runs a five-step stepper for raising equipment service tickets, publishing each step's button
 * through stepStateLiveData and its screen through uiState. setEquipmentOutletState must come
 * before loadFirstStep, since tree fetches show the error state while equipmentOutlet is null;
 * each selection then pushes a tree level and breadcrumb label onto requestTypeStack or
 * problemTypeStack, which navigateBack pops. navigateToStep caches the screen being left in
 * stepStates by step number and builds or restores the next one. buildReviewStep assembles the
 * review from those cached steps, and createServiceTicket turns it into a planned or guest ticket.
 * featureType selects the step map and the API calls.
 */
package com.sydenex.android.cep.thirsty.view.plannedRequest

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.myCoke.extensions.toHourSeparator
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.model.MCUser
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestBottlerTicket
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestThirstyTicket
import com.sydenex.android.cep.myCoke.model.datamodels.CreateGuestTicket
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetUserRequest
import com.sydenex.android.cep.myCoke.model.datamodels.PhoneFixTitleButtonText
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestInput
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedRequestTypes
import com.sydenex.android.cep.myCoke.model.datamodels.PlannedTicketRequest
import com.sydenex.android.cep.myCoke.model.datamodels.ProblemTypeGuest
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.GetUser
import com.sydenex.android.cep.myCoke.model.uimodels.KnowledgeArticleItemView
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.myCoke.model.uimodels.ProblemTypeList
import com.sydenex.android.cep.myCoke.model.uimodels.ReviewAndSubmitEditClick
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.myCoke.provider.menu.GetMenuOperation
import com.sydenex.android.cep.myCoke.provider.thirstyEST.ThirstyRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository
import com.sydenex.android.cep.thirsty.view.est.common.LocaleManager
import com.sydenex.android.cep.thirsty.view.est.common.ServiceValidater
import com.sydenex.android.cep.thirsty.view.est.common.Utility
import com.sydenex.android.cep.thirsty.view.est.createticket.RequestDataList
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceTicketRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.AvailabilityUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.ContactInformationUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.DeadlineDateUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.ProblemDetailsUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.ProblemTypeUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.RequestTypeUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.ReviewAndSubmitUiState
import com.sydenex.android.cep.thirsty.view.est.createticket.ServiceUiState.StepNoDataFound
import com.sydenex.android.cep.thirsty.view.est.createticket.Step
import com.sydenex.android.cep.thirsty.view.est.createticket.StepperStep
import com.sydenex.android.cep.thirsty.view.knowledgeArticles.repository.KnowledgeArticlesRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Deque
import java.util.GregorianCalendar
import java.util.LinkedList

/**
 * Takes four repositories: repository serves user details, the request and problem trees and
 * ticket creation; supportRepository the support contact; knowledgeArticlesRepository the
 * articles; thirstyOutletRepository the phone-fix and article flags. featureType is only the
 * starting flow, since init copies it into a mutable field that later calls overwrite.
 */
class PlannedRequestViewModel(
    private val repository: ServiceTicketRepository,
    private val supportRepository: SupportRepository,
    private val knowledgeArticlesRepository: KnowledgeArticlesRepository,
    private val thirstyOutletRepository: ThirstyRepository,
    featureType: String,
    application: Application
) : AndroidViewModel(application) {

    // region Private Variables
    private val stepStates = mutableMapOf<Int, ServiceUiState?>()
    /**
     * Set only through setEquipmentOutletState. While it is null, loadFeatureConfig keeps the
     * default timing and both tree fetches go straight to the error state.
     */
    private var equipmentOutlet : EquipmentOutletUiState? = null
    /**
     * Holds the current step number with its button. getCurrentStep reads the first element, so
     * publishing a pair here also moves the stepper to that step for every later lookup of the
     * current step.
     */
    private val stepStateLiveData = MutableLiveData<Pair<Int, Step>>()
    /**
     * Equipment chosen for the flow, set by setEquipmentDetails or selectThirstyEquipment and read
     * by loadFirstStep and startServiceFlow; switchToPlannedRequest and clearSelections empty
     * both.
     */
    private var selectedEquipmentName: String = ""
    private var selectedEquipmentValue: String = ""
    /**
     * Shared user from UserRepository; the contact step treats a null value as nobody signed in,
     * and saveGuestContactInfo uses it to decide whether to store guest details.
     */
    internal val user: LiveData<User> = UserRepository.getInstance().user
    /**
     * Starts at -1; this class only exposes it through getStepIndexLiveData.
     */
    private val stepIndex = MutableLiveData(-1)
    private val uiState = MutableLiveData<ServiceUiState>()
    private val supportContactNumber = MutableLiveData<String>()
    private val knowledgeArticleResults = MutableLiveData<List<KnowledgeArticleItemView>>()
    private var knowledgeArticles : List<KnowledgeArticleItemView>? = null
    /**
     * Keeps the review step's updatedPhoneNumber: refreshStepValidity copies it here and
     * buildReviewStep passes it back when the thirsty review is rebuilt, for example after a
     * failed submit.
     */
    private var phoneFixMessage = MutableLiveData<String?>(null)
    private val requestData = MutableLiveData<RequestDataList>()
    private val businessError = MutableLiveData<FCException?>(null)
    private val technicalError = MutableLiveData<FCException?>(null)
    /**
     * 14400 seconds is four hours; getTimeSlotCount divides it by timeInterval, so with the
     * default 3600 an end time must lie four slots after the start. loadFeatureConfig replaces it
     * from the "TimeSpan" config when that parses to more than zero.
     */
    private var timeSpan = 14400 // Total time span in seconds
    /**
     * Only ever replaced by a positive value, which keeps the divisions in createTimeSlots and
     * getTimeSlotCount defined; a "TimeInterval" config of "0030" would make it 1800.
     */
    private var timeInterval = 3600 // Interval in seconds
    /**
     * Maps 1-based step numbers to screens. Lookups use getValue, which throws
     * NoSuchElementException for a number outside 1 to 5, so callers must keep step numbers in
     * that range. updateActiveSteps swaps this for one of the two maps below.
     */
    private var activeSteps: Map<Int, StepperStep> = mapOf(
        1 to StepperStep.ProblemType,
        2 to StepperStep.ProblemDetails,
        3 to StepperStep.Availability,
        4 to StepperStep.ContactInformation,
        5 to StepperStep.ReviewAndSubmit
    )
    /**
     * Step map for "PLANNED REQUEST": a deadline date sits at step 3, and buildReviewStep reads
     * saved states 1 to 4 in this order.
     */
    private var plannedRequestSteps: Map<Int, StepperStep> = mapOf(
        1 to StepperStep.ProblemType,
        2 to StepperStep.ProblemDetails,
        3 to StepperStep.DeadlineDate,
        4 to StepperStep.ContactInformation,
        5 to StepperStep.ReviewAndSubmit
    )
    /**
     * Step map for every other feature type: the problem-type tree sits at step 2, so
     * buildReviewStep reads problem types from 2, details from 3 and contact from 4.
     */
    private var thirstySteps: Map<Int, StepperStep> = mapOf(
        1 to StepperStep.ProblemType,
        2 to StepperStep.ServiceProblemType,
        3 to StepperStep.ProblemDetails,
        4 to StepperStep.ContactInformation,
        5 to StepperStep.ReviewAndSubmit
    )
    /**
     * Time zone from the "DefaultTimeZone" config, empty when missing; it seeds a fresh
     * availability state.
     */
    private var defaultTimeZone: String = ""
    /**
     * Start-time choices built by createTimeSlots; replaced whenever loadFeatureConfig runs with
     * an outlet set.
     */
    private var timeSlots: SnapshotStateList<String> = mutableStateListOf()
    /**
     * Weekday deadlines cached by fetchNextNodeFromAPI in the planned-request flow;
     * getDeliveryDates rebuilds from minDate and maxDate while it is empty.
     */
    private var deliveryDates: List<DeliveryDate> = emptyList()
    private val exceptionState = MutableLiveData<FCException?>(null)
    private var availableTimes = MutableLiveData<List<String>>()

    /**
     * Each entry is one level of the request-type tree with its selection; the last entry is the
     * level on screen. Many members read last, which throws NoSuchElementException on an empty
     * deque, so they need at least one fetched level.
     */
    private val requestTypeStack: Deque<RequestTypeUiState> = LinkedList()
    /**
     * Same per-level history for the problem-type tree of step 2, pushed by
     * fetchNextNodeFromServiceTypeAPI and by the article branch of selectProblemType.
     */
    private val problemTypeStack: Deque<ProblemTypeUiState> = LinkedList()
    /**
     * Breadcrumb segments, joined with " > " after each fetch. Blank labels are not added, so
     * these lists can be shorter than their stacks.
     */
    private val requestTypeLabels = mutableListOf<String>()
    private val problemTypeLabels = mutableListOf<String>()
    /**
     * Turns true when back is pressed on step 1 with at most one request-type level, so the screen
     * can leave the flow.
     */
    private val canGoBack = MutableLiveData(false)
    /**
     * Mirrors the Submit state that buildReviewStep sets for the thirsty review.
     */
    private val isNextEnabled: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Values handled here are "EST", "PLANNED REQUEST", "THIRSTY" and "GUEST EST"; some checks
     * compare the string directly and others go through Utility.
     */
    private var featureType: String = "EST"
    private val localeManager = LocaleManager()
    private var ticketSource: String = ""
    private var equipmentLabel: String = ""
    /**
     * ISO date strings from the request-type response that bound the deadline choices; they stay
     * empty until the first successful fetch, which makes buildDeliveryDates return an empty list.
     */
    private var minDate = ""
    private var maxDate = ""
    private var selectedLabel = ""
    /**
     * reasonCodeText and selectedEquipment are the two terms hasKnowledgeArticles matches against
     * article categories; selectRequestType clears the reason code and selectProblemType sets it.
     */
    private var reasonCodeText = ""
    private var selectedEquipment = ""
    /**
     * Article switch from the basic config; null or false stops hasKnowledgeArticles from
     * refiltering and rules out selectProblemType's article branch.
     */
    private var knowledgeArticleFlag: Boolean? = false
    /**
     * Phone-fix settings from loadBasicConfigData: enabled flag, phone number, then title and
     * button texts. With the default false flag isPhoneFixApplicable is false, so the thirsty
     * review's Submit starts enabled.
     */
    private var phoneFixConfig: Triple<Boolean?, String?, PhoneFixTitleButtonText> = Triple(false, null, PhoneFixTitleButtonText())
    /**
     * Two breadcrumb parts read by createServiceTicket for the guest RequestDataList;
     * getBreadcrumbs returns it mutable so callers can set them.
     */
    private val breadcrumbs: MutableLiveData<Pair<String, String>> = MutableLiveData(Pair("", ""))
    // endregion

    companion object {}

    // region Functions
    init {
        // The constructor value must be copied before updateActiveSteps, which picks the step map
        // from it.
        this.featureType = featureType
        updateActiveSteps()
        // Opens on step 1 with Next disabled until a selection enables it; like every write
        // through value in this class, this needs the main thread.
        stepStateLiveData.value = Pair(1, createStep(1, false))
        selectedEquipmentName = ""
        selectedEquipmentValue = ""
    }

    /**
     * Clears the exception shown to the user
     */
    fun resetExceptionState() {
        // LiveData.value may only be set on the main thread, so the reset runs in a coroutine on
        // Dispatchers.Main.
        viewModelScope.launch(Dispatchers.Main) {
            exceptionState.value = null
        }
    }

    /**
     * Fetches the user details and shows them on the contact information step
     */
    private fun getUserDetail(tryAgainClick : Boolean = false) {
        // Called from navigateToStep before the stepper moves, so the current number is still the
        // previous step and is advanced by one; with tryAgainClick true the current number is used
        // as is.
        var currentStep = getCurrentStep()
        if (!tryAgainClick) {
            currentStep++
        }
        // Next stays disabled while loading and after the result; refreshStepValidity can enable
        // it once the contact fields validate.
        val step = Step(
            isEnabled = false,
            title = R.string.createDisplayNameNext,
            onClick = {
                navigateToStep()
            }
        )
        // Publishing the target step before the request means getCurrentStep already reports the
        // contact step while the user loads.
        stepStateLiveData.value = Pair(currentStep, step)
        uiState.value = ServiceUiState.Loading
        viewModelScope.launch(Dispatchers.Main) {
            // Fetches with a default GetUserRequest; the coroutine resumes on the main thread, so
            // the LiveData writes below are allowed.
            val result = repository.updateUserDetails(GetUserRequest())
            when (result) {
                is Success -> {
                    val data = result.data
                    if(data != null) {
                        stepStateLiveData.value = Pair(currentStep, step)
                        if(!AppUtility.hasDefaultUserType()) {
                            // Both user-type branches choose the same way: planned-request and
                            // thirsty flows get an editable contact form prefilled from the
                            // fetched user, with names cut to 9 characters in planned request,
                            // while other feature types show the fetched user as it is.
                            if(!Utility.isPlannedRequest(featureType) && !Utility.isThirsty(featureType)){
                                uiState.value = ContactInformationUiState(
                                    user = GetUser(MCUser(data.userInfo))
                                )
                            } else {
                                uiState.value = ContactInformationUiState(
                                    null,
                                    true,
                                    truncateContactNames(OtherUser(MCUser(data.userInfo)))
                                )
                            }
                        }else{
                            if(!Utility.isPlannedRequest(featureType) && !Utility.isThirsty(featureType)){
                                uiState.value = ContactInformationUiState(
                                    user = GetUser(MCUser(data.userInfo))
                                )
                            } else {
                                uiState.value = ContactInformationUiState(
                                    null,
                                    true,
                                    truncateContactNames(OtherUser(MCUser(data.userInfo)))
                                )
                            }
                        }
                    }else{
                        // A success without data still opens the contact step, with an empty form
                        // to fill in.
                        stepStateLiveData.value = Pair(currentStep, step)
                        uiState.value = ContactInformationUiState(
                            null,
                            true,
                            OtherUser()
                        )
                    }
                }

                is Failure -> {
                    // Only a deactivated-user failure raises the exception state; every failure
                    // still falls back to an empty contact form so the step stays usable.
                    if(result.failure.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                        setException(result.failure)
                    }
                    stepStateLiveData.value = Pair(currentStep, step)
                    uiState.value = ContactInformationUiState(
                        null,
                        true,
                        OtherUser()
                    )
                }
            }
        }
    }

    /**
     * Reads "TimeSpan", "TimeInterval" and "DefaultTimeZone" from the outlet's feature config and
     * rebuilds timeSlots. Times that are missing or not four characters parse to 0 and keep the
     * previous value, while the time zone is overwritten even with an empty string.
     */
    private fun loadFeatureConfig(createTicketFeatureType: String) {
        var planFeatureType = createTicketFeatureType

        // The planned-request flow reads the "EST" feature config.
        if(Utility.isPlannedRequest(planFeatureType)) {
            planFeatureType = "EST"
        }
        // Without an outlet nothing changes, timeSlots included.
        val equipment = equipmentOutlet ?: return
        val timeSpanSecond =
            equipment.getFeatureConfig(planFeatureType)?.configList?.find { it.name == "TimeSpan" }?.value.orEmpty()
        val spanInSec = parseTimeToSeconds(timeSpanSecond)
        if (spanInSec > 0) timeSpan = spanInSec

        val timeIntervalSecond =
            equipment.getFeatureConfig(planFeatureType)?.configList?.find { it.name == "TimeInterval" }?.value.orEmpty()
        val intervalInSec = parseTimeToSeconds(timeIntervalSecond)
        if (intervalInSec > 0) {
            timeInterval = intervalInSec
        }

        val selectedTimeZone =
            equipment.getFeatureConfig(planFeatureType)?.configList?.find { it.name == "DefaultTimeZone" }?.value.orEmpty()
        defaultTimeZone = selectedTimeZone
        // Rebuilt last so the slots use the interval just read.
        timeSlots = createTimeSlots()
    }

    /**
     * Converts a time in "HHmm" form into seconds, or 0 if it is not in that form
     */
    private fun parseTimeToSeconds(time: String?): Int {
        var seconds = 0
        // Only four-character values are read, as two digits of hours then two of minutes: "0130"
        // gives 1 × 3600 + 30 × 60 = 5400. null, empty or other lengths give 0, and four
        // characters that are not digits make toInt throw NumberFormatException.
        if (time != null && time.isNotEmpty() && time.length == 4) {
            val hours = time.substring(0, 2).toInt()
            val minutes = time.substring(2, time.length).toInt()
            seconds = hours * 3600 + minutes * 60
        }
        return seconds
    }

    /**
     * Gets the list of time slots over 18 hours starting at 6 AM, one per time interval
     */
    fun createTimeSlots(): SnapshotStateList<String> {
        val timeSlots = mutableStateListOf<String>()
        val timeFormat = Constants.getTimeOnlyFormat()
        // Today's date on the default calendar with the clock set to 06:00:00, the first slot.
        val calendar = GregorianCalendar().apply {
            this[Calendar.HOUR_OF_DAY] = 6 // Forced Hour 6AM start time
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
        }

        // 64800 seconds is 18 hours, plus one slot for the end: an interval of 3600 gives 64800 /
        // 3600 + 1 = 19 slots from 06:00 to midnight, while 3900 gives 16 + 1 = 17 slots ending at
        // 23:20 because integer division drops the remainder.
        val totalIntervals = 64800 / timeInterval + 1 // Slots over 18 hours
        for (i in 0 until totalIntervals) {
            val time = timeFormat.format(calendar.time)
            timeSlots.add(time.toHourSeparator())
            calendar.add(Calendar.SECOND, timeInterval) // Increment by intervalInSec
        }
        timeSlots.add(timeSlots.removeAt(timeSlots.size - 1))
        return timeSlots
    }

    /**
     * Getter function to retrieve time slots
     */
    fun getTimeSlots(): SnapshotStateList<String> {
        // Returns the list built by the last loadFeatureConfig, empty until then;
        // updateAvailableTimes builds its own list when this one is empty.
        return timeSlots
    }

    /**
     * Truncates the first and last name to 9 characters for the Planned Request feature type
     */
    private fun truncateContactNames(otherUser: OtherUser): OtherUser {
        // The same object is changed in place and returned. Outside planned request nothing is
        // cut; inside it "Alexandrina" becomes "Alexandri".
        val truncatedUser = otherUser
        if (Utility.isPlannedRequest(featureType)) {
            if (truncatedUser.firstName.length > 9) {
                truncatedUser.firstName = truncatedUser.firstName.substring(0, 9)
            }
            if (truncatedUser.lastName.length > 9) {
                truncatedUser.lastName = truncatedUser.lastName.substring(0, 9)
            }
        }
        return truncatedUser
    }

    /**
     * Getter function to retrieve the saved state of a step
     */
    private fun getStepState(step: Int): ServiceUiState? {
        return stepStates[step]
    }

    /**
     * Saves the state of the current screen when the user moves to another step
     */
    private fun saveStepState(step: Int, serviceUiState: ServiceUiState?) {
        stepStates[step] = serviceUiState
    }

    /**
     * Provides the state to show for a step when the user moves back to it
     */
    private fun restoreStepState(step: Int, fromStep: Int): ServiceUiState {
        // Gives the screen for step when moving back to it from fromStep. Tree steps pop a level
        // unless the move comes from the step right after them, so leaving details keeps the last
        // selection, while a back press inside a tree removes the current level. Other steps
        // return their cached state or a fresh default.
        val stepUiState = activeSteps.getValue(step)
        return when (stepUiState) {
            StepperStep.ProblemType -> {
                if (fromStep != 2) {
                    requestTypeStack.pollLast()
                    if (requestTypeLabels.isNotEmpty()) {
                        requestTypeLabels.removeAt(requestTypeLabels.size - 1)
                    }
                }
                // The returned state is a separate object from the stack entry, though it shares
                // the list; the deque must still hold a level here or last throws.
                RequestTypeUiState(
                    requestTypeStack.last.problemTypeList,
                    requestTypeStack.last.breadCrumb,
                    requestTypeStack.last.selectedPosition,
                    requestTypeStack.last.equipmentType,
                    requestTypeStack.last.equipmentValue,
                    requestTypeStack.last.articleList
                )
            }

            StepperStep.ServiceProblemType -> {
                if (fromStep != 3) {
                    if (problemTypeStack.isNotEmpty()) {
                        problemTypeStack.pollLast()
                    }
                    if (problemTypeLabels.isNotEmpty()) {
                        problemTypeLabels.removeAt(problemTypeLabels.size - 1)
                    }
                }
                ProblemTypeUiState(
                    problemTypeStack.last.problemTypeList,
                    problemTypeStack.last.breadCrumb,
                    problemTypeStack.last.selectedPosition,
                    problemTypeStack.last.equipmentType,
                    problemTypeStack.last.equipmentValue,
                    problemTypeStack.last.articleList
                )
            }
            StepperStep.ProblemDetails -> {
                // Without a cached state the header comes from step 1's selected item and the
                // details start empty.
                getStepState(step) ?: ProblemDetailsUiState(
                    "", getSelectedProblemValue()
                )
            }

            StepperStep.DeadlineDate -> {
                // The default deadline is the first weekday from getDeliveryDates, or empty when
                // there is none.
                getStepState(step) ?: DeadlineDateUiState(
                    date = getDefaultDeliveryDate()
                )
            }

            StepperStep.Availability -> {
                // A fresh availability state keeps start and end empty and takes the configured
                // default time zone.
                getStepState(step) ?: AvailabilityUiState(
                    "", "", false, timeZone = defaultTimeZone
                )
            }

            StepperStep.ContactInformation -> {
                // These two steps have no default content; a missing cache shows StepNoDataFound.
                getStepState(step) ?: StepNoDataFound()
            }

            StepperStep.ReviewAndSubmit -> {
                getStepState(step) ?: StepNoDataFound()
            }

            else -> {
                StepNoDataFound()
            }
        }
    }

    /**
     * Gets the value of the problem selected on the first step
     */
    private fun getSelectedProblemValue(): String {
        // Reads step 1 as cached by navigateToStep, so it gives "" until the user has left step 1;
        // the cached selected position must be a valid index into that list.
        val problemTypeUiState = (getStepState(1) as? RequestTypeUiState)
        return problemTypeUiState?.let {
            it.problemTypeList.problemType[it.selectedPosition].value
        } ?: ""
    }

    /**
     * Sets the outlet and feature type and loads the feature configuration for them
     */
    fun setEquipmentOutletState(equipmentOutletUiState:EquipmentOutletUiState?, createTicketFeatureType: String) {
        // Must run before loadFirstStep: the outlet gates the tree fetches, and loadFeatureConfig
        // reads its timing and time zone for the given feature type.
        equipmentOutlet = equipmentOutletUiState
        featureType = createTicketFeatureType
        loadFeatureConfig(createTicketFeatureType)
    }

    /**
     * Starts the flow over: drops the saved steps and the walked request and problem trees.
     */
    fun resetFlow() {
        // Leaves featureType, the outlet and the equipment choice as they are; clearSelections
        // resets the equipment.
        clearStepStates()
        requestTypeStack.clear()
        problemTypeStack.clear()
        requestTypeLabels.clear()
        problemTypeLabels.clear()
    }

    /**
     * Forgets the chosen equipment and reason code.
     */
    fun clearSelections() {
        selectedEquipmentName = ""
        selectedEquipmentValue = ""
        selectedEquipment = ""
        reasonCodeText = ""
    }

    /**
     * Sets the equipment the request is about, used by the request-type tree and the service flow.
     */
    fun setEquipmentDetails(label: String, value: String) {
        selectedEquipmentName = label
        selectedEquipmentValue = value
    }

    /**
     * Loads the configuration and articles, then step 1: the request types of the chosen equipment.
     */
    fun loadFirstStep() {
        // The config and article loads run in their own coroutines and may finish after step 1 is
        // shown; hasKnowledgeArticles and the phone-fix checks see whatever has arrived by then.
        loadBasicConfigData()
        getKnowledgeArticleAPIfetch()
        stepStateLiveData.value = Pair(1, createStep(1, false))
        // Starts from the tree root: empty parent id and label, and no selected position.
        selectEquipment(selectedEquipmentName, selectedEquipmentValue)
    }

    /**
     * Setter function to update the source of request ticket
     *
     * @param ticketSource Source of request ticket
     */
    fun setTicketSource(ticketSource: String) {
        this.ticketSource = ticketSource
    }
    /**
     * Getter function to retrieve the source of request ticket
     */
    fun getTicketSource() : String {
        return ticketSource
    }
    /**
     * Setter function to update label of selected equipment
     *
     * @param label Label of equipment
     */
    fun setEquipmentLabel(label: String) {
        this.equipmentLabel = label
    }
    /**
     * Setter function to update the label of item selected
     *
     * @param currentSelection Label of currently selected item
     */
    fun setSelectedLabel(currentSelection: String) {
        selectedLabel = currentSelection
    }
    /**
     * Getter function to retrieve the label of selected item
     */
    fun getSelectedLabel():String{
        return selectedLabel
    }
    /**
     * first is the phone-fix switch, second the phone number and third the texts, as set by
     * loadBasicConfigData.
     */
    fun getPhoneFixConfig(): Triple<Boolean?, String?, PhoneFixTitleButtonText> {
        return phoneFixConfig
    }

    fun setPhoneFixConfig(phonefixconfig: Triple<Boolean?, String?, PhoneFixTitleButtonText>) {
        this.phoneFixConfig = phonefixconfig
    }

    fun getBreadcrumbs(): MutableLiveData<Pair<String, String>> {
        return breadcrumbs
    }

    /**
     * Provides the list of available delivery dates to select from
     */
    fun getDeliveryDates(): List<DeliveryDate> {
        // A non-empty cache wins; otherwise the list is rebuilt from minDate and maxDate on every
        // call and not stored, and before the first request-type fetch both are empty, giving an
        // empty list.
        return  deliveryDates.ifEmpty { buildDeliveryDates(minDate,maxDate) }
    }

    fun isPhoneFixApplicable(phonefix: Boolean): Boolean {
        // All three must hold: a thirsty feature type, the config switch exactly true (null counts
        // as off) and the selected item's phone-fix flag.
        return (Utility.isThirsty(featureType) && phoneFixConfig.first == true && phonefix)
    }

    /**
     * Getter function to retrieve LiveData object of the created request for the entire service ticket flow
     */
    fun getRequestDataLiveData(): LiveData<RequestDataList> {
        return requestData
    }

    /**
     * Getter function to retrieve LiveData object of the step index
     */
    fun getStepIndexLiveData() : LiveData<Int> {
        return stepIndex
    }

    /**
     * Getter function to retrieve LiveData object of definition of each step for the entire service ticket flow
     */
    fun getStepStateLiveData(): LiveData<Pair<Int, Step>> {
        return stepStateLiveData
    }

    /**
     * Getter function to retrieve LiveData object of ServiceUiState for the entire service ticket flow
     */
    fun getUiStateLiveData(): LiveData<ServiceUiState> {
        return uiState
    }

    /**
     * Provides button states & actions for the given step of the service ticket flow
     */
    private fun createStep(
        currentStep: Int,
        buttonState: Boolean = true,
    ): Step {
        // Every step gets navigateToStep as its action, so a press caches the current screen and
        // advances by one; only the review step shows the submit title. buttonState defaults to
        // true, which callers that omit it rely on to enable Next.
        val stepUiState = activeSteps.getValue(currentStep)
        return when (stepUiState) {
            StepperStep.ServiceProblemType -> {
                Step(isEnabled = buttonState, title = R.string.createDisplayNameNext, onClick = { navigateToStep() })
            }
            StepperStep.ProblemType -> {
                Step(isEnabled = buttonState, title = R.string.createDisplayNameNext, onClick = { navigateToStep() })
            }
            StepperStep.ProblemDetails -> {
                Step(isEnabled = buttonState, title = R.string.createDisplayNameNext, onClick = { navigateToStep() })
            }
            StepperStep.DeadlineDate -> {
                Step(isEnabled = buttonState, title = R.string.createDisplayNameNext, onClick = { navigateToStep() })
            }
            StepperStep.Availability -> {
                Step(isEnabled = buttonState, title = R.string.createDisplayNameNext, onClick = { navigateToStep() })
            }
            StepperStep.ContactInformation -> {
                Step(isEnabled = buttonState, title = R.string.createDisplayNameNext, onClick = { navigateToStep() })
            }
            StepperStep.ReviewAndSubmit -> {
                Step(isEnabled = buttonState, title = R.string.submit, onClick = { navigateToStep() })
            }
            else -> {
                Step(isEnabled = buttonState, title = R.string.createDisplayNameNext, onClick = { navigateToStep() })
            }
        }
    }

    private fun updateActiveSteps() {
        // Only the exact string "PLANNED REQUEST" picks the deadline-date map; every other feature
        // type gets the thirsty map.
        activeSteps = if (featureType == "PLANNED REQUEST") plannedRequestSteps else thirstySteps
    }

    /**
     * Getter function to retrieve the total number of steps used for the entire service ticket flow
     */
    fun getStepCount(): Int {
        // Fixed at 5, matching both step maps; navigateToStep and navigateBack skip caching when
        // the current step equals it.
        return 5
    }

    /**
     * Lists Monday to Friday dates from startDate to endDate, both included: a Friday to the next
     * Tuesday gives Friday, Monday and Tuesday. A null bound leaves that calendar at the current
     * moment.
     */
    private fun getWeekdaysBetween(startDate: Date?, endDate: Date?): List<Date> {
        val dates = mutableListOf<Date>()
        val calendarStart = Calendar.getInstance()
        val calendarEnd = Calendar.getInstance()

        startDate?.let { calendarStart.time = it }
        endDate?.let {
            calendarEnd.time = it
            // Include the end date itself
            calendarEnd.add(Calendar.DATE, 1)
        }

        // The comparison uses full instants, so the times of day on the bounds decide whether the
        // last day is reached.
        while (calendarStart.time.before(calendarEnd.time)) {
            val day = calendarStart.get(Calendar.DAY_OF_WEEK)
            if (day in Calendar.MONDAY..Calendar.FRIDAY) {
                dates.add(calendarStart.time)
            }
            calendarStart.add(Calendar.DATE, 1)
        }
        return dates
    }

    /**
     * Turns a deadline held in the full date format, as made by getDefaultDeliveryDate, into the
     * ISO format sent with the planned ticket; a parse failure prints the trace and gives "".
     */
    private fun formatDeadlineDate(deadlineDate: String): String? {
        return try {
            val inputFormat = Constants.getFullDateFormat()
            val outputFormat = Constants.getIsoDateFormat()
            val date = inputFormat.parse(deadlineDate)
            date?.let { outputFormat.format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getTimeSlotCount() : Int {
        // Integer division of span by interval: 14400 / 3600 gives 4, and a 5400 span over a 3600
        // interval gives 1.
        return timeSpan / timeInterval
    }

    /**
     * Offers end times for the start slot at index: with one-hour slots from 06:00, index 2
     * (08:00) and a slot count of 4 publish the slots from index 6 (12:00) onward. index plus the
     * count must not exceed the list size or subList throws; a null index publishes nothing.
     */
    fun updateAvailableTimes(index: Int?) {
        // A fresh list is built but not stored while timeSlots is still empty.
        val slots = if (timeSlots.isEmpty()) createTimeSlots() else timeSlots
        val slotCount = getTimeSlotCount()
        index?.let {
            val firstEndIndex = it.plus(slotCount)
            availableTimes.value = slots.subList(firstEndIndex, slots.size)
        }
    }

    fun getAvailableTimes() : MutableLiveData<List<String>> {
        return availableTimes
    }
    fun onEditStep(editStep: ReviewAndSubmitEditClick) {
        // Each edit link carries the step number to open; navigateToStep shows it without caching
        // the review, since the review is the last step, and Next then walks forward again to
        // rebuild it.
        when (editStep) {
            is ReviewAndSubmitEditClick.Availability -> {
                navigateToStep(editStep.availability)
            }
            is ReviewAndSubmitEditClick.ContactInformation -> {
                navigateToStep(editStep.contactInformation)
            }
            is ReviewAndSubmitEditClick.DeadlineDate -> {
                navigateToStep(editStep.deadlineDate)
            }
            is ReviewAndSubmitEditClick.ProblemDetails -> {
                navigateToStep(editStep.problemType)
            }
        }
    }

    /**
     * Replaces the phone fix text of the review step
     */
    fun updatePhoneNumber(Number: String) {
        // Only acts on the review screen. A new state with every field copied and only the last
        // one replaced is assigned, so observers get a fresh value.
        val state = uiState.value as? ReviewAndSubmitUiState ?: return
        uiState.value = ReviewAndSubmitUiState(
            state.breadCrumb,
            state.problemDetails,
            state.startTime,
            state.endTime,
            state.timeZone,
            state.daysAvailable,
            state.user,
            state.outlet,
            state.twentyFourSeven,
            state.reasonCodeId,
            state.reasonCode,
            state.equipmentType,
            state.decisionTreeId,
            state.deadlineDate,
            state.phoneFixTroubleCode,
            state.selectedPosition,
            Number
        )
    }

    fun updateRequestTypeSelection(index: Int) {
        // Marks the chosen row on the current request-type level; needs at least one fetched
        // level.
        requestTypeStack.last.selectedPosition = index
    }

    fun getFeatureType() : String{
        return featureType
    }

    fun hasKnowledgeArticles(): Boolean {
        // Refilters only when equipment, reason code and the article switch are all set; otherwise
        // the previous result, possibly from an earlier selection, is kept and reported.
        if (selectedEquipment.isNotEmpty() && reasonCodeText.isNotEmpty() && knowledgeArticleFlag == true) {
            // An article matches when one category contains the equipment text and one, possibly
            // the same, contains the reason code, ignoring case: categories ["Cooler", "Leak
            // repair"] match equipment "cooler" with reason code "LEAK".
            knowledgeArticles = knowledgeArticleResults.value?.filter { item ->
                item.categoryList.any { it.contains(selectedEquipment, ignoreCase = true) } && item.categoryList.any { it.contains(reasonCodeText, ignoreCase = true) }
            }
        }
        // A null result, as before any filter has run, counts as none.
        return knowledgeArticles?.isNotEmpty() ?: false
    }

    fun getSupportContactLiveData(): LiveData<String> {
        return supportContactNumber
    }

    fun getLocaleManager(): LocaleManager {
        return localeManager
    }

    /**
     * Any parse failure, such as the empty dates before a fetch, is caught and gives an empty
     * list; otherwise each weekday is formatted back to ISO.
     */
    private fun buildDeliveryDates(minDate: String, maxDate: String): List<DeliveryDate> {
        val deliveryDateList: MutableList<DeliveryDate> = mutableListOf()

        val sdf = Constants.getIsoDateFormat()
        return try {
            val start = sdf.parse(minDate)
            val end = sdf.parse(maxDate)
            getWeekdaysBetween(start, end).map { DeliveryDate(sdf.format(it)) }.toList()
        } catch (ex: Exception) {
            deliveryDateList
        }
    }

    fun loadBasicConfigData() {
        // A failure keeps the previous config, which by default leaves phone fix off and the
        // article flag false.
        viewModelScope.launch(Dispatchers.Main) {
            when (val result =
                thirstyOutletRepository.fetchBasicConfig()) {
                is Success -> {
                    // A missing title and button text falls back to a default
                    // PhoneFixTitleButtonText, so third is never null.
                    setPhoneFixConfig(Triple(first = result.data?.phone_fix_feature, second = result.data?.phone_fix_number, third = result.data?.phoneFixTitleButtonText ?: PhoneFixTitleButtonText()))
                    LogUtil.e("phone fix data value")
                    knowledgeArticleFlag = result.data?.knowledge_article_flag
                    LogUtil.e("phone fix data value")
                }

                is Failure -> {
                }
            }
        }
    }
    fun getKnowledgeArticleAPIfetch() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = knowledgeArticlesRepository.fetchKnowledgeArticles()
            when (result) {
                is Success -> {
                    // Each article's categories are joined with ", ", joinToString's default
                    // separator, into the first field, and the list is ordered by question
                    // ignoring case; a null answer becomes "".
                    val articleList = result.data.map {
                        val ansDescription =  it.answer ?: ""
                        KnowledgeArticleItemView(
                            it.category.joinToString { category -> category },
                            it.question,
                            ansDescription,
                            it.category
                        )
                    }.sortedBy { it.question.lowercase() }.toList()
                    knowledgeArticleResults.value = articleList
                }

                is Failure -> {
                    if(result.failure.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                        setException(result.failure)
                    }
                }
                // A null result is ignored and leaves the previous list.
                null -> {}
            }
        }
    }

    /**
     * Getter function to retrieve LiveData object of Exception for the entire service ticket flow
     */
    fun getExceptionStateLiveData(): LiveData<FCException?> = exceptionState

    private fun setException(exception: FCException?) {
        // null is ignored; the write is posted on the main thread because LiveData.value must be
        // set there.
        if (exception != null) {
            viewModelScope.launch(Dispatchers.Main) {
                exceptionState.value = exception
            }
        }
    }
    fun getCanGoBack(): LiveData<Boolean> = canGoBack

    fun loadMenuOptions() {
        // Runs the menu operation off the main thread, handing this view model to the listener.
        GetMenuOperation(PlannedRequestViewModelLoadMenuOptionsListener(this)).executeInNewThread()
    }

    private fun getCurrentStep(): Int {
        // Falls back to 1 when no step has been published.
        return stepStateLiveData.value?.first ?: 1
    }

    fun clearStepStates(): Boolean {
        // Always returns true after the clear.
        stepStates.clear()
        return stepStates.isEmpty()
    }
    /**
     * Getter function to retrieve LiveData object of Business Error for the entire service ticket flow
     */
    fun getBusinessError(): MutableLiveData<FCException?> {
        return businessError
    }

    /**
     * Getter function to retrieve LiveData object of Technical Error for the entire service ticket flow
     */
    fun getTechnicalError(): MutableLiveData<FCException?> {
        return this.technicalError
    }

    private fun postBusinessError(exception: FCException?) {
        businessError.value = exception
    }
    private fun postTechnicalError(exception: FCException?) {
        this.technicalError.value = exception
    }

    private fun buildProblemTypeLabel(problemTypeData: ProblemTypeUiState): String {
        // Joins the breadcrumb with the selected row's label: breadcrumb "Cooler" and label "Not
        // cooling" give "Cooler > Not cooling", while an empty breadcrumb gives the label alone.
        // selectedPosition must be a valid index.
        return if (problemTypeData.breadCrumb.isEmpty()) {
            problemTypeData.problemTypeList.problemType[problemTypeData.selectedPosition].label
        } else {
            "${problemTypeData.breadCrumb} > ${problemTypeData.problemTypeList.problemType[problemTypeData.selectedPosition].label}"
        }
    }

    private fun buildRequestTypeLabel(problemTypeData: RequestTypeUiState): String {
        return if (problemTypeData.breadCrumb.isEmpty()) {
            problemTypeData.problemTypeList.problemType[problemTypeData.selectedPosition].label
        } else {
            "${problemTypeData.breadCrumb} > ${problemTypeData.problemTypeList.problemType[problemTypeData.selectedPosition].label}"
        }
    }

    fun getSupportContactNumber() {
        // Always posts a value: the phone of the first support entry whose ids include the
        // outlet's bottler, or "" on failure or when nothing matches.
        viewModelScope.launch(Dispatchers.Main) {
            var supportContactData = ""
            when (val result = supportRepository.loadSupportScreen()) {
                is Success -> {
                    val filteredData = result.data.items.filter { item ->
                        item.ids.any { id ->
                            id == equipmentOutlet?.bottler
                        }
                    }
                    supportContactData = filteredData.firstOrNull()?.phone.orEmpty()
                }

                is Failure -> {}
            }
            supportContactNumber.value = supportContactData
        }
    }

    fun selectEquipment(selectedEquipment: String, equipmentValue: String) {
        selectRequestType("", "", selectedEquipment, equipmentValue)
    }

    fun selectRequestType(parentDecisionId: String = "",
                          label: String = "",
                          chosenEquipment: String,
                          equipmentValue: String,
                          selectedProblemPosition: Int = -1):ServiceUiState{
        // Clearing the reason code keeps hasKnowledgeArticles from refiltering during request-type
        // selection.
        selectedEquipment = chosenEquipment
        this.reasonCodeText = ""
        // True when the clicked row on the current level has no reason code; such a row leads to
        // another fetch, while a row with a reason code ends the walk. Position -1 or an empty
        // stack gives false.
        val requestTypeNoReasonCode: Boolean = if (requestTypeStack.isNotEmpty() && selectedProblemPosition != -1) {
            requestTypeStack.last.problemTypeList.problemType[selectedProblemPosition].reasonCode?.reasonCode.isNullOrEmpty()
        } else false
        // An empty parent id means the root level.
        if (parentDecisionId.isEmpty()) {
            fetchNextNodeFromAPI(chosenEquipment, parentDecisionId, selectedProblemPosition,label,equipmentValue)
        } else if(requestTypeNoReasonCode) {
            fetchNextNodeFromAPI(chosenEquipment, parentDecisionId, selectedProblemPosition,label,equipmentValue)
            // The fetch runs in a coroutine, so this reads whatever state is current when the call
            // returns; Next is refreshed only when that is not an error or loading screen.
            val currentState = uiState.value
            if (currentState !is ServiceUiState.Error && currentState !is ServiceUiState.Loading) {
                refreshStepValidity()
            }
        } else {
            // A final choice: the current article list is attached to the level and
            // refreshStepValidity enables Next for the row's reason code.
            requestTypeStack.last.articleList = knowledgeArticles ?: emptyList()
            refreshStepValidity()
        }
        // The return value is always Loading; results arrive through uiState.
        return ServiceUiState.Loading
    }

    /**
     * Switches the flow back to the Planned Request feature type
     */
    fun switchToPlannedRequest() {
        // Saved steps from the thirsty map don't fit the planned-request map, so they are dropped
        // when leaving thirsty; the trees stay.
        if (featureType == "THIRSTY") {
            clearStepStates()
        }
        selectedEquipmentName = ""
        selectedEquipmentValue = ""
        featureType = "PLANNED REQUEST"
        updateActiveSteps()
    }

    fun selectThirstyEquipment(selectedEquipment: String, equipmentValue: String,index: Int) {
        // The reverse switch drops planned-request steps before moving to the thirsty map. The
        // current request-type level must exist, since its selection is set to index.
        if (featureType == "PLANNED REQUEST") {
            clearStepStates()
        }
        this.selectedEquipmentName = selectedEquipment
        this.selectedEquipmentValue = equipmentValue
        this.featureType = "THIRSTY"
        updateActiveSteps()
        requestTypeStack.last.selectedPosition = index
        val state = uiState.value
        // Next is refreshed only outside error and loading screens.
        if (state !is ServiceUiState.Error && state !is ServiceUiState.Loading) {
            refreshStepValidity()
        }
    }

    fun selectProblemType(parentDecisionId: String = "", label: String = "", chosenEquipment: String, equipmentValue: String, selectedProblemPosition: Int = -1, reasonCode: String = ""): ServiceUiState {
        // Computed before the fields change; true when the clicked problem row has no reason code
        // and so needs the next level fetched.
        val requestTypeNoReasonCode: Boolean = if (problemTypeStack.isNotEmpty() && selectedProblemPosition != -1) {
            problemTypeStack.last.problemTypeList.problemType[selectedProblemPosition].reasonCode?.reasonCode.isNullOrEmpty()
        } else false
        this.selectedEquipment = chosenEquipment
        this.reasonCodeText = reasonCode
        // An empty parent id fetches the top of the problem tree.
        if (parentDecisionId.isEmpty()) {
            fetchNextNodeFromServiceTypeAPI(chosenEquipment, parentDecisionId, selectedProblemPosition,label,equipmentValue)
        } else if(requestTypeNoReasonCode) {
            fetchNextNodeFromServiceTypeAPI(chosenEquipment, parentDecisionId, selectedProblemPosition,label,equipmentValue)
            val currentState = uiState.value
            if (currentState !is ServiceUiState.Error && currentState !is ServiceUiState.Loading) {
                refreshStepValidity()
            }
        } else if( hasKnowledgeArticles() && knowledgeArticleFlag == true)
        {
            // Article branch for a final row with matching articles: the screen must be a
            // problem-type screen or the cast throws. A copy of the current level with the
            // selection is pushed together with an empty label, so a later back press pops one
            // entry from each and returns to the list.
            val existingState = uiState.value as ProblemTypeUiState
            existingState.articleList = emptyList()
            existingState.articleList = this.knowledgeArticles ?: emptyList()
            problemTypeStack.add(
                ProblemTypeUiState(
                    problemTypeStack.last.problemTypeList,
                    problemTypeStack.last.breadCrumb,
                    selectedProblemPosition,
                    selectedEquipmentName,
                    equipmentValue
                )
            )
            problemTypeLabels.add("")
            // Reassigning the same object still notifies observers of the changed article list.
            uiState.value = existingState
            val currentState = uiState.value
            if (currentState !is ServiceUiState.Error && currentState !is ServiceUiState.Loading) {
                refreshStepValidity()
            }
        } else {
            // Final row without the article branch: attach the list left by the
            // hasKnowledgeArticles check above, possibly empty, and mark the row.
            problemTypeStack.last.articleList = this.knowledgeArticles ?: emptyList()
            if (problemTypeStack.isNotEmpty()) {
                problemTypeStack.last().selectedPosition = selectedProblemPosition
            }
            refreshStepValidity()
        }
        return ServiceUiState.Loading
    }

    fun applyKnowledgeArticles(isFromRequestType: Boolean = false) {
        // Attaches the current article list to the top level of the chosen tree, then moves to the
        // next step; that tree must hold a level.
        if (isFromRequestType) requestTypeStack.last.articleList = knowledgeArticles ?: emptyList()
        else problemTypeStack.last.articleList = knowledgeArticles ?: emptyList()
        navigateToStep()
    }


    /**
     * Step 1 and thirsty step 2 back up through their tree levels before leaving the step; other
     * steps cache the current screen and restore the previous one.
     */
    fun navigateBack(currentStep: Int) {
        if (currentStep == 1) {
            // At the root there is nothing to pop, so the screen is told it may leave the flow.
            if (requestTypeStack.size <= 1) {
                canGoBack.value = true
                return
            }
            // Passing 0 as fromStep makes restoreStepState pop the current level and its label.
            val requestTypeUiState = restoreStepState(currentStep, 0) as RequestTypeUiState
            val selectedPosition = requestTypeUiState.selectedPosition
            var showArticles = false
            uiState.value = requestTypeUiState
            // Next comes back enabled only for a restored row at a position above 0 that carries a
            // reason code.
            if (selectedPosition > 0) {
                val reasonCode = requestTypeUiState.problemTypeList.problemType[selectedPosition].reasonCode?.reasonCode
                showArticles = !reasonCode.isNullOrEmpty()
            }
            val step = createStep(1, showArticles)
            stepStateLiveData.value = Pair(1, step)
            return
        } else if (currentStep == 2 && featureType == "THIRSTY") {
            // At the root of the problem tree the user returns to step 1.
            if (problemTypeStack.size <= 1) {
                // Cleared so article matching starts over with the next problem choice.
                this.reasonCodeText = ""
                val previousStep = currentStep - 1
                if (currentStep != getStepCount()) {
                    saveStepState(currentStep, uiState.value)
                }
                stepStateLiveData.value = Pair(
                    previousStep, createStep(
                        currentStep = previousStep
                    )
                )
                // fromStep 2 keeps the request-type level, so step 1 shows the choice made before.
                uiState.value = restoreStepState(previousStep, 2)
                // The next forward move refetches the problem tree from the root through
                // startServiceFlow.
                problemTypeStack.clear()
                return
            } else {
                // fromStep 2 is not 3, so the current problem level and its label are popped.
                val problemTypeUiState = restoreStepState(currentStep, 2) as ProblemTypeUiState
                var selectedPosition = problemTypeUiState.selectedPosition
                // The stack still holds a level here, so the restored selection is always cleared
                // and Next comes back disabled.
                if(problemTypeStack.size >= 1) {
                    selectedPosition = -1
                    problemTypeUiState.selectedPosition = -1
                }
                var showArticles = false
                uiState.value = problemTypeUiState
                if (selectedPosition > 0) {
                    val reasonCode = problemTypeUiState.problemTypeList.problemType[selectedPosition].reasonCode?.reasonCode
                    showArticles = !reasonCode.isNullOrEmpty()
                }
                val step = createStep(2, showArticles)
                stepStateLiveData.value = Pair(2, step)
            }
            return
        } else {
            // Other steps cache the screen being left, unless it is the review, and show the
            // cached previous one.
            val previousStep = currentStep - 1
            if (currentStep != getStepCount()) {
                saveStepState(currentStep, uiState.value)
            }
            // In planned request the article list on the request level is cleared when stepping
            // back.
            if(featureType == "PLANNED REQUEST"){
                requestTypeStack.last.articleList = emptyList()
            }
            stepStateLiveData.value = Pair(
                previousStep, createStep(
                    currentStep = previousStep
                )
            )
            // Passing the current step as fromStep keeps the tree level when the previous step is
            // a tree.
            uiState.value = restoreStepState(previousStep, currentStep)
        }

    }
    /**
     * Recomputes the Next or Submit state of the current step from uiState. A screen that doesn't
     * match the expected state type returns without change, except on the deadline step, which
     * then disables Next.
     */
    fun refreshStepValidity() {
        val currentStep = getCurrentStep()
        when (activeSteps.getValue(currentStep)) {
            StepperStep.ServiceProblemType -> {
                val state = uiState.value as? ProblemTypeUiState ?: return
                // Tree steps enable Next only for a selected row with a reason code, so a row that
                // leads deeper keeps it off.
                val enabled = if (state.selectedPosition != -1) {
                    !state.problemTypeList.problemType[state.selectedPosition].reasonCode?.reasonCode.isNullOrEmpty()
                } else false
                stepStateLiveData.value = Pair(currentStep, createStep(currentStep, enabled))
            }

            StepperStep.ProblemType -> {
                val state = uiState.value as? RequestTypeUiState ?: return
                val enabled = if (state.selectedPosition != -1) {
                    !state.problemTypeList.problemType[state.selectedPosition].reasonCode?.reasonCode.isNullOrEmpty()
                } else false
                stepStateLiveData.value = Pair(currentStep, createStep(currentStep, enabled))
            }

            StepperStep.ProblemDetails -> {
                val state = uiState.value as? ProblemDetailsUiState ?: return
                // Whitespace-only details count as empty.
                val enabled = state.problemDetails.trim().isNotEmpty()
                stepStateLiveData.value = Pair(currentStep, createStep(currentStep, enabled))
            }

            StepperStep.DeadlineDate -> {
                val state = uiState.value as? DeadlineDateUiState
                val enabled = state?.date?.trim().orEmpty().isNotEmpty()
                stepStateLiveData.value = Pair(currentStep, createStep(currentStep, enabled))
            }
            StepperStep.Availability -> {
                val state = uiState.value as? AvailabilityUiState ?: return
                // Start and end still showing the R.string.from and R.string.to placeholders, or
                // no days chosen, keep Next off.
                val enabled =  state.startTime != getApplication<ApplicationEx>().getString(R.string.from) && state.endTime != getApplication<ApplicationEx>().getString(R.string.to) && state.daysAvailable.isNotEmpty()
                val currentStepState= stepStateLiveData.value
                // Publishes only on a change, so repeated edits don't re-emit the same button.
                if (currentStepState?.second?.isEnabled != enabled) {
                    stepStateLiveData.value = Pair(currentStep, createStep(currentStep, enabled))
                }
            }
            StepperStep.ContactInformation -> {
                val state = uiState.value as? ContactInformationUiState ?: return
                val user = state.otherUser
                // The typed contact is stored as guest info on every refresh, before it is
                // validated.
                saveGuestContactInfo(user)
                val isPlannedRequest = Utility.isPlannedRequest(featureType)
                // A contact for another person needs valid first and last names, with the
                // planned-request flag passed to the length rule, a valid email and a valid phone;
                // the signed-in user's own contact is always accepted.
                val enabled = if (state.isAppliedForOtherUser) {
                    ServiceValidater.isValidNameLength(user.firstName.trim(), isPlannedRequest) &&
                            ServiceValidater.isValidNameLength(user.lastName.trim(), isPlannedRequest) &&
                            ServiceValidater.isValidEmail(user.email) &&
                            ServiceValidater.isValidPhoneNumber(user.phone.trim())
                } else {
                    true
                }
                val currentStepState= stepStateLiveData.value
                if (currentStepState?.second?.isEnabled != enabled) {
                    stepStateLiveData.value = Pair(currentStep, createStep(currentStep, enabled))
                }
            }

            StepperStep.ReviewAndSubmit -> {
                val event = uiState.value as? ReviewAndSubmitUiState ?: return
                // Kept so buildReviewStep can restore the number when the review is rebuilt.
                phoneFixMessage.value = event.updatedPhoneNumber
                // Submit is enabled only when the on-site answer (selectedPosition) is set; it is
                // answer used when the ticket is built.
                if(event.selectedPosition != null) {
                    stepStateLiveData.value = Pair(currentStep, createStep(currentStep, true))
                }
                else
                {
                    stepStateLiveData.value = Pair(currentStep, createStep(currentStep, false))
                }
            }
        }
    }

    /**
     * Starts step 2 from the root of the problem tree for the given equipment, with Next off until
     * a final row is picked.
     */
    private fun startServiceFlow(selectedEquipment: String, equipmentValue: String) {
        selectProblemType(
            "", "", selectedEquipment, equipmentValue
        )
        stepStateLiveData.value = Pair(2, createStep(2, false))
    }

    /**
     * Stores the other user contact information given by the user
     *
     * @param user User details
     */
    private fun saveGuestContactInfo(user: OtherUser?) {
        // Only planned-request and thirsty flows store guest contact details.
        if (!(Utility.isPlannedRequest(featureType) || Utility.isThirsty(featureType))) return
        // A signed-in user of the default type keeps no guest copy.
        if(this.user.value != null && AppUtility.hasDefaultUserType()) return
        // The preference is written inside a main-thread coroutine, so it lands after this call
        // returns.
        viewModelScope.launch(Dispatchers.Main) {
            AppPreferences.getInstance().guestTicketUserInfo = user
        }
    }

    /**
     * Moves forward by one, or to step when an edit link gives one. The screen being left is
     * cached unless it is the review, then each target step builds or restores its screen and
     * button.
     */
    private fun navigateToStep(step: Int? = null) {
        val currentStep = getCurrentStep()
        if (currentStep != getStepCount()) {
            saveStepState(currentStep, uiState.value)
        }

        val nextStep = step ?: (currentStep + 1)
        when (activeSteps.getValue(nextStep)) {
            StepperStep.ProblemDetails -> {
                // Cached details keep their text; the header is always reset from step 1's
                // selection, which may have changed since.
                val state = getStepState(nextStep) ?: ProblemDetailsUiState("")
                val problemDetailsState = state as? ProblemDetailsUiState
                problemDetailsState?.header = getSelectedProblemValue()
                val enabled = problemDetailsState?.problemDetails?.trim()?.isNotEmpty() == true
                stepStateLiveData.value = Pair(
                    nextStep,
                    createStep(nextStep, enabled)
                )
                uiState.value = state
                return
            }
            StepperStep.ServiceProblemType -> {
                // The problem tree is refetched from the root instead of restoring a cached step
                // 2.
                startServiceFlow(selectedEquipmentName, selectedEquipmentValue)
                return
            }
            StepperStep.DeadlineDate -> {
                // Falls back to the first weekday deadline; Next is on only when a date is
                // present.
                val state = getStepState(nextStep) ?: DeadlineDateUiState(getDefaultDeliveryDate())
                val deadlineDateState = state as? DeadlineDateUiState
                val enabled = deadlineDateState?.date?.trim()?.isNotEmpty() == true
                stepStateLiveData.value = Pair(
                    nextStep,
                    createStep(nextStep, enabled)
                )
                uiState.value = state
                return
            }
            StepperStep.Availability -> {
                // Next starts enabled through createStep's default buttonState.
                val cachedAvailability = getStepState(nextStep) ?: AvailabilityUiState("","",false, timeZone = defaultTimeZone)
                stepStateLiveData.value = Pair(
                    nextStep,
                    createStep(
                        currentStep = nextStep
                    )
                )
                uiState.value = cachedAvailability
                return
            }
            StepperStep.ContactInformation -> {
                // A cached contact screen is shown again with Next enabled.
                val cachedContact = getStepState(nextStep)
                val hasCachedContact = cachedContact != null && cachedContact is ContactInformationUiState
                val guestStoredContact = AppPreferences.getInstance().guestTicketUserInfo
                if(hasCachedContact){
                    stepStateLiveData.value = Pair(
                        nextStep,
                        createStep(
                            currentStep = nextStep,
                            buttonState = hasCachedContact
                        )
                    )
                    uiState.value = cachedContact
                    return
                } else if ((Utility.isPlannedRequest(featureType) || Utility.isThirsty(featureType)) && this.user.value == null){
                    val emptyContact =  OtherUser()
                    val defaultContact = if(guestStoredContact != null) truncateContactNames(
                        guestStoredContact
                    ) else emptyContact
                    stepStateLiveData.value = Pair(
                        nextStep,
                        Step(
                            isEnabled = false,
                            title = R.string.createDisplayNameNext,
                            onClick = {
                                navigateToStep()
                            }
                        )
                    )
                    uiState.value = ContactInformationUiState(
                        null,
                        true,
                        defaultContact
                    )
                    return
                } else {
                    // A stored guest with at least one name is reused for users without the
                    // default type; otherwise getUserDetail fetches the contact.
                    if(!AppUtility.hasDefaultUserType() && guestStoredContact != null && (guestStoredContact.firstName.isNotEmpty() || guestStoredContact.lastName.isNotEmpty())) {
                        val defaultContact = truncateContactNames(
                            guestStoredContact
                        )
                        stepStateLiveData.value = Pair(
                            nextStep, Step(
                                isEnabled = false,
                                title = R.string.createDisplayNameNext,
                                onClick = {
                                    navigateToStep()
                                }
                            )
                        )
                        uiState.value =
                            ContactInformationUiState(null, true, defaultContact)
                        return
                    }
                    getUserDetail()
                    return
                }
            }
            StepperStep.ReviewAndSubmit -> {
                buildReviewStep(nextStep, true)
                return
            }
            else -> {}
        }

        // The remaining case, the request-type tree, is restored from its cache.
        stepStateLiveData.value = Pair(
            nextStep, createStep(
                currentStep = nextStep
            )
        )
        uiState.value = getStepState(nextStep) ?: StepNoDataFound()

    }
    /**
     * isNextButtonEnabled applies only to planned request; the thirsty branch derives Submit from
     * phone fix.
     */
    private fun buildReviewStep(nextStep: Int, isNextButtonEnabled: Boolean) {
        if (this.featureType == "PLANNED REQUEST") {
            // Steps 1 and 2 must already be cached, since these casts throw otherwise;
            // navigateToStep caches each step when the user leaves it.
            val problemTypeUiState = getStepState(1) as RequestTypeUiState
            val problemDetailsUiState = getStepState(2) as ProblemDetailsUiState
            val deadlineDateUiState = getStepState(3) as? DeadlineDateUiState
            val contactInformationUiState = getStepState(4) as? ContactInformationUiState

            // Submit is published before the review; in the review, the three empty strings and
            // the empty map fill start time, end time, time zone and days available, which this
            // flow doesn't collect, and twentyFourSeven is false.
            stepStateLiveData.value = Pair(
                nextStep,
                createStep(
                    currentStep = nextStep,
                    buttonState = isNextButtonEnabled
                )
            )

            // Map data to ReviewAndSubmitUiState
            uiState.value = ReviewAndSubmitUiState(
                buildRequestTypeLabel(problemTypeUiState),
                problemDetailsUiState.problemDetails,
                "",
                "",
                "",
                emptyMap(),
                if (contactInformationUiState != null && contactInformationUiState.isAppliedForOtherUser) GetUser(
                    contactInformationUiState.otherUser.firstName,
                    contactInformationUiState.otherUser.lastName,
                    contactInformationUiState.otherUser.email, contactInformationUiState.otherUser.phone
                ) else {
                    // A contact entered for another person becomes the review user; otherwise the
                    // contact state's own user is used, or null when step 4 was never cached.
                    contactInformationUiState?.user
                },
                equipmentOutlet,
                false,
                problemTypeUiState.problemTypeList.problemType[problemTypeUiState.selectedPosition].reasonCode?.id ?: "",
                problemTypeUiState.problemTypeList.problemType[problemTypeUiState.selectedPosition].reasonCode?.reasonCode ?: "",
                problemTypeUiState.equipmentType,
                problemTypeUiState.problemTypeList.problemType[problemTypeUiState.selectedPosition].id,
                deadlineDateUiState?.date.orEmpty()
            )
        } else {
            // Thirsty layout: steps 2 and 3 must be cached, while the contact at 4 is optional.
            val problemTypeUiState = getStepState(2) as ProblemTypeUiState
            val problemDetailsUiState = getStepState(3) as ProblemDetailsUiState
            val contactInformationUiState = getStepState(4) as? ContactInformationUiState
            // A selected row without a reason code counts as no phone fix.
            val isPhonefix = problemTypeUiState.problemTypeList.problemType[problemTypeUiState.selectedPosition].reasonCode?.phoneFix ?: false

            // When phone fix applies, Submit starts off until refreshStepValidity sees an on-site
            // answer on the review.
            stepStateLiveData.value = Pair(
                nextStep,
                createStep(
                    currentStep = nextStep,
                    buttonState = !isPhoneFixApplicable(isPhonefix)
                )
            )
            isNextEnabled.value = !isPhoneFixApplicable(isPhonefix)
            // Map data to ReviewAndSubmitUiState
            uiState.value = ReviewAndSubmitUiState(
                buildProblemTypeLabel(problemTypeUiState),
                problemDetailsUiState.problemDetails,
                "",
                "",
                "",
                emptyMap(),
                if (contactInformationUiState != null && contactInformationUiState.isAppliedForOtherUser) GetUser(
                    contactInformationUiState.otherUser.firstName,
                    contactInformationUiState.otherUser.lastName,
                    contactInformationUiState.otherUser.email, contactInformationUiState.otherUser.phone
                ) else {
                    contactInformationUiState?.user
                },
                equipmentOutlet,
                false,
                problemTypeUiState.problemTypeList.problemType[problemTypeUiState.selectedPosition].reasonCode?.id ?: "",
                problemTypeUiState.problemTypeList.problemType[problemTypeUiState.selectedPosition].reasonCode?.reasonCode ?: "",
                problemTypeUiState.equipmentType,
                problemTypeUiState.problemTypeList.problemType[problemTypeUiState.selectedPosition].id,
                "",
                isPhonefix,
                updatedPhoneNumber = phoneFixMessage.value
            )
        }
    }

    /**
     * Formats the first deliverable weekday in the full date format held by the deadline step;
     * gives "" when there is none or formatting fails.
     */
    private fun getDefaultDeliveryDate(): String {
        return getDeliveryDates().firstOrNull()?.parsedDeliveryDate?.let {
            try {
                Constants.getFullDateFormat().format(it)
            } catch (e: Exception) {
                ""
            }
        }.orEmpty()
    }

    /**
     * Posts Loading, then sends a ticket chosen by featureType. Other feature types match no
     * branch, so nothing is sent after Loading.
     */
    fun createServiceTicket(
        reviewAndSubmitUiState: ReviewAndSubmitUiState,
        equipmentNotListedMsg: String,
        equipmentSerialNumber: String,
        availableDays: String,
        formattedPhone : String,
        equipmentValue: String,
        userPhoneNumber: String?
    ) {
        LogUtil.i("request createServiceTicket $featureType")
        viewModelScope.launch(Dispatchers.Main) {
            uiState.value = ServiceUiState.Loading
            QualtricsManager.getInstance().trackScreenAppear("order_confirmation")
            LogUtil.i("request createServiceTicket $featureType")
            when(featureType) {
                "PLANNED REQUEST" ->  {
                    val request = buildPlannedTicketRequest(reviewAndSubmitUiState, formattedPhone, featureType, equipmentValue)
                    val result = repository.createPlannedTicket(request)
                    when (result) {
                        is Success -> {
                            // Success publishes the case number, the "scheduled" request type,
                            // reason code, outlet ids, equipment and breadcrumb plus the phone-fix
                            // texts; the phone-fix and on-site fields are null or false here.
                            requestData.value = RequestDataList(
                                result.data?.caseNumber,
                                null,
                                null,
                                null,
                                null,
                                "scheduled",
                                reviewAndSubmitUiState.reasonCode,
                                reviewAndSubmitUiState.outlet?.ids,
                                reviewAndSubmitUiState.equipmentType,
                                reviewAndSubmitUiState.breadCrumb,
                                null,
                                userPhoneNumber,
                                false,
                                getPhoneFixConfig().third.message,
                                getPhoneFixConfig().third.button_label
                            )
                            trackRequest("scheduled", reviewAndSubmitUiState.reasonCode, reviewAndSubmitUiState.outlet?.ids, reviewAndSubmitUiState.equipmentType, reviewAndSubmitUiState.breadCrumb, null, false, false)
                            LogUtil.i("createServiceTicket data = ${result.data?.caseNumber}")
                        }
                        is Failure -> {
                            // A failure puts the review back with Submit enabled so the user can
                            // retry, then posts a business error.
                            buildReviewStep(getCurrentStep(), true)
                            postBusinessError(result.failure)
                        }
                    }
                }
                "THIRSTY", "GUEST EST" -> {
                    // Thirsty and guest EST both build a CreateGuestTicket; buildGuestTicket picks
                    // the concrete type.
                    val ticket = buildGuestTicket(
                        reviewAndSubmitUiState,
                        equipmentNotListedMsg,
                        equipmentSerialNumber,
                        availableDays,
                        formattedPhone, featureType, equipmentValue)
                    val result = repository.createGuestTicket(ticket)
                    when (result) {
                        is Success -> {
                            val isPhonefix: Boolean = getPhoneFixConfig().first == true && Utility.isThirsty(featureType) && reviewAndSubmitUiState.phoneFixTroubleCode
                            val onsiteoptin: String = if(isPhonefix) {
                                // The on-site answer travels in selectedPosition. When phone fix
                                // applies, "Yes" maps to "0" and "No" or any other value maps to
                                // "1". The value "2" means phone fix did not apply, and tracking
                                // then reports the request as not phone-fix eligible.
                                val triageFlag = reviewAndSubmitUiState.selectedPosition?.trim()
                                when {
                                    triageFlag.equals("Yes", ignoreCase = true) -> "0"
                                    triageFlag.equals("No", ignoreCase = true) -> "1"
                                    else -> "1"
                                }
                            } else "2"

                            // Splits the review breadcrumb into its first two levels for tracking:
                            // "Cooler > Leaking > Water" gives "Cooler" and "Leaking".
                            val (problemTypeClick, problemTypeReason) = parseBreadcrumb(reviewAndSubmitUiState.breadCrumb)
                            requestData.value = RequestDataList(
                                result.data?.caseNumber.orEmpty(),
                                onsiteoptin,
                                getPhoneFixConfig().second,
                                getBreadcrumbs().value?.first ?: "",
                                getBreadcrumbs().value?.second ?: "",
                                "reactive",
                                reviewAndSubmitUiState.reasonCode,
                                reviewAndSubmitUiState.outlet?.ids,
                                reviewAndSubmitUiState.equipmentType,
                                problemTypeClick,
                                problemTypeReason,
                                userPhoneNumber,
                                reviewAndSubmitUiState.selectedPosition == "Yes",
                                getPhoneFixConfig().third.message,
                                getPhoneFixConfig().third.button_label
                            )
                            // Phone fix counts as eligible for tracking whenever the opt-in code
                            // is not "2".
                            trackRequest("reactive", reviewAndSubmitUiState.reasonCode, reviewAndSubmitUiState.outlet?.ids, reviewAndSubmitUiState.equipmentType, problemTypeClick, problemTypeReason, onsiteoptin != "2", reviewAndSubmitUiState.selectedPosition == "Yes")
                        }

                        is Failure -> {
                            // Rebuilding the review restores Submit; an unauthorized response goes
                            // to the technical error and any other failure to the business error.
                            buildReviewStep(getCurrentStep(), true)
                            if(result.failure.errorType == TechnicalErrorType.HTTP_UNAUTHORIZED) {
                                postTechnicalError(result.failure)
                            } else
                                postBusinessError(result.failure)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only the first two " > " parts, each empty part becoming null: "Cooler" gives
     * ("Cooler", null), "A > " gives ("A", null) and "" gives (null, null).
     */
    fun parseBreadcrumb(issue: String): Pair<String?, String?> {
        val parts = issue.split(" > ")
        return when (parts.size) {
            0 -> null to null
            1 -> parts[0].ifEmpty { null } to null
            else -> parts[0].ifEmpty { null } to parts[1].ifEmpty { null }
        }
    }

    /**
     * Missing user fields and an unparseable or empty deadline are sent as "".
     */
    private fun buildPlannedTicketRequest(
        reviewAndSubmitUiState: ReviewAndSubmitUiState,
        formattedPhone: String,
        flowType: String,
        equipmentValue: String
    ): PlannedTicketRequest {
        // The selected request type's key is sent as requestType and its trouble code as
        // troubleCodeId. The equipment location comes from setEquipmentLabel, not from the review
        // state.
        return PlannedTicketRequest(
            externalOutletNumber = reviewAndSubmitUiState.outlet?.externalOutletNumber ?: "",
            troubleCodeId = reviewAndSubmitUiState.reasonCodeId,
            requestDetail = reviewAndSubmitUiState.problemDetails,
            requestedByEmail = reviewAndSubmitUiState.user?.email ?: "",
            requestedByFirstName = reviewAndSubmitUiState.user?.firstName ?: "",
            requestedByLastName = reviewAndSubmitUiState.user?.lastName ?: "",
            requestedByPhone = formattedPhone,
            equipmentLocation = equipmentLabel,
            equipmentType = equipmentValue,
            requestType = reviewAndSubmitUiState.decisionTreeId,
            requestedDeadlineDate = formatDeadlineDate(reviewAndSubmitUiState.deadlineDate) ?: ""
        )
    }

    /**
     * An equipmentNotListedMsg that is not empty marks the equipment as not listed; outlet,
     * details, reason code and contact come from the review state.
     */
    private fun buildGuestTicket(    reviewAndSubmitUiState: ReviewAndSubmitUiState,
                                     equipmentNotListedMsg: String,
                                     equipmentSerialNumber: String,
                                     availableDays: String,
                                     formattedPhone: String,
                                     flowType: String,
                                     equipmentValue: String
    ): CreateGuestTicket {
        val isValid = equipmentNotListedMsg.isNotEmpty()
        val outletNumber = reviewAndSubmitUiState.outlet?.externalOutletNumber ?: ""
        val problemDetails = reviewAndSubmitUiState.problemDetails
        val problemTypeId = reviewAndSubmitUiState.reasonCodeId
        val name = "${reviewAndSubmitUiState.user?.firstName} ${reviewAndSubmitUiState.user?.lastName}"
        val email = reviewAndSubmitUiState.user?.email ?: ""
        // isOnSite is true only for the exact on-site answer "Yes".
        val isOnSite = reviewAndSubmitUiState.selectedPosition == "Yes"
        // Feature types that are neither guest EST nor thirsty get a bottler ticket carrying hours
        // converted by formatTime, days, time zone and serial number; the others get a thirsty
        // ticket with the decision tree id and split names.
        if (!Utility.isGuestEst(featureType) && !Utility.isThirsty(featureType)) {
            return CreateGuestBottlerTicket(
                daysAvailable = availableDays,
                equipmentDescription = equipmentNotListedMsg,
                equipmentMaster = equipmentSerialNumber,
                equipmentNotListed = isValid,
                externalOutletNumber = outletNumber,
                hoursAvailableEndTime = formatTime(reviewAndSubmitUiState.endTime ?: ""),
                hoursAvailableStartTime = formatTime(reviewAndSubmitUiState.startTime ?: ""),
                problemDescriptionDetail = problemDetails,
                reasonCodeId = problemTypeId,
                requestedBy = name,
                requestedByEmail = email,
                requestedByPhone = formattedPhone,
                sourceType = ticketSource,
                timeZone = reviewAndSubmitUiState.timeZone ?: "",
                twentyFourSeven = reviewAndSubmitUiState.twentyFourSeven,
                origin = "Phone",
                isCustomerAtLocation = isOnSite
            )
        } else {
            val firstName = reviewAndSubmitUiState.user?.firstName ?: ""
            val lastName = reviewAndSubmitUiState.user?.lastName ?: ""
            return CreateGuestThirstyTicket(
                decisionTreeId = reviewAndSubmitUiState.decisionTreeId,
                equipmentLocation = equipmentLabel,
                equipmentType = equipmentValue,
                externalOutletNumber = outletNumber,
                problemDescriptionDetail = problemDetails,
                requestedByEmail = email,
                requestedByFirstName = firstName,
                requestedByLastName = lastName,
                requestedByPhone = formattedPhone,
                sourceType = ticketSource,
                troubleCodeId = problemTypeId,
                origin = "Mobile",
                isCustomerAtLocation = isOnSite
            )
        }
    }

    /**
     * Converts a picked time into the millis time format. With language and country "fr_CA",
     * "14h30" becomes "14:30" and is read as 24-hour; other locales read it as 12-hour. A
     * ParseException or a null parse gives "", while other exceptions propagate.
     */
    private fun formatTime(time: String): String {
        try {
            val languageCode = LocationManager.languageCode
            val countryCode = LocationManager.countryCode
            val timeDate: Date? = if (languageCode + "_" + countryCode == "fr_CA") {
                Constants.getTime24hFormat().parse(time.replace("h", ":"))
            } else {
                Constants.get12HourTimeFormat().parse(time)
            }

            if (timeDate == null) {
                LogUtil.e("timeDate is null $time")
                return ""
            }

            return Constants.getMillisTimeFormat().format(timeDate)
        } catch (e: ParseException) {
            LogUtil.e("Unparseable  $time")
        }

        return ""
    }

    /**
     * Logs the ticket fields and forwards them to the analytics manager, with a null type, trouble
     * code or equipment sent as "".
     */
    private fun trackRequest(
        requestType: String?,
        troubleCodeId: String?,
        outletId: String?,
        equipmentType: String?,
        breadCrumbL1: String?,
        breadCrumbL2: String?,
        phonefixeligible: Boolean,
        useronsite: Boolean
    ) {
        LogUtil.i("requestType: $requestType,troubleCodeId: $troubleCodeId, outletId: $outletId,equipmentType:$equipmentType, l1issue:$breadCrumbL1, l2issue:$breadCrumbL2")
        FullStoryManager.getSharedInstance().logEquipmentServiceTicket(
            requestType.orEmpty(),
            troubleCodeId.orEmpty(),
            outletId,
            equipmentType.orEmpty(),
            breadCrumbL1,
            breadCrumbL2,
            phonefixeligible,
            useronsite
        )
    }

    /**
     * Reports whether the issue was resolved for the selected problem row, splitting its full
     * label into the first two breadcrumb levels; selectedPosition must be a valid index.
     */
    fun trackIssueType(issueType: Boolean, stepDetail: ProblemTypeUiState) {
        LogUtil.i("stepdetail as $stepDetail , ${stepDetail.breadCrumb}, ${stepDetail.problemTypeList.problemType}")
        val breadcrumb = parseBreadcrumb(buildProblemTypeLabel(stepDetail))
        val fullStoryManager = FullStoryManager.getSharedInstance()
        val troubleCodeId = stepDetail.problemTypeList.problemType[stepDetail.selectedPosition].reasonCode?.id ?: ""
        fullStoryManager.logIssueResolved(
            issueType,
            "reactive",
            troubleCodeId,
            equipmentOutlet?.ids,
            stepDetail.equipmentType,
            breadcrumb.first,
            breadcrumb.second
        )
    }

    /**
     * Both survey calls post on the main thread through viewModelScope.
     */
    fun trackQualtrics(bottlerName: String?, flowType: String, outletNumber: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            QualtricsManager.getInstance().trackTicketConfirmation(flowType, Pair(bottlerName, outletNumber))
        }
    }

    fun qualtricsSurveyIssueResolveRateFeedback(){
        viewModelScope.launch(Dispatchers.Main) {
            QualtricsManager.getInstance().trackScreenAppear("ticket_confirmation")
        }
    }
    /**
     * Fetches a request-type level, pushes it onto requestTypeStack and shows it. The request
     * always uses a default PlannedRequestInput; parentDecisionId and the label only shape the
     * breadcrumb and the screen. A missing outlet or a failure shows a retry for step 1.
     */
    private fun fetchNextNodeFromAPI(
        equipmentLabel: String,
        parentDecisionId: String,
        selectedProblemPosition: Int,
        label: String,
        equipmentValue: String
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // Loading shows before the outlet check so the error screen replaces it.
            uiState.value = ServiceUiState.Loading

            if (equipmentOutlet == null) {
                showErrorState(selectedProblemPosition, equipmentLabel, parentDecisionId, label, equipmentValue, 1)
                return@launch
            }
            val result = repository.fetchPlannedRequestTypes(PlannedRequestInput())
            if (result is Success) {
                // A blank label, as at the root, adds no breadcrumb segment.
                if (!label.isBlank() ) {
                    requestTypeLabels.add(label)
                }

                val requestTypeBreadcrumb =
                    requestTypeLabels.joinToString(" > ")
                // The clicked row is written to the level being left, so navigateBack can show it
                // again.
                if (requestTypeStack.isNotEmpty()) {
                    requestTypeStack.last().selectedPosition = selectedProblemPosition
                }

                val requestTypeList = if (result.data != null) {
                    val response = result.data
                    getSelectedLabel()

                    // Saved for getDeliveryDates and buildDeliveryDates.
                    minDate = response.minDeadlineDaysDate
                    maxDate = response.maxDeadlineDaysDate
                    // The request types are sorted by category in descending order.
                    val sortedList = response.requestTypes.sortedWith(PlannedRequestViewModelFetchNextNodeComparator())
                    LogUtil.i("sorted request types $sortedList")

                    ProblemTypeList(
                        PlannedRequestTypes(
                            response.minDeadlineDaysDate,
                            response.maxDeadlineDaysDate,
                            sortedList,
                        ), getSelectedLabel()
                    )
                } else {
                    ProblemTypeList(emptyList(),"")
                }
                // Every success pushes a level, the root included; navigateBack treats a single
                // level as the root.
                requestTypeStack.add(
                    RequestTypeUiState(
                        requestTypeList,
                        requestTypeBreadcrumb,
                        selectedProblemPosition,
                        equipmentLabel,
                        equipmentValue
                    )
                )

                // The root shows without a breadcrumb; deeper levels show the joined labels.
                if (parentDecisionId.isEmpty() ) {
                    uiState.value = RequestTypeUiState(requestTypeList,
                        equipmentType = equipmentLabel, equipmentValue = equipmentValue
                    )
                } else {
                    val existingState =
                        requestTypeStack.last()
                    uiState.value =
                        RequestTypeUiState(existingState.problemTypeList, requestTypeBreadcrumb, equipmentType = equipmentLabel, equipmentValue = equipmentValue)
                }
                // Deadline choices are cached only in planned request, once per successful fetch.
                if(Utility.isPlannedRequest(featureType)){
                    deliveryDates = buildDeliveryDates(minDate, maxDate)
                }

            } else if (result is Failure) {
                showErrorState(selectedProblemPosition, equipmentLabel, parentDecisionId, label, equipmentValue, 1)
                // Only planned request raises unauthorized responses as technical errors here.
                if(Utility.isPlannedRequest(featureType)) {
                    if(result.failure.errorType == TechnicalErrorType.HTTP_UNAUTHORIZED) {
                        postTechnicalError(result.failure)
                    }
                }
            }
        }
    }

    /**
     * Same walk for the problem tree at step 2, with a retry for step 2 on failure.
     */
    private fun fetchNextNodeFromServiceTypeAPI(
        equipmentLabel: String,
        parentDecisionId: String,
        selectedProblemPosition: Int,
        label: String,
        equipmentValue: String,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            uiState.value = ServiceUiState.Loading
            val outlet = equipmentOutlet
            if(outlet == null) {
                showErrorState(selectedProblemPosition, equipmentLabel, parentDecisionId, label, equipmentValue, 2)
                return@launch
            }
            // EST asks by outlet ids; other feature types send an EquipmentRequest with the ticket
            // source and, only for guest EST, the external outlet number.
            val result = if (Utility.isEst(featureType)) {
                repository.fetchProblemType(outlet.outletIds, equipmentValue, parentDecisionId)
            } else {
                val equipmentRequest = EquipmentRequest(
                    equipmentValue,
                    ticketSource,
                    if(Utility.isGuestEst(featureType)) outlet.externalOutletNumber else "",
                    parentDecisionId
                )
                repository.fetchGuestProblemType(equipmentRequest)
            }

            when (result) {
                is Success -> {
                    if (!label.isBlank() ) {
                        problemTypeLabels.add(label)
                    }

                    val equipmentBreadcrumb = problemTypeLabels.joinToString(" > ")
                    if (problemTypeStack.isNotEmpty()) {
                        problemTypeStack.last().selectedPosition = selectedProblemPosition
                    }

                    val data = result.data
                    // Both response shapes become a ProblemTypeList; any other data becomes an
                    // empty list.
                    val equipmentList = when (data) {
                        is com.sydenex.android.cep.myCoke.model.datamodels.ProblemType -> ProblemTypeList(data)
                        is ProblemTypeGuest -> ProblemTypeList(data.data?.problemType)
                        else -> ProblemTypeList(emptyList(), "")
                    }

                    problemTypeStack.add(
                        ProblemTypeUiState(
                            equipmentList,
                            equipmentBreadcrumb,
                            selectedProblemPosition,
                            equipmentLabel,
                            equipmentValue,
                        )
                    )

                    // The root shows without a breadcrumb; deeper levels show the joined problem
                    // labels.
                    if (parentDecisionId.isEmpty()) {
                        uiState.value = ProblemTypeUiState(
                            equipmentList,
                            equipmentType = equipmentLabel, equipmentValue = equipmentValue
                        )
                    } else {
                        val existingState = problemTypeStack.last()
                        uiState.value = ProblemTypeUiState(existingState.problemTypeList, equipmentBreadcrumb, equipmentType = equipmentLabel, equipmentValue = equipmentValue)
                    }
                }

                is Failure -> {
                    if(result.failure.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                        setException(result.failure)
                    }
                    showErrorState(selectedProblemPosition, equipmentLabel, parentDecisionId, label, equipmentValue, 2)
                    // Unauthorized responses become technical errors only in thirsty and guest
                    // EST.
                    if((Utility.isThirsty(featureType) || Utility.isGuestEst(featureType)) &&
                        result.failure.errorType == TechnicalErrorType.HTTP_UNAUTHORIZED) {
                        postTechnicalError(result.failure)
                    }
                }
            }
        }
    }

    /**
     * Replaces the screen with an error and a Try again button. currentStep 2 retries
     * selectProblemType and any other value retries selectRequestType with the same arguments,
     * after which the step's Next is shown disabled.
     */
    private fun showErrorState(
        selectedProblemPosition: Int,
        equipmentLabel : String,
        parentDecisionId: String,
        label: String,
        equipmentValue: String,
        currentStep: Int
    ) {
        val onClick: () -> Unit = {
            if (currentStep == 2) {
                selectProblemType(parentDecisionId, label, equipmentLabel, equipmentValue, selectedProblemPosition)
            } else {
                selectRequestType(parentDecisionId, label, equipmentLabel, equipmentValue, selectedProblemPosition)
            }
            stepStateLiveData.value = Pair(currentStep, createStep(currentStep, false))
        }
        stepStateLiveData.value = Pair(currentStep, Step(isEnabled = true, title = R.string.tryAgain, isErrorFlow = true, onClick = onClick))
        uiState.value = ServiceUiState.Error()
    }

// endregion
}
