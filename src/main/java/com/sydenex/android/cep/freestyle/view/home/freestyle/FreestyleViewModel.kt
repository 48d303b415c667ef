/*
 * Drives a screen that lists beverage dispensers per outlet by combining three inputs: the outlet
 * list fetched in loadData, the dispenser state exposed by the equipment repository, and a
 * dispenser colour fetched once from the notification repository. applyCurrentState, or a caller
 * holding the latest values, passes them to applyOutletState. For an available outlet,
 * verifySapIdWithExistingOutlet first matches dispensers against the customer's bottler outlets,
 * then applyDispenserState builds the item list and posts it to state. The chosen outlet id is
 * saved in AppPreferences so later loads keep the same selection. A localized notification alert
 * is picked from remote content and the current permission situation and posted to
 * notificationAlert. Most work runs on Dispatchers.IO and reaches observers through postValue,
 * next to product loading and analytics, survey and session tracking calls.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.common.ErrorConstants
import com.sydenex.android.cep.base.infrastructure.common.GeofencePermissionManager
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.freestyle.model.DispenserColorStateUiModel
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.freestyle.model.FreestyleNotificationAlertDataModel
import com.sydenex.android.cep.freestyle.model.FreestyleOutlet
import com.sydenex.android.cep.freestyle.model.NotificationButtonUiModel
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.Content
import com.sydenex.android.cep.myCoke.model.datamodels.DispenserColorModel
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetUserRequest
import com.sydenex.android.cep.myCoke.model.datamodels.NotificationAlertData
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentRepository
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * repository supplies outlets, the user fetch and dispenser state, and notificationRepository
 * supplies dispenser colours and alert content; productRepository loads products for one outlet
 * address.
 */
