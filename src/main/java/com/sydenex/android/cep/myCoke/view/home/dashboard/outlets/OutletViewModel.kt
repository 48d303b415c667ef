/*
 * Loads a user's outlets and publishes them to the dashboard as LiveData. forceLoadOutlets sets
 * both list states to Loading and then runs getAllOutlets in viewModelScope. That method fetches
 * freestyle outlets first. For a logged-in user it also requests address outlets and splits them
 * by customer persona into equipment-service and shopping lists. updateStateFromLists turns these
 * lists into OutletUIModel values and posts them. removeFreestyleOutlet deletes an outlet,
 * refreshes notifications and geofences, reloads the lists and reports its progress through a
 * separate delete state. reportError only forwards an error to analytics.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.ErrorConstants
import com.sydenex.android.cep.base.infrastructure.common.NotificationPermissionManager
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.freestyle.model.FreestyleOutlet
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.OutletV2
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.model.uimodels.OutletUIModel
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletResponse
import com.sydenex.android.cep.myCoke.provider.thirstyEST.ThirstyRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.thirsty.model.ThirstyOutlet
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The injected appPreferences is read only in reportError; the loading and delete paths read
 * AppPreferences.instance instead.
 */
class OutletViewModel(
    private val thirstyRepository: ThirstyRepository,
    private val addressRepository: AddressRepository,
    val freestyleOutletRepository: FreestyleOutletRepository,
    private val appPreferences: AppPreferences,
    val analytics: Analytics,
    application: Application
) : AndroidViewModel(application) {

    /**
     * In Available, bottlerOutlets holds address outlets whose persona matches the shopping
     * filter, and cocaColaOutlets holds the sorted freestyle outlets.
     */
    sealed class OutletUIState {
        object Empty : OutletUIState()
        object Loading : OutletUIState()
        data class Available(
            val bottlerOutlets: List<OutletUIModel>,
            val cocaColaOutlets: List<OutletUIModel>,
        ) : OutletUIState()

        /**
         * With no arguments, Error carries a generic technical exception and isDismissRequired is
         * false. updateStateFromLists posts it this way when it gets no lists at all.
         */
        data class Error(
            val error: FCException = TechnicalException(TechnicalErrorType.GENERIC),
            val isDismissRequired: Boolean = false
        ) : OutletUIState()

    }

    /**
     * Holds only the equipment-service outlets, so the equipment list can fail or load on its own
     * while the outlet lists still show.
     */
    sealed class OutletEquipmentUIState {
        object Empty : OutletEquipmentUIState()
        object Loading : OutletEquipmentUIState()
        data class Available(
            val equipmentOutlets: List<OutletUIModel>
        ) : OutletEquipmentUIState()

        data class Error(
            val error: FCException = TechnicalException(TechnicalErrorType.GENERIC),
            val isDismissRequired: Boolean = false
        ) : OutletEquipmentUIState()

    }

    /**
     * Both list states start as Loading, so observers show a loading view until the first load
     * posts a result.
     */
    private val _outletState: MutableLiveData<OutletUIState> = MutableLiveData(OutletUIState.Loading)
    val outletState: LiveData<OutletUIState>
        get() = _outletState
    private val _outletEquipmentState: MutableLiveData<OutletEquipmentUIState> =
        MutableLiveData(OutletEquipmentUIState.Loading)
    val outletEquipmentState: LiveData<OutletEquipmentUIState>
        get() = _outletEquipmentState

    /**
     * The address request reports through a callback, so the posts from that branch happen
     * whenever the callback runs. A result that is neither Success nor Failure, at either step,
     * posts nothing and leaves the states as they were.
     */
    private suspend fun getAllOutlets(isUpdatedDataRequired: Boolean = false) {
        var outlets: List<OutletResultUIModel>? = listOf()
        var outletList: List<Outlet?> = listOf()

        // Both values are read without being used; the outlets are always fetched.
        AppPreferences.instance.loggedUser
        AppUtility.hasDefaultUserType()
        var freestyleOutlets = freestyleOutletRepository.fetchOutlets()
        if (freestyleOutlets is Success) {
            // A logged-out user gets only freestyle outlets. updateStateFromLists then posts an
            // empty bottler list and does not touch the equipment state.
            if(AppPreferences.instance.loggedUser==null)
            {
                updateStateFromLists(freestyleOutlets.data, null, null)
            }
            else
                addressRepository.requestOutlets(
                    AppUtility.getCacheControl(false)
                ) { result ->
                    if (result is Success) {
                        // Only an OutletsV2 response is handled. Any other response type posts
                        // nothing, so the states stay at Loading after forceLoadOutlets.
                        val outletDetail = result.data
                        if (outletDetail is OutletResponse.OutletsV2) {
                            // The persona match is a case-insensitive substring test. An outlet
                            // with a null persona list gives null, which does not equal true, so
                            // it is left out.
                            val filterMapEquipment =
                                outletDetail.outletDetail.outlets.filter { it ->
                                    it.customerPersona?.any {
                                        it.contains("Equipment service", true)
                                    } == true
                                }
                            // This test is separate from the equipment one, so an outlet whose
                            // personas match both filters shows up in both lists.
                            val filterShoppingEquipment =
                                outletDetail.outletDetail.outlets.filter { it ->
                                    it.customerPersona?.any {
                                        it.contains("FS Ordering", true) ||
                                                it.contains("FS DDCO", true)
                                    } == true
                                }
                            // Outlets with isPrimary true come first, then outlets are ordered by
                            // lowercased name, with a null name sorting as "". For example, [b
                            // (not primary), A (primary), null name (not primary)] becomes [A,
                            // null name, b].
                            val sortedMappedEquipment =
                                filterMapEquipment.sortedWith(
                                    compareByDescending<OutletV2> { it.isPrimary }
                                        .thenBy { it.outletName?.lowercase() ?: "" }
                                )

                            // Null number fields become "". The encrypted number falls back to
                            // outletACN and then to "". The address keeps only non-blank parts:
                            // street "S", city null, state "", zip "Z", country "C" gives "S, Z,
                            // C".
                            val thirstyOutlets = sortedMappedEquipment.map {
                                ThirstyOutlet(
                                    storeNumber = it.storeNumber ?: "",
                                    outletNumber = it.outletACN ?: "",
                                    encryptedExternalOutletNumber = it.encryptedExternalOutletNumber
                                        ?: it.outletACN ?: "",
                                    outletAddress = listOf(
                                        it.outletStreetAddress,
                                        it.outletCity,
                                        it.outletState,
                                        it.outletZip,
                                        it.outletCountry
                                    )
                                        .filter { part -> !part.isNullOrBlank() }
                                        .joinToString(", "),
                                    outletName = it.outletName ?: "",
                                    displayOutletNumber = it.displayOutletNumber
                                )
                            }
                            // Each ThirstyOutlet is wrapped with the Application object, and the
                            // sorted order is kept.
                            val outletsList = thirstyOutlets.map { thirstyOutlet ->
                                OutletResultUIModel(
                                    getApplication<Application>(),
                                    thirstyOutlet
                                )
                            }
                            // The equipment results are kept here so they can be passed to
                            // updateStateFromLists next to the shopping list.
                            outlets = outletsList

                            val sortedMapped =
                                filterShoppingEquipment.sortedWith(
                                    compareByDescending<OutletV2> { it.isPrimary }
                                        .thenBy { it.outletName?.lowercase() ?: "" }
                                )
                            // The toOutlet extension from AppUtility converts each OutletV2. The
                            // primary-then-name order from the sort above is kept.
                            outletList = sortedMapped.map { with(AppUtility) { it.toOutlet() } }
                            // Both lists are non-null here, so updateStateFromLists takes its
                            // first branch and posts both states.
                            updateStateFromLists(
                                freestyleOutlets.data,
                                outletList,
                                outlets
                            )
                        }
                    } else if (result is Failure) {
                        // When the address request fails, only the equipment state gets the
                        // failure, with isDismissRequired set to true.
                        outlets = null
                        _outletEquipmentState.postValue(
                            OutletEquipmentUIState.Error(
                                result.failure, true
                            )
                        )
                        // With two null lists this posts Available(empty bottler list, freestyle
                        // list), so the freestyle outlets still show. The equipment Error posted
                        // just above is not overwritten, because that branch leaves the equipment
                        // state alone.
                        updateStateFromLists(freestyleOutlets.data, null, null)
                    }
                }
        } else if (freestyleOutlets is Failure) {
            // The error body is compared with the auth-failure constant case-insensitively.
            if ((freestyleOutlets.failure as FreestyleCrewError).body.equals(
                    ErrorConstants.authFailure,
                    true
                )
            ) {
                // An auth failure clears the stored user and posts a deactivated-user error. The
                // return skips the generic SDK error below, so observers see only the deactivated
                // error.
                UserRepository.getInstance().setUser(null)
                _outletState.postValue(OutletUIState.Error(BusinessException(BusinessErrorType.DEACTIVATED_USER_TYPE)))
                return

            }
            // Any other freestyle failure posts a generic SDK error on the outlet state only; the
            // equipment state keeps its current value.
            _outletState.postValue(
                OutletUIState.Error(
                    TechnicalException(TechnicalErrorType.FREESTYLE_CREW_SDK_GENERIC)
                )
            )

        }
    }

    /**
     * Same as forceLoadOutlets, but the flag defaults to false.
     */
    fun refreshOutlets(isUpdatedDataRequired: Boolean = false) {
        forceLoadOutlets(isUpdatedDataRequired)
    }

    /**
     * Sends an "ERROR" event with the type, message and code. The last value is "" when there is
     * no current address, otherwise that address's displayNumber.
     */
    fun reportError(analyticError: AnalyticError, errorMessage: String) {
        val errorType = analyticError.errorType
        val errorCode = analyticError.errorCode
        analytics.trackEventWithValues(
            "ERROR",
            errorType,
            errorMessage,
            errorCode,
            if (appPreferences.currentAddress != null) appPreferences.currentAddress?.displayNumber else ""
        )
    }

    /**
     * NotInitiated is the value until the first delete. Deleting, Deleted and DeleteFailed follow
     * the steps of removeFreestyleOutlet.
     */
    sealed class DeleteOutletState {
        object Deleting : DeleteOutletState()
        object Deleted : DeleteOutletState()
        object NotInitiated : DeleteOutletState()
        data class DeleteFailed(val error: FCException = TechnicalException(TechnicalErrorType.GENERIC)) :
            DeleteOutletState()
    }

    private val _deleteOutletState: MutableLiveData<DeleteOutletState> =
        MutableLiveData(DeleteOutletState.NotInitiated)
    val deleteOutletState: LiveData<DeleteOutletState>
        get() = _deleteOutletState

    /**
     * Runs on the main dispatcher. removeFreeStyleOutlet is awaited before the result is checked,
     * so the states after Deleting always follow the outcome of the removal.
     */
    fun removeFreestyleOutlet(outletID: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // postValue is used even on the main thread, so observers get Deleting on a later
            // main-loop pass, not right away.
            _deleteOutletState.postValue(DeleteOutletState.Deleting)
            val result = freestyleOutletRepository.removeFreeStyleOutlet(outletID)

            if (result is Success) {
                analytics.trackEventWithValues("DELETE_FREESTYLE_OUTLET", outletID)
                // After a successful delete, notifications are set up again and geofences are
                // rebuilt for the outlet set that remains, using the bottler-selection flag.
                NotificationPermissionManager.instance.initNotifications()
                freestyleOutletRepository.refreshGeofences(
                    getApplication<ApplicationEx>().applicationContext,
                    AppPreferences.instance.isBottlerOutletSelected
                )
                // The lists reload without the Loading reset that forceLoadOutlets does, so
                // observers keep the old lists until new ones are posted.
                getAllOutlets()
                // Deleted is posted only after getAllOutlets returns. After it, the sent flag for
                // outlet IDs and dispenser serial numbers is cleared.
                _deleteOutletState.postValue(DeleteOutletState.Deleted)
                AppPreferences.instance.setSentOutletsIdDispenserSrNo(false)
            } else if (result is Failure) {
                // On an auth failure the user is cleared and the outlet state gets the deactivated
                // error. There is no return, so DeleteFailed below is still posted.
                if ((result.failure as FreestyleCrewError).body.equals(
                        ErrorConstants.authFailure,
                        true
                    )
                ) {
                    UserRepository.getInstance().setUser(null)
                    _outletState.postValue(OutletUIState.Error(BusinessException(BusinessErrorType.DEACTIVATED_USER_TYPE)))

                }
                // Every failed delete ends with DeleteFailed carrying a generic SDK error,
                // whatever the failure body was.
                _deleteOutletState.postValue(
                    DeleteOutletState.DeleteFailed(
                        TechnicalException(TechnicalErrorType.FREESTYLE_CREW_SDK_GENERIC)
                    )
                )
            }
        }
    }

    /**
     * The Loading values are set before the coroutine starts, so observers see Loading first,
     * before any result of this load.
     */
    fun forceLoadOutlets(isUpdatedDataRequired: Boolean) {
        // setValue updates at once but must run on the main thread, so callers must call this
        // method from the main thread.
        _outletState.value = OutletUIState.Loading
        _outletEquipmentState.value = OutletEquipmentUIState.Loading
        viewModelScope.launch(Dispatchers.Main) {
                getAllOutlets(isUpdatedDataRequired)
        }
    }

    /**
     * Turns the raw lists into UI models and picks what to post by which lists are non-null. The
     * callers in this class pass either the freestyle list alone or all three lists.
     */
    private fun updateStateFromLists(
        freestyleOutletList: List<FreestyleOutlet?>?,
        allOutlets: List<Outlet?>?,
        equipmentOutlets: List<OutletResultUIModel>?
    ) {

        // Only the case where all three lists are null posts Error to both states.
        if (freestyleOutletList == null && allOutlets == null && equipmentOutlets == null) {
            _outletState.postValue(OutletUIState.Error())
            _outletEquipmentState.postValue(OutletEquipmentUIState.Error())
            return
        }

        // All remaining work is inside this let. A null freestyle list with a non-null other list
        // therefore posts nothing.
        freestyleOutletList?.let {

            // Null parts become "" but their separators stay. A freestyle outlet with all address
            // fields null gets the streetAddress ", , , , ".
            val trackedFreestyleOutlets = freestyleOutletList.map { outlet ->
                OutletUIModel(
                    ids = outlet?.id ?: "",
                    accountName = outlet?.name ?: "",
                    streetAddress = "" + (outlet?.streetAddress ?: "") + ", " + (outlet?.city
                        ?: "") + ", " + (outlet?.state ?: "") + ", " + (outlet?.zip ?: "")
                            + ", " + (outlet?.country ?: ""),
                    state = "",
                    city = "",
                    zip = "",
                    isPrimary = false,
                    isFreestyle = true,
                    storeNumber = outlet?.storeNumber ?: "", creditBlocked = false,
                    migrationNeeded = false,
                    nonOrderOutlet = false
                )
            }

            // Every freestyle model has isPrimary false, so this sort orders them only by
            // lowercased accountName.
            val sortedOutlets = trackedFreestyleOutlets.sortedWith(
                compareByDescending<OutletUIModel> { it.isPrimary }
                    .thenBy { it.accountName.lowercase() }
            )
            // This is the normal path for a logged-in user whose address request succeeded.
            if (allOutlets != null && equipmentOutlets != null) {
                // No sort is applied here. The list arrives already ordered primary-first, then by
                // name, from getAllOutlets. nonOrderOutlet comes from AppUtility.isEligibleOutlet
                // for each outlet.
                val shoppingBusinessOutlets =
                    allOutlets.map { outlet ->
                        OutletUIModel(
                            ids = outlet?.ids?.displayNumber ?: "",
                            accountName = outlet?.accountName ?: "",
                            streetAddress = "" + (outlet?.streetAddress ?: "") + ", " + (outlet?.city
                                ?: "") + ", " + (outlet?.state ?: "") + ", " + (outlet?.zip
                                ?: "") + ", " + (outlet?.country ?: ""),
                            state = "",
                            city = "",
                            zip = "",
                            isPrimary = outlet?.isPrimary ?: false,
                            isFreestyle = false,
                            storeNumber = outlet?.storeNumber ?: "",
                            creditBlocked = outlet?.creditBlock ?: false,
                            migrationNeeded = outlet?.migrationNeeded ?: false,
                            nonOrderOutlet = AppUtility.isEligibleOutlet(outlet),
                            displayOutletNumber = outlet?.displayOutletNumber
                        )
                    }

                // The address string built in getAllOutlets is used both as streetAddress and as
                // formattedAddress. The separate state, city and zip fields stay "".
                val trackedEquipmentOutlets = equipmentOutlets.map { model ->
                    OutletUIModel(
                        ids = model.outletNumber,
                        accountName = model.outletName,
                        streetAddress = model.outletAddress,
                        state = "",
                        city = "",
                        zip = "",
                        isPrimary = false,
                        isFreestyle = false,
                        storeNumber = model.storeNumber,
                        formattedAddress = model.outletAddress, creditBlocked = false,
                        migrationNeeded = false,
                        nonOrderOutlet = false,
                        displayOutletNumber = model.displayOutletNumber
                    )
                }
                // The equipment list is posted before the outlet lists.
                this._outletEquipmentState.postValue(
                    OutletEquipmentUIState.Available(
                        trackedEquipmentOutlets
                    )
                )
                _outletState.postValue(
                    OutletUIState.Available(shoppingBusinessOutlets, sortedOutlets)
                )
            } else if (equipmentOutlets != null) {
                // In this branch only the equipment state is posted. Unlike the first branch,
                // formattedAddress is not set.
                val trackedEquipmentOutlets = equipmentOutlets.map { model ->
                    OutletUIModel(
                        ids = model.outletNumber,
                        accountName = model.outletName,
                        streetAddress = model.outletAddress,
                        state = "",
                        city = "",
                        zip = "",
                        isPrimary = false,
                        isFreestyle = false,
                        storeNumber = model.storeNumber,
                        creditBlocked = false,
                        migrationNeeded = false,
                        nonOrderOutlet = false,
                        displayOutletNumber = model.displayOutletNumber
                    )
                }
                this._outletEquipmentState.postValue(
                    OutletEquipmentUIState.Available(
                        trackedEquipmentOutlets
                    )
                )
            } else if (allOutlets != null) {
                // Unlike the first branch, the address stays split into its own fields, and
                // displayOutletNumber is not passed. The equipment state is not posted.
                val shoppingBusinessOutlets =
                    allOutlets.map { outlet ->
                        OutletUIModel(
                            ids = outlet?.ids?.displayNumber ?: "",
                            accountName = outlet?.accountName ?: "",
                            streetAddress = outlet?.streetAddress ?: "",
                            state = outlet?.state ?: "",
                            city = outlet?.city ?: "",
                            zip = outlet?.zip ?: "",
                            isPrimary = outlet?.isPrimary ?: false,
                            isFreestyle = false,
                            storeNumber = outlet?.storeNumber ?: "", creditBlocked = outlet?.creditBlock ?: false,
                            migrationNeeded = outlet?.migrationNeeded ?: false,
                            nonOrderOutlet = AppUtility.isEligibleOutlet(outlet)
                        )
                    }
                _outletState.postValue(
                    OutletUIState.Available(
                        shoppingBusinessOutlets,
                        sortedOutlets
                    )
                )
            } else {
                // The bottler list is empty, so only the freestyle outlets fill the outlet state.
                _outletState.postValue(
                    OutletUIState.Available(
                        listOf(),
                        sortedOutlets
                    )
                )
            }
        }
    }
}