@Suppress("LargeClass")
class FreestyleViewModel(
    private val application: Application,
    private val repository: EquipmentRepository,
    private val notificationRepository: FreestyleNotificationRepository,
    val productRepository: ProductDataRepository

) : AndroidViewModel(application) {

    // Live data fields
    private val mutableState = MutableLiveData<FreestyleState>(FreestyleState.Loading.LOADING)
    /**
     * Screen state starts as Loading; writers use postValue, so a value set from an IO coroutine
     * reaches observers on the main thread after a delay.
     */
    val state: LiveData<FreestyleState> = mutableState

    /**
     * The dispenser list last reported to analytics. It stays null until loadData resets it to an
     * empty list, and while it is null trackDispenserCards reports nothing.
     */
    private var dispenserList: List<FreestyleDispenser>? = null

    @JvmField
    val userLiveData: LiveData<User> =
        UserRepository.getInstance().user

    /**
     * isEmpty and isAvailable are derived from the screen state and recompute on every change, so
     * they never need separate updates.
     */
    val isEmpty: LiveData<Boolean> = mutableState.map(::isEmptyState)

    val products = MutableLiveData<List<Product>>()

    val busy = MutableLiveData(false)

    val isAvailable: LiveData<Boolean> = state.map(::isAvailableState)

    /**
     * Outlet state starts as Loading; loadData replaces it with Empty, Error or Available, and
     * updateAvailableOutlet only changes it when it is already Available.
     */
    private val outletState: MutableLiveData<EquipmentOutletUIState> =
        MutableLiveData(EquipmentOutletUIState.Loading)

    /**
     * Product state for the product list flow; loadBasedOnAddress moves it through Loading to
     * Available or Error.
     */
    private val productState: MutableLiveData<ProductState> =
        MutableLiveData<ProductState>(ProductState.InitialState.INITIAL_STATE)

    /**
     * The matched bottler outlet (or null) and a flag computed from its customer class; only
     * verifySapIdWithExistingOutlet writes it, and it does so before each of its
     * applyDispenserState calls.
     */
    private val sapOutletResult = MutableLiveData<Pair<Outlet?, Boolean>?>()

    val dispenserState: LiveData<FreestyleDispenserRepository.State> =
        repository.getDispenserState()

    /**
     * True until the first freestyle list is built; that first build only records the alert
     * status, and later builds compare against it.
     */
    private var firstCheck = true

    private val outletIdAndSerial: MutableLiveData<Pair<String,String>> = MutableLiveData()

    /**
     * Null until a colour has been loaded. A non-null value makes loadDispenserColor skip the
     * fetch, and applyCurrentState does nothing while it is null.
     */
    private val dispenserColor: MutableLiveData<DispenserColorStateUiModel?> = MutableLiveData(null)

    /**
     * first holds the raw alert content and second whether the last fetch succeeded; a non-null
     * first stops loadNotificationPermissionList from fetching again.
     */
    private val notificationPair: MutableLiveData<Pair<NotificationAlertData?, Boolean>> =
        MutableLiveData(Pair(null, false))

    /**
     * The alert model currently shown, or null for none; buildNotificationAlert writes it on each
     * of its paths.
     */
    val notificationAlert: MutableLiveData<FreestyleNotificationAlertDataModel?> =
        MutableLiveData(null)

    val sapOutlet: LiveData<Pair<Outlet?, Boolean>?>
        get() = sapOutletResult

    val outletsUiState: LiveData<EquipmentOutletUIState>
        get() = outletState

    val productsUiState: LiveData<ProductState>
        get() = productState

    val dispenserColorState: LiveData<DispenserColorStateUiModel?>
        get() = dispenserColor

    private fun isEmptyState(it: FreestyleState) = it is FreestyleState.Empty

    private fun isAvailableState(it: FreestyleState) = it is FreestyleState.Available

    /**
     * Checks are ordered from broadest to narrowest, and the first true one wins. Example:
     * notifications were requested, notifications are off, precise location is missing and
     * coarse-only is not granted, so MissingAllPermissions is returned before the narrower
     * notification case. With every permission in place and the outlet monitored, the result is
     * null.
     */
    private fun notificationOffReason(selected: EquipmentOutletUiState): EquipmentNotificationOffReason? {
        val applicationContext = (application as ApplicationEx).applicationContext
        val permissionManager = GeofencePermissionManager.instance
        val isNotificationsEnabled =
            permissionManager.areNotificationsEnabled(applicationContext)
        val hasAllLocationPermissions =
            permissionManager.hasAllLocationPermissions(applicationContext)
        val hasPreciseLocation =
            permissionManager.isLocationAllowed(applicationContext)
        val isCoarseOnly =
            permissionManager.isCoarseOnlyGranted(applicationContext)
        val notRequestedYet = !permissionManager.isNotificationRequested()

        return when {
            notRequestedYet -> EquipmentNotificationOffReason.PermissionsNotRequested
            !isNotificationsEnabled && (!hasAllLocationPermissions || !hasPreciseLocation) && !isCoarseOnly -> EquipmentNotificationOffReason.MissingAllPermissions
            !isNotificationsEnabled -> EquipmentNotificationOffReason.MissingNotificationPermission
            !hasAllLocationPermissions && !isCoarseOnly -> EquipmentNotificationOffReason.MissingLocationPermission
            isCoarseOnly -> EquipmentNotificationOffReason.MissingPreciseLocationPermission
            !permissionManager.isOutletMonitored(selected.ids) -> EquipmentNotificationOffReason.GeofenceLimit
            else -> null
        }
    }

    /**
     * Returns the first outlet that needs no migration, or null when the list is empty or every
     * outlet needs migration.
     */
    private fun pickAvailableOutlet(result: List<EquipmentOutletUiState>): EquipmentOutletUiState? {
        if (result.isEmpty()) {
            return null
        }
        // First check if there's a non-migrating outlet
        for (outlet in result) {
            if (!outlet.migrationNeeded) {
                return outlet
            }
        }
        return null
    }

    /**
     * Order of preference: the saved outlet if it is present and needs no migration, then the
     * first Coca-Cola outlet, then the first non-migrating outlet, then the first outlet at all.
     * applyOutlets passes the same list for both parameters, so when the saved id does not match,
     * the first entry is chosen.
     */
    private fun selectOutlet(outlets: List<EquipmentOutletUiState>, cocaColaOutlets: List<EquipmentOutletUiState>): EquipmentOutletUiState {
        val currentOutletId = AppPreferences.getInstance().getCurrentFreestyleOutletId()
        var selected = outlets.firstOrNull { it.ids == currentOutletId && !it.migrationNeeded }
        if (selected == null) {
            // Fall back to the first Coca-Cola outlet
            selected = cocaColaOutlets.firstOrNull()
            if (selected == null) {
                selected = pickAvailableOutlet(outlets)
                if (selected == null) {
                    // first() throws on an empty list; this is only reached through applyOutlets
                    // from showOutlets, which returns early for an empty list.
                    selected = outlets.first()
                }
            }
        }
        // Saving the choice makes the next load prefer this outlet through the saved-id match
        // above.
        AppPreferences.getInstance().setCurrentFreestyleOutletId(selected.ids)
        return selected
    }

    /**
     * Builds rows only for a freestyle outlet; for any other selection the result stays empty. It
     * also computes the notification alert so the foreground flag can follow alert changes.
     */
    private fun buildItemModelList(
        selected: EquipmentOutletUiState,
        outlets: List<EquipmentOutletUiState>,
        dispensers: List<FreestyleDispenser>,
        dispenserColor: String?,
        categories: List<EquipmentUiState>
    ): List<FreestyleItemModel> {
        var result: List<FreestyleItemModel> = ArrayList()
        // Sorting by name first matters because buildDispenserItemModelList sorts again by status
        // label, and Kotlin's sortedBy is stable. So dispensers with the same label stay in name
        // order, for example "alpha" before "Beta".
        val sortedDispenseres = dispensers.sortedBy { it.name.lowercase() }
        if (selected.isFreestyle) {
            var notificationAlertData: Content? = null
            val notificationReason = notificationOffReason(selected)
            // Parsing is only attempted once alert content has been loaded; invalid JSON is logged
            // and treated as having no alert content.
            notificationPair.value?.first?.let { notificationData ->
                try {
                    LocationManager.parseLocalizedAlert(
                        notificationData,
                        Content::class.java
                    ) { content, _ -> notificationAlertData = content }
                } catch (e: JsonSyntaxException) {
                    LogUtil.e("Error parsing content of notification data from firebase " + e)
                    notificationAlertData = null
                }
            }
            // True when no alert is produced. buildNotificationAlert also posts the alert it
            // builds, so building the list updates notificationAlert as a side effect.
            val isAlertActive = buildNotificationAlert(
                notificationAlertData,
                notificationReason
            ) == null
            // The first build only stores the status. On later builds, a change in status
            // refreshes the outlets and stores the new status, so an unchanged status triggers no
            // refresh.
            if (firstCheck) {
                firstCheck = false
                ApplicationEx.getInstance().setInForeground(isAlertActive)
            } else if (ApplicationEx.getInstance()
                    .isInForeground != isAlertActive
            ) {
                val appContext = ApplicationEx.getInstance()
                    .applicationContext
                repository.refreshOutlets(appContext)
                ApplicationEx.getInstance().setInForeground(isAlertActive)
            }

            // Outlet selector, then the dispensers, then the start item
            result = result +
                listOf(
                    FreestyleItemModel.EquipmentFreestyleOutletSelectorItemModel(
                        selected = selected,
                        outlets = outlets
                    )
                ) + buildDispenserItemModelList(sortedDispenseres, dispenserColor) +
                listOf(
                    FreestyleItemModel.FreestyleStartItemModel(
                        selected = selected,
                        outlets = outlets
                    )
                )

        }
        // Logs the row count; 0 means the selected outlet is not a freestyle outlet.
        LogUtil.i("Updated list with " + result.size + " items")
        return result
    }

    /**
     * Fetches the user profile on IO and stores only the first name in UserRepository; failures
     * are logged and change nothing.
     */
    fun fetchUserDetails() {
        LogUtil.i("Starting the get user operation")
        // The fetch only runs when a user is already held in userLiveData; with no user it returns
        // at once.
        if (userLiveData.value == null) {
            LogUtil.i("User information not required")
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val operationParams = GetUserRequest()
            val userResult =
                repository.fetchUser(operationParams)
            if (userResult is Success<*>) {
                val userResponse =
                    userResult.data as UserResponseV2?
                LogUtil.i("Retrieved user data: $userResult")
                // When the response or its userInfo is null, the stored name is set to null.
                UserRepository.getInstance()
                    .updateUserName(if (userResponse?.userInfo == null) null else userResponse.userInfo!!.firstName)
            } else if (userResult is Failure<*>) {
                LogUtil.i("Error retrieving user data in freestyle Fragment: $userResult.failure")
            }
        }
    }

    /**
     * True while the saved action date plus the given number of days is still in the future.
     * Example: a date saved 3 days ago with day "7" gives a limit 4 days ahead, so true; with "2"
     * the limit has passed, so false. An empty saved date, non-numeric day, null preference
     * (through !!) or unparsable date all give false.
     */
    fun isWithinDays(day: String): Boolean {
        try {
            val dayLimit = Integer.parseInt(day)
            // A null preference throws here and ends up in the catch, which returns false.
            val actionDate = AppPreferences.getInstance().getHideRemindMeLaterOffAlert()!!
            if (actionDate.isEmpty()) {
                return false
            }
            val orderSubmittedDate: Date? = Constants.getIsoDateFormat().parse(actionDate)

            val calendar = Calendar.getInstance()
            calendar.setTime(orderSubmittedDate)
            calendar.add(Calendar.DAY_OF_MONTH, dayLimit)
            val futureDateForDayLimit =
                calendar.time
            val now = Date()
            return futureDateForDayLimit.after(now)
        } catch (ex: Exception) {
            return false
        }
    }

    /**
     * Posts Loading at once, then Available with the products or Error with the failure. The
     * outlet and dispenser go with both results so observers know which request they belong to.
     */
    fun loadBasedOnAddress(address: Outlet, freestyleDispenser: FreestyleDispenser) {
        productState.postValue(ProductState.Loading.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            val productDataResult =
                productRepository.getFetchProductResult(address)
            when (productDataResult) {
                is Success -> {
                    // A Success carrying null data posts nothing, so productState stays Loading.
                    if (productDataResult.data != null) {
                        LogUtil.i("Result: ${productDataResult.data.size}")
                        productState.postValue(ProductState.Available(address, productDataResult.data, freestyleDispenser))
                    }
                }

                is Failure -> {
                    LogUtil.e("GetAml Operation Failed with: ${productDataResult.failure}")
                    // The outlet and dispenser are kept so the error state can identify which
                    // request failed.
                    productState.postValue(ProductState.Error(productDataResult.failure, address, freestyleDispenser))
                }
            }
        }
    }

    /**
     * Loads the dispenser colour and the outlets, then shows the outlets or an error state.
     */
    fun loadData() {
        // Resetting to an empty list, rather than null, lets trackDispenserCards report the next
        // non-empty dispenser list it receives.
        dispenserList = emptyList()
        viewModelScope.launch(Dispatchers.IO) {
            // loadDispenserColor starts its own coroutine, so the outlet fetch below does not wait
            // for the colour to arrive.
            loadDispenserColor()
            // The deferred fetch is awaited right away, so the fetch runs in sequence within this
            // coroutine.
            val outlets = async {
                repository.fetchOutlets()
            }
            val outletsResult = outlets.await()
            if (outletsResult is Failure) {
                val error =
                    (outletsResult as Failure<FreestyleCrewError>).failure
                // The error body is matched without regard to case. An auth failure clears the
                // stored user and shows a deactivated-user error; any other failure shows the
                // generic SDK error.
                if (error.body.contains(ErrorConstants.authFailure, true)) {
                    UserRepository.getInstance().setUser(null)
                    outletState.postValue(EquipmentOutletUIState.Error(

                        BusinessException(BusinessErrorType.DEACTIVATED_USER_TYPE)
                    ))
                } else {
                    outletState.postValue(EquipmentOutletUIState.Error(

                        TechnicalException(TechnicalErrorType.FREESTYLE_CREW_SDK_GENERIC)
                    ))
                }
            } else {
                // A result that is neither Failure nor Success is treated as an empty list, which
                // shows the Empty state.
                val freestyleOutlets: List<FreestyleOutlet> =
                    if (outletsResult is Success) outletsResult.data else emptyList()
                showOutlets(freestyleOutlets)
            }
        }
    }

    /**
     * Fetches the colour once: after a success the cached value makes later calls return early,
     * and a failure leaves it null so a later call tries again.
     */
    fun loadDispenserColor() {
        viewModelScope.launch(Dispatchers.IO) {
            if (dispenserColor.value != null)
                return@launch
            when (val response = notificationRepository.getDispenserColors()) {
                is Success<*> -> {
                    val result = response.data as DispenserColorModel
                    dispenserColor.postValue(
                        DispenserColorStateUiModel(result.color, result.key))
                    LogUtil.i("dispenser color $result")
                }

                is Failure<*> -> {
                    // A failed fetch posts null, so applyCurrentState keeps waiting for a colour.
                    dispenserColor.postValue(null)
                }

                else -> {
                    //no op
                }
            }
        }
    }

    /**
     * Loads alert content once. When it arrives after the list was already built, the list is
     * built again so the alert can be computed with that content.
     */
    fun loadNotificationPermissionList(selectedOutlet: EquipmentOutletUiState) {
        viewModelScope.launch(Dispatchers.IO) {
            if (notificationPair.value?.first != null)
                return@launch
            when (val response = notificationRepository.getNotificationAlertData()) {
                is Success<*> -> {
                    val result = response.data as NotificationAlertData?
                    withContext(Dispatchers.Main) {
                        // Setting value on the main thread updates it at once, so the rebuild
                        // below reads the new content; postValue would apply it too late for the
                        // rebuild to see it.
                        notificationPair.value = Pair(result, true)
                        // A list built before the alert content came has no alert: build it again.
                        val outlets = outletState.value
                        val dispensers = dispenserState.value
                        val color = dispenserColor.value
                        // A rebuild only happens for an Available screen with a freestyle outlet
                        // selected and both dispenser state and colour present; otherwise a later
                        // applyOutletState call builds the list.
                        if (mutableState.value is FreestyleState.Available && outlets is EquipmentOutletUIState.Available
                            && outlets.selected.isFreestyle && dispensers != null && color != null) {
                            applyOutletState(outlets, dispensers, color)
                        }
                    }
                }

                is Failure<*> -> {
                    // A failure stores (null, false), which lets the next call fetch again.
                    notificationPair.postValue(Pair(null, false))
                }

                else -> {
                    //no op
                }
            }
        }
    }

    /**
     * Selects an outlet, starts the alert content load, posts the Available outlet state, and
     * registers a freestyle selection with FreestyleOutletRepository.
     */
    private fun applyOutlets(cocaColaOutlets: List<EquipmentOutletUiState>) {
        // Check if there are any outlets
        val hasFreestyleOutlet =
            cocaColaOutlets.isNotEmpty()
        // Pick the outlet to select
        val selected: EquipmentOutletUiState =
            selectOutlet(cocaColaOutlets, cocaColaOutlets)
        // The alert load starts before outletState is posted; if its content arrives first, its
        // rebuild check sees no Available outlet state and skips, and the later applyOutletState
        // call builds the list.
        loadNotificationPermissionList(selected)
        outletState.postValue(
            EquipmentOutletUIState.Available(
                selected = selected,
                isFreestyleOutletAvailable = hasFreestyleOutlet,
                mergedOutlet = cocaColaOutlets,
                cocaColaOutlets = cocaColaOutlets
            )
        )
        // Only freestyle outlets are registered, so a non-freestyle selection leaves the
        // repository's earlier selection as it was.
        if (selected.isFreestyle) {
            FreestyleOutletRepository.getInstance().selectOutlet(selected.freestyleOutletModel)
        }
    }

    /**
     * Reports the screen name to Qualtrics from a background coroutine so the caller does not
     * block.
     */
    fun sendQualtricsSurveyFeedback() {
        viewModelScope.launch(Dispatchers.IO) {
            QualtricsManager.getInstance()
                .trackScreenAppear("freestyle_tab")
        }
    }

    /**
     * Same as the tab report, with the ingredient-list screen name.
     */
    fun sendQualtricsSurveyManageBtnClickFeedback() {
        viewModelScope.launch(Dispatchers.IO) {
            QualtricsManager.getInstance()
                .trackScreenAppear("crew_ingredient_list")
        }
    }

    /**
     * Passes the serial number and account id straight to FullStoryManager; no state here is
     * changed.
     */
    fun sendFullStoryIds(accountId: String, serialNumber: String) {
        FullStoryManager.getSharedInstance().logFreestyleMachineManaged(serialNumber, accountId)
    }

    /**
     * Collects an "outletId-serial" entry for each dispenser of each outlet and saves them only
     * when every outlet returned at least one dispenser. Otherwise the preference is set to false
     * and nothing is logged.
     */
    fun sendOutletIdAndSerialNo() {
        // Set from the coroutine below; a single outlet without dispensers turns it false for the
        // whole run.
        var isRequested = true
        viewModelScope.launch(Dispatchers.IO) {
            val dispenserItems = ArrayList<String>()
            val outlets = FreestyleOutletRepository.getInstance().getOutletsIdOnly()
            if (outlets !is Success<*>)
                return@launch
            if ((outlets.data as List<*>).isEmpty())
                return@launch

            for (i in outlets.data as List<FreestyleOutlet?>) {
                val outletId = i?.id
                val dispensers =
                    if (outletId != null) FreestyleOutletRepository.getInstance().getDispenserOnly(outletId) else null
                // A null outlet id, a failed call or an empty list all count as having no
                // dispensers, and the loop moves on to the next outlet.
                if (dispensers !is Success<*> || (dispensers.data as List<*>).isEmpty()) {
                    AppPreferences.getInstance().setSentOutletsIdDispenserSrNo(false)
                    isRequested = false
                    continue
                }
                for (dispenserItem in dispensers.data as List<FreestyleDispenser?>) {
                    // Each entry has a leading space, for example outlet "A1" with serial "S9"
                    // gives " A1-S9"; a null dispenser gives "null" as the serial.
                    dispenserItems.add(" " + outletId + "-" + dispenserItem?.serialNumber)
                    LogUtil.i("dispenserItem:  " + dispenserItem?.serialNumber)
                }
            }
            // Saving logs the entries through the repository and marks them as sent in
            // preferences.
            if (isRequested)
                saveDispenserItems(dispenserItems)
        }
    }

    private fun saveDispenserItems(dispenserItems: List<String>) {
        FreestyleOutletRepository.getInstance().logDispenserItems(dispenserItems)
        AppPreferences.getInstance().setSentOutletsIdDispenserSrNo(true)
        LogUtil.i("dispenserItems:  $dispenserItems")
    }

    /**
     * Posts Loading; observers see it after the main thread handles the post.
     */
    fun showLoadingState() {
        mutableState.postValue(FreestyleState.Loading.LOADING)
    }

    /**
     * Returns what FreestyleDispenserRepository reports as its base URL.
     */
    fun getDispenserKey(): String {
        return FreestyleDispenserRepository.getInstance().getBaseUrl()
    }

    /**
     * Sends one analytics event per dispenser, and only when the list differs from the last one
     * reported, so the same list arriving twice is reported once.
     */
    fun trackDispenserCards(
        selectedOutlet: String,
        dispensersList: List<FreestyleDispenser>,
        dispenserColor: String
    ) {
        val previousList = dispenserList
        // Equality is the list's structural equality, so a new list with equal dispensers counts
        // as unchanged.
        if (previousList != null && dispensersList != previousList) {
            dispenserList = dispensersList
            FullStoryManager.getSharedInstance().setDispenserCardTest(dispenserColor)
            // The last value sent is the sum of the three counts; for example 2 running low, 1 not
            // available and 0 cleaning tasks gives "3".
            for (dispenser in dispensersList) {
                Analytics.getInstance()
                    .trackEventWithValues(
                        "DISPENSER_CARD_LOADED",
                        dispenser.serialNumber,
                        selectedOutlet,
                        dispenser.status.toString(),
                        dispenser.runningLow.toString(),
                        dispenser.notAvailable.toString(),
                        dispenser.cleaningTasksDue.toString(),
                        (dispenser.runningLow + dispenser.notAvailable + dispenser.cleaningTasksDue).toString()
                    )
            }
        }
    }

    /**
     * Replaces only the selected outlet and keeps the other fields; when the state is not
     * Available the call does nothing.
     */
    fun updateAvailableOutlet(outletUiState: EquipmentOutletUiState) {
        if (outletState.value is EquipmentOutletUIState.Available) {
            val currentState = outletState.value as EquipmentOutletUIState.Available
            outletState.postValue(
                EquipmentOutletUIState.Available(
                    selected = outletUiState,
                    isFreestyleOutletAvailable = currentState.isFreestyleOutletAvailable,
                    currentState.mergedOutlet,
                    cocaColaOutlets = currentState.cocaColaOutlets
                )
            )
        }
    }

    /**
     * Runs applyOutletState only when colour, dispenser state and outlet state are all present; if
     * any is missing, nothing happens.
     */
    fun applyCurrentState() {
        dispenserColorState.value?.let { color ->
            dispenserState.value?.let { dispensers ->
                outletsUiState.value?.let { outlets ->
                    applyOutletState(outlets, dispensers, color)
                }
            }
        }
    }


    /**
     * Picks the content entry whose state matches the permission reason code, fills the three
     * buttons from its button list, and posts the resulting model or null. The return value is the
     * same model or null.
     */
    fun buildNotificationAlert(notificationAlertData: Content?, notificationReason: EquipmentNotificationOffReason?): FreestyleNotificationAlertDataModel? {
        // Buttons start with empty fields and are filled from content; a button with no matching
        // entry keeps its empty values.
        val adminButton = NotificationButtonUiModel("", "", "")
        val remindMeLaterButton = NotificationButtonUiModel("", "", "")
        val stopRemindingMeButton = NotificationButtonUiModel("", "", "")
        val reasonType = reasonCode(notificationReason)
        // When the freestyle-notification-off preference is set, the reason is replaced by null,
        // so only a content entry whose state is null can match.
        val reasonTypeWithoutOrderSubmittedUser: String? =
            if (AppPreferences.getInstance().getHideFreestyleNotificationOffAlert()) {
                null
            } else {
                reasonType
            }

        // No content, an empty body or no entry matching the reason leads to the else branch,
        // which clears the alert.
        val alertDataFromContent =
            notificationAlertData?.body?.firstOrNull {
                it.state == reasonTypeWithoutOrderSubmittedUser
            }
        if (alertDataFromContent != null) {
            val displayStatus = alertDataFromContent.state
            val notificationAlertTitle = alertDataFromContent.title
            val notificationAlertDescription = alertDataFromContent.description
            val notificationAlertBulletPoints = alertDataFromContent.highlightpoints
            val notificationAlertIcon =
                if (displayStatus == "1") {
                    R.drawable.ic_about
                } else {
                    R.drawable.ic_icon_banner_alert
                }
            // Buttons are handled in content order, and a remind-me-later or stop-reminding check
            // can return null midway, so buttons after it are not read.
            alertDataFromContent.button.forEach { notificationButtonData ->
                when (notificationButtonData.actionCode) {
                    "11", "21", "31", "41", "51", "61" -> {
                        adminButton.actionCode = notificationButtonData.actionCode
                        adminButton.labelName = notificationButtonData.labelName
                        adminButton.days = notificationButtonData.days
                    }

                    "12" -> {
                        remindMeLaterButton.actionCode = notificationButtonData.actionCode
                        remindMeLaterButton.labelName = notificationButtonData.labelName
                        remindMeLaterButton.days = notificationButtonData.days
                        if (isWithinDays(remindMeLaterButton.days)) { // user chose "remind me later" within the given number of days
                            notificationAlert.postValue(null)
                            return null
                        } else {
                            AppPreferences.getInstance().setHideRemindMeLaterOffAlert(true)
                        }
                    }

                    "13" -> {
                        stopRemindingMeButton.actionCode = notificationButtonData.actionCode
                        stopRemindingMeButton.labelName = notificationButtonData.labelName
                        stopRemindingMeButton.days = notificationButtonData.days
                        // With the hide preference set, a stop-reminding button suppresses the
                        // alert even though an entry matched.
                        if (AppPreferences.getInstance().getHideFreestyleNotificationOffAlert()) {
                            notificationAlert.postValue(null)
                            return null
                        }
                    }

                    else -> {}
                }
            }
            val notificationAlertData = FreestyleNotificationAlertDataModel(
                displayStatus,
                notificationAlertTitle,
                notificationAlertDescription,
                notificationAlertIcon,
                notificationAlertBulletPoints,
                adminButton,
                remindMeLaterButton,
                stopRemindingMeButton
            )
            // The alert is both posted for observers and returned, so buildItemModelList can tell
            // whether an alert exists.
            notificationAlert.postValue(notificationAlertData)
            return notificationAlertData
        } else {
            // No matching entry, so the previous alert is cleared
            notificationAlert.postValue(null)
            return null
        }
    }

    /**
     * Posts a product state given by the caller from a background coroutine.
     */
    fun updateProductState(state: ProductState) {
        viewModelScope.launch(Dispatchers.IO) {
            productState.postValue(state)
        }
    }

    /**
     * This method takes the state of the Outlets and continues handling the Dispensers and other
     * states.
     *
     * @param outletsState The current state of the outlets query
     * @param dispensersState The current state of the dispensers query
     */
    fun applyOutletState(
        outletsState: EquipmentOutletUIState, dispensersState: FreestyleDispenserRepository.State, dispenserColor: DispenserColorStateUiModel
    ) {
        LogUtil.i("New outlet state: $outletsState")
        if (outletsState == EquipmentOutletUIState.Loading) {
            mutableState.postValue(FreestyleState.Loading.LOADING)
        } else if (outletsState == EquipmentOutletUIState.Empty) {
            mutableState.postValue(FreestyleState.Empty.EMPTY)
        } else if (outletsState is EquipmentOutletUIState.Available) {
            verifySapIdWithExistingOutlet(outletsState, dispensersState, dispenserColor)
        } else if (outletsState is EquipmentOutletUIState.Error) {
            // Every Error maps to the same generic SDK error; the exception carried in the outlet
            // state is not passed on.
            mutableState.postValue(FreestyleState.Error(TechnicalException(TechnicalErrorType.FREESTYLE_CREW_SDK_GENERIC)))
        }
    }

    /**
     * An empty list posts Empty and skips selection, which keeps applyOutlets from ever being
     * called with an empty list.
     */
    private fun showOutlets(freestyleOutlets: List<FreestyleOutlet>) {
        if (freestyleOutlets.isEmpty()) {
            outletState.postValue(EquipmentOutletUIState.Empty)
            return
        }
        val outlets: MutableList<EquipmentOutletUiState> =
            ArrayList(freestyleOutlets.size)
        for (freestyleOutlet in freestyleOutlets) {
            outlets.add(EquipmentOutletUiState(freestyleOutlet))
        }
        applyOutlets(outlets)
    }

    /**
     * Only an Available dispenser state builds rows; Error and Loading map to the matching screen
     * state, and any other state posts nothing.
     */
    private fun applyDispenserState(
        outletsState: EquipmentOutletUIState.Available,
        dispensersState: FreestyleDispenserRepository.State, dispenserColor: DispenserColorStateUiModel
    ) {
        if (dispensersState is FreestyleDispenserRepository.State.Available) {
            val items = buildItemModelList(
                outletsState.selected,
                outletsState.mergedOutlet,
                dispensersState.dispensers,
                dispenserColor.color,
                emptyList()
            )
            mutableState.postValue(
                FreestyleState.Available(
                    outletsState.selected,
                    outletsState.mergedOutlet,
                    dispensersState.dispensers,
                    items
                )
            )
            // Tracking runs after the post, and a missing colour key is sent as an empty string.
            trackDispenserCards(
                outletsState.selected.ids,
                dispensersState.dispensers,
                dispenserColor.key ?: ""
            )
        } else if (dispensersState == FreestyleDispenserRepository.State.Error) {
            mutableState.postValue(FreestyleState.Error(TechnicalException(TechnicalErrorType.FREESTYLE_CREW_SDK_GENERIC)))
        } else if (dispensersState == FreestyleDispenserRepository.State.Loading) {
            mutableState.postValue(FreestyleState.Loading.LOADING)
        }
    }


    /**
     * A null colour is passed as an empty string to each row; rows are then ordered by status
     * label.
     */
    private fun buildDispenserItemModelList(freestyleDispenserList: List<FreestyleDispenser>, dispenserColor: String?): List<FreestyleItemModel.EquipmentFreestyleDispenserItemModel> {
        return freestyleDispenserList.map {
            FreestyleItemModel.EquipmentFreestyleDispenserItemModel(
                it,
                dispenserColor ?: "",
                getApplication()
            )
        }.sortedBy { it.statusLabel }
    }

    /**
     * Clears the shown alert without touching the saved preferences, so a later list build can
     * show it again.
     */
    fun disableNotificationInfo() {
        viewModelScope.launch {
            notificationAlert.postValue(null)
        }
    }

    /**
     * Looks for a bottler outlet whose display number equals a dispenser's SAP value, then posts
     * the match to sapOutlet. Both Success and Failure paths end in applyDispenserState, so the
     * list is built whether or not a match is found.
     */
    fun verifySapIdWithExistingOutlet(
        outletsState: EquipmentOutletUIState.Available,
        dispensersState: FreestyleDispenserRepository.State,
        dispenserColor: DispenserColorStateUiModel
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            // The SAP check runs only when the customer has a current address, the user type is
            // not the default, and dispensers are available; otherwise (null, false) is posted.
            val isSapIdProvidedByCustomer =
                AppPreferences.getInstance().getCurrentAddress() != null
            val isDefaultUser =
                AppUtility.hasDefaultUserType()
            if (isSapIdProvidedByCustomer && !isDefaultUser
                && dispensersState is FreestyleDispenserRepository.State.Available) {
                val result =
                    AddressRepository.getInstance().getBottlerOutlets()
                if (result is Success<*>) {
                    // The outlet list is taken from the second element of the pair returned by the
                    // address repository.
                    val bottlerOutlets = (result.data as Pair<*, *>).second as List<Outlet>
                    // With an empty bottler list, no SAP outlet is matched and (null, false) is
                    // posted.
                    if (bottlerOutlets.isNotEmpty()) {
                        // Both checks use the same SAP comparison, so isSapIdExists is true
                        // exactly when selectedOutlet is non-null; selectedOutlet is the first
                        // bottler outlet that matches any dispenser.
                        val isSapIdExists  =
                            dispensersState.dispensers.any {
                                bottlerOutlets.any { outlet ->
                                    outlet.ids.displayNumber == it.sap
                                }
                            }
                        val selectedOutlet =
                            bottlerOutlets.find {
                                dispensersState.dispensers.any { dispenser ->
                                    dispenser.sap ==  it.ids.displayNumber
                                }
                            }
                        // The flag stays false unless the eligibility callback has set it by the
                        // time the next line runs.
                        var isOutletEligible = false
                        AppUtility.runIfEligibleOutlet(selectedOutlet) { status ->
                            isOutletEligible = status
                        }
                        // True when the outlet is eligible or credit-blocked; in either case the
                        // pair is posted with false.
                        val isNonEligibleOutletForCon13 =
                            isOutletEligible || (selectedOutlet != null && selectedOutlet.creditBlock)
                        if (isSapIdExists) {
                            LogUtil.i("A selected SAP ID exists in the outlets list $selectedOutlet and $isOutletEligible $isNonEligibleOutletForCon13")
                            if (selectedOutlet != null && !isNonEligibleOutletForCon13) {
                                // The posted flag is the inverse of isCustomerClass13. For
                                // example, a matched, non-eligible, not credit-blocked outlet with
                                // isCustomerClass13 false posts (outlet, true).
                                val isNonCustomerClass13 =
                                    selectedOutlet.isCustomerClass13
                                sapOutletResult.postValue(
                                    Pair(
                                        selectedOutlet,
                                        !isNonCustomerClass13
                                    )
                                )
                                applyDispenserState(outletsState, dispensersState, dispenserColor)
                                LogUtil.i("A selected SAP ID matched for customer class for 13 in the outlet $selectedOutlet, $isOutletEligible")
                            } else {
                                LogUtil.i("A selected SAP ID not matched for customer class for 13 in the outlet $selectedOutlet")
                                sapOutletResult.postValue(Pair(selectedOutlet, false))
                                applyDispenserState(outletsState, dispensersState, dispenserColor)
                            }
                        } else {
                            LogUtil.i("No selected SAP ID found in the outlets list $bottlerOutlets")
                            sapOutletResult.postValue(Pair(null, false))
                            applyDispenserState(outletsState, dispensersState, dispenserColor)
                        }
                    } else {
                        // An empty bottler list posts (null, false) and still builds the dispenser
                        // list.
                        sapOutletResult.postValue(Pair(null, false))
                        applyDispenserState(outletsState, dispensersState, dispenserColor)
                    }
                } else if (result is Failure<*>) {
                    // A failed bottler fetch is treated the same as having no match.
                    sapOutletResult.postValue(Pair(null, false))
                    applyDispenserState(outletsState, dispensersState, dispenserColor)
                }
            } else {
                sapOutletResult.postValue(Pair(null, false))
                applyDispenserState(outletsState, dispensersState, dispenserColor)
            }
        }
    }
}
