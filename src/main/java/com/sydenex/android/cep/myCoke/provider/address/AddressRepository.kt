/*
 * Loads the signed-in user's outlets from the outlets V2 endpoint, picks one as the selected
 * address, and publishes the result as an OutletState through LiveData that screens observe. Each
 * request builds a GetOutletRestAPIOperation with a GetOutletsV2 request. Most callbacks pass
 * through a companion helper: filterOutletsV2 drops outlets by persona, handleOutletsResponse
 * passes them through unchanged, and toThirstyOutletResult keeps only equipment-service outlets.
 * The suspend functions wrap these callbacks with suspendCoroutine or suspendCancellableCoroutine.
 * Three things are shared across the methods: the cached outlets list, the saved current address
 * in AppPreferences, and the state LiveData. When the observed user becomes null, all three are
 * reset.
 */
package com.sydenex.android.cep.myCoke.provider.address

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import androidx.lifecycle.MutableLiveData
import com.sydenex.android.cep.base.provider.base.TokenManager
import com.sydenex.android.cep.base.provider.base.guest.RestAPIAuthenticator
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.extensions.setOrPost
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.OutletIds
import com.sydenex.android.cep.myCoke.model.OutletV2
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetOutlet
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.comparator.AddressComparator
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.thirsty.model.ThirstyOutlet
import com.sydenex.android.cep.thirsty.model.ThirstyOutletResult
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Address process object, used for retrieving the outlets and the selected address.
 * If there is a primaryOutlet then it will be selected, else the first one.
 * ChooseMigratedOutlet chooses the outlet which is not migrated.
 **/

@StabilityInferred(parameters = 0)
class AddressRepository {

    /**
     * Holds the single shared instance and the helpers that turn an OutletState or an API reply
     * into the values the instance methods and callers consume.
     */
    companion object {

        /**
         * Returns the same AddressRepository on every call. The instance is built once, when the
         * companion object is initialized.
         */
        @JvmStatic
        fun getInstance() = instance

        /**
         * Constructing the instance runs its init block, which schedules the logged-user observer
         * on the main looper.
         */
        private val instance = AddressRepository()

        /**
         * Yields the selected outlet only for an Available state. Loading, Error and UnAuth all
         * map to null, so currentOutlet reads null until a selection has been published.
         */
        private fun getAvailableOutlet(state: OutletState): Outlet? {
            return when (state) {
                is OutletState.Available -> state.currentOutlet
                else -> null
            }
        }

        /**
         * Same mapping as getAvailableOutlet, but for the whole list. availableOutlets is null
         * rather than empty whenever the state is not Available.
         */
        private fun availableOutletsOf(state: OutletState): List<Outlet>? {
            return when (state) {
                is OutletState.Available -> state.outletList
                else -> null
            }
        }

        /**
         * The inverse case: only an Error state carries an exception, and any other state gives
         * null.
         */
        private fun getStateError(state: OutletState): FCException? {
            return when (state) {
                is OutletState.Error -> state.exception
                else -> null
            }
        }

        /**
         * Used by executeOutletRequest, so getBottlerOutlets and fetchCurrentOutlet only ever see
         * the filtered list. V1 replies and failures pass through untouched. A V2 reply first
         * updates UserProfileManager with the full, unfiltered response, then keeps only the
         * outlets that pass the persona test. The result is a new OutletsV2 that holds a copy of
         * outletDetail with the reduced list.
         */
        private fun filterOutletsV2(
            completion: (APIResult<OutletResponse, FCException>) -> Unit,
            result: APIResult<OutletResponse, FCException>
        ) {
            when (result) {
                is Success -> {
                    when (val response = result.data) {
                        is OutletResponse.OutletsV1 -> completion(Success(response))
                        is OutletResponse.OutletsV2 -> {
                            // Save user profile details to UserProfileManager
                            UserProfileManager.updateFromOutlets(response)

                            // Filter outlets based on criteria
                            val filteredOutlets = response.outletDetail.outlets.filter { outlet ->
                                val features = outlet.customerPersona ?: listOf()

                                // Examples: a null or empty persona list is dropped. A list
                                // holding only the equipment service label is dropped. That label
                                // together with the ddco label is kept. A list with any other tag
                                // and no equipment service label is kept.
                                if (features.isNotEmpty()) {
                                    // Include if ddco, fsOrdering exists OR equipment service tag does NOT exist
                                    features.contains(Constants.ddcoLabel) ||
                                            features.contains(Constants.fsOrderingLabel) ||
                                            !features.contains(Constants.equipmentServiceLabel)
                                } else {
                                    // No persona tags - exclude
                                    false
                                }
                            }

                            // Create new OutletResponse with filtered outlets
                            val filteredResponse = OutletResponse.OutletsV2(
                                outletDetail = response.outletDetail.copy(outlets = filteredOutlets)
                            )

                            completion(Success(filteredResponse))
                        }
                    }
                }

                is Failure -> {
                    completion(Failure(result.failure))
                }
            }
        }

        /**
         * Pass-through handler for requestOutlets. Its only side effect is refreshing
         * UserProfileManager from a V2 reply; the outlet list reaches the caller unfiltered.
         */
        private fun handleOutletsResponse(
            completion: (APIResult<OutletResponse, FCException>) -> Unit,
            result: APIResult<OutletResponse, FCException>
        ) {
            when (result) {
                is Success -> {
                    when (val response = result.data) {
                        is OutletResponse.OutletsV1 -> {
                            completion(Success(response))
                        }

                        is OutletResponse.OutletsV2 -> {
                            UserProfileManager.updateFromOutlets(response)
                            completion(Success(response))
                        }
                    }
                }

                is Failure -> {
                    completion(Failure(result.failure))
                }
            }
        }

        /**
         * Builds the Thirsty outlet list from a raw V2 reply for requestThirstyOutlets. Persona
         * data is saved to UserProfileManager before filtering, just as in the other two helpers.
         */
        private fun toThirstyOutletResult(
            completion: (APIResult<ThirstyOutletResult, FCException>) -> Unit,
            result: APIResult<OutletResponse, FCException>
        ) {
            when (result) {
                is Success -> {
                    when (val response = result.data) {
                        is OutletResponse.OutletsV1 -> {
                            // A V1 reply cannot be turned into Thirsty outlets here, so it is
                            // reported as a GENERIC business failure even though the HTTP call
                            // itself succeeded.
                            completion(Failure(BusinessException(BusinessErrorType.GENERIC)))
                        }

                        is OutletResponse.OutletsV2 -> {
                            // Save user profile details to UserProfileManager.
                            UserProfileManager.updateFromOutlets(response)
                            // Keeps an outlet when any persona entry contains the text "Equipment
                            // service", ignoring case and allowing surrounding text. For example,
                            // "EQUIPMENT SERVICE plus" matches. A null persona list gives null,
                            // which is not equal to true, so that outlet is dropped.
                            val filteredOutlets = response.outletDetail.outlets.filter { outlet ->
                                outlet.customerPersona?.any { feature ->
                                    feature.contains("Equipment service", ignoreCase = true)
                                } == true
                            }
                            // Null fields fall back to empty strings. The encrypted number falls
                            // back to outletACN first. The address joins all five parts with ", ",
                            // so missing parts still leave their separators: street "1 Main" with
                            // everything else null becomes "1 Main, , , ,". The trim only removes
                            // whitespace at the outer ends.
                            val equipmentServiceOutlets = filteredOutlets.map { outlet ->
                                ThirstyOutlet(
                                    storeNumber = outlet.storeNumber ?: "",
                                    outletNumber = outlet.outletACN ?:"",
                                    encryptedExternalOutletNumber = (outlet.encryptedExternalOutletNumber
                                        ?: outlet.outletACN) ?: "",
                                    outletAddress = listOf(
                                        outlet.outletStreetAddress ?: "",
                                        outlet.outletCity ?: "",
                                        outlet.outletState ?: "",
                                        outlet.outletZip ?: "",
                                        outlet.outletCountry ?: ""
                                    ).joinToString(", ").trim(),
                                    outletName = outlet.outletName ?: "",
                                    primaryPhoneNumber = outlet.primaryPhone,
                                    displayOutletNumber = outlet.displayOutletNumber,
                                    country = outlet.outletCountry ?: ""
                                )
                            }

                            val thirstyOutletResult =
                                ThirstyOutletResult(outlets = equipmentServiceOutlets)
                            completion(Success(thirstyOutletResult))
                        }
                    }
                }

                is Failure -> {
                    completion(Failure(result.failure))
                }
            }
        }


        /**
         * Uses observeForever, which has no lifecycle owner, so the observer stays registered for
         * as long as the shared instance lives. LiveData requires this call to be made on the main
         * thread, which is why init posts it to the main looper.
         */
        private fun observeLoggedUser(repository: AddressRepository) {
            LogUtil.i("Switch to main thread")
            val userLiveData = UserRepository.getInstance().user
            userLiveData.observeForever { user ->
                onUserChanged(repository, user)
            }
        }

        /**
         * A non-null user only triggers logging. The outlets themselves are loaded when a caller
         * invokes getBottlerOutlets, not from here. A null user wipes the cached list, the saved
         * address and the state.
         */
        private fun onUserChanged(repository: AddressRepository, user: User?) {
            if (user != null) {
                val userTypeName = UserProfileManager.userType
                LogUtil.i("Logged user: ${user.displayName}, getting addresses via the authenticated flow with userType $userTypeName")

            } else {
                LogUtil.i("Logged user not found, continuing with the unauthenticated flow")

                repository.outlets = emptyList()
                // updateCurrentAddress(null) already publishes UnAuth and clears the saved
                // address. The state is then set to UnAuth once more on the following line.
                repository.updateCurrentAddress(null)
                // Continue with an non-authenticated access to outlets:
                repository.mutableState.setOrPost(OutletState.UnAuth)
            }
        }
    }

    /**
     * Starts as UnAuth, so currentOutlet, availableOutlets and error all begin as null until a
     * load publishes something else.
     */
    private val mutableState = MutableLiveData<OutletState>(OutletState.UnAuth)

    /** State of the outlet list, to change depending on user login, internet accessibility etc */
    val state: LiveData<OutletState> = this.mutableState

    /** Current argument of the state live data class to display selected outlet */
    val currentOutlet: LiveData<Outlet?> =
        state.map { state -> getAvailableOutlet(state) }

    /** Available argument of the state live data class to display all outlets in a list  */
    val availableOutlets: LiveData<List<Outlet>?> =
        state.map { state -> availableOutletsOf(state) }

    /** Access to the error state of the live data class to display any error  */
    private val error: LiveData<FCException?> =
        state.map { state -> getStateError(state) }

    /** Outlets of the current user */
    private var outlets: List<Outlet> = listOf()

    /** Ids of the outlet to be selected, as coming from a notification */
    private var selectedOutletIds: OutletIds? = null

    /**
     * Posting rather than calling directly lets the instance be created from any thread while
     * still registering the observer on the main thread.
     */
    init {
        Handler(Looper.getMainLooper()).post { observeLoggedUser(this) }
    }

    /**
     * Fetch all the customer number outlets and administer the operation
     * towards the outlet creation and update
     */
    suspend fun getBottlerOutlets(
        clearCache: Boolean = true,
        isMigrationCheckRequired: Boolean = true
    ): APIResult<Pair<Outlet?, List<Outlet>>, FCException> =
        suspendCoroutine { continuation ->
            mutableState.setOrPost(OutletState.Loading)

            // The trace is stopped on the V1 and Failure branches below.
            val trace = APIMonitoring.getInstance().startTrace("GetOutletsOperation")

            // Restores the default connection settings before the request, because
            // fetchCurrentOutlet temporarily switches them to a two-retry configuration for its
            // own call.
            NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
            val cacheControl = AppUtility.getCacheControl(false)

            // Goes through executeOutletRequest, so the list handled below has already been
            // filtered by persona in filterOutletsV2.
            executeOutletRequest(
                OutletRequest.GetOutletsV2(restLang = "en_US"),
                cacheControl
            ) { result ->
                when (result) {
                    is Success -> {
                        when (val response = result.data) {
                            is OutletResponse.OutletsV1 -> trace.stop()
                            is OutletResponse.OutletsV2 -> {
                                println("Outlet Detail: ${response.outletDetail}")
                                // toOutlet sets migrationNeeded to false for every outlet, and
                                // both external and displayNumber come from displayOutletNumber.
                                val availableOutlets =
                                    response.outletDetail.outlets.map { it.toOutlet() }
                                val currentAddress = AppPreferences.getInstance().currentAddress
                                // Example: if the saved external number is "123" and an outlet
                                // with external "123" exists, that outlet is chosen. Otherwise, or
                                // when nothing is saved, selectPrimaryOutlet picks the primary
                                // outlet, or the first one, and also writes it to AppPreferences.
                                val selectedOutlet = if (currentAddress != null) {
                                    // Find the matching outlet from the current list
                                    val matchingOutlet =
                                        availableOutlets.firstOrNull { it.ids.external == currentAddress.external }

                                    if (matchingOutlet != null && !matchingOutlet.migrationNeeded) {
                                        matchingOutlet
                                    } else {
                                        // Match not found or the found outlet is migrated
                                        // Fallback to default selection logic
                                        LogUtil.i("Could not find address in the current address list, use primary or first")
                                        selectPrimaryOutlet(availableOutlets)
                                    }
                                } else {
                                    LogUtil.i("There is no address saved, use first")
                                    selectPrimaryOutlet(availableOutlets)
                                }
                                LogUtil.i("Found address in the current address list: $selectedOutlet")
                                // selectedOutlet can only be null when the filtered list is empty:
                                // a match is non-null, and selectPrimaryOutlet returns null only
                                // for an empty list.
                                if (selectedOutlet == null) {
                                    val userProfile = UserProfileManager
                                    // Every branch resumes with Success of (null, empty list). The
                                    // first branch leaves the state as Loading; the other two
                                    // publish a GENERIC Error first. The cached outlets field is
                                    // not updated on any of these paths.
                                    if (!userProfile.hasMyCoke2Persona() && !userProfile.hasThirstyPersona() && userProfile.hasOutletNames()) {
                                        // If user doesn't have myCoke2 or thirsty personas but has outlet names
                                        continuation.resume(Success(Pair(null, emptyList())))
                                        return@executeOutletRequest
                                    } else if (!userProfile.isMyCoke2AndThirsty()) {
                                        mutableState.setOrPost(OutletState.Error(
                                            BusinessException(
                                                BusinessErrorType.GENERIC
                                            )
                                        ))
                                        continuation.resume(Success(Pair(null, emptyList())))
                                        return@executeOutletRequest
                                    } else {
                                        mutableState.setOrPost(OutletState.Error(
                                            BusinessException(
                                                BusinessErrorType.GENERIC
                                            )
                                        ))
                                        continuation.resume(Success(Pair(null, emptyList())))
                                        return@executeOutletRequest
                                    }

                                }
                                // The sorted list becomes the cache that
                                // findOutletByExternalNumber, selectOutletByIds and
                                // updateCurrentAddress read, and it is also the list carried in
                                // every Available state.
                                outlets = availableOutlets.sortedWith(AddressComparator())
                                val selectedOutletWithMigration =
                                    chooseMigratedOutlet(selectedOutlet, outlets)
                                LogUtil.i("Found Migrated address in the current address list: $selectedOutletWithMigration")
                                // With no usable outlet, the user is cleared through
                                // UserRepository, an Error state is published, and the caller
                                // receives a GENERIC Failure.
                                if (selectedOutletWithMigration == null) {
                                    // No outlet found, logout
                                    UserRepository.getInstance().setUser(null)
                                    val errorType = BusinessErrorType.GENERIC
                                    mutableState.setOrPost(OutletState.Error(BusinessException(errorType)))
                                    continuation.resume(Failure(BusinessException(errorType)))
                                    return@executeOutletRequest
                                }

                                // An outlet whose OutletIds equal selectedOutletIds takes priority
                                // for the published state. If none matches, or the ids are null,
                                // the state falls back to the selection computed above.
                                if (selectOutletByIds(selectedOutletIds)) {
                                    LogUtil.i("Current address updated with outletIdToBeSelected ")
                                } else {
                                    mutableState.setOrPost(
                                        OutletState.Available(selectedOutletWithMigration, outlets))
                                }

                                // The returned pair always carries selectedOutletWithMigration,
                                // even when the call above published a different outlet matched by
                                // id.
                                continuation.resume(
                                    Success(
                                        Pair(
                                            selectedOutletWithMigration,
                                            outlets
                                        )
                                    )
                                )
                            }
                        }
                    }

                    is Failure -> {
                        // On failure, the cached list and saved address are cleared and the error
                        // is published, so currentOutlet and availableOutlets drop to null.
                        trace.stop()
                        // Handle error case (e.g., reset currentOutlet)
                        outlets = emptyList()
                        AppPreferences.getInstance().currentAddress = null
                        mutableState.setOrPost(OutletState.Error(result.failure))

                        // Resume coroutine with error result
                        continuation.resume(Failure(result.failure))
                    }
                }
            }
        }

    /**
     * Suspend function to fetch current outlet information  service
     */
    suspend fun fetchCurrentOutlet(): GetOutlet = suspendCoroutine { continuation ->
        val trace = APIMonitoring.getInstance().startTrace("GetOutletsOperation")
        // Switches to two retries for both GET and POST for this request only. The first step of
        // the callback restores the default settings.
        NetworkEngine.setConnectionSettings(AppUtility.buildConnectionSettings(retryGet = 2, retryPost = 2))
        val cacheControl = AppUtility.getCacheControl(false)
        // Call the generic outlet request
        executeOutletRequest(
            OutletRequest.GetOutletsV2(restLang = "en_US"),
            cacheControl
        ) { result ->
            NetworkEngine.setConnectionSettings(AppUtility.getDefaultConnectionSettings())
            when (result) {
                is Success -> {
                    when (val response = result.data) {
                        is OutletResponse.OutletsV1 -> {
                            println("Outlets: ${response.outletsResult}")
                        }

                        is OutletResponse.OutletsV2 -> {

                            LogUtil.i("Outlet Detail: ${response.outletDetail}")
                            val availableOutlets =
                                response.outletDetail.outlets.map { it.toOutlet() }
                            // Unlike getBottlerOutlets, this path only reports a result: it never
                            // touches mutableState or the cached outlets list.
                            if (availableOutlets.isNotEmpty()) {
                                // Return the saved outlet, or else the primary or first one
                                val currentExternalNumber =
                                    AppPreferences.getInstance().currentAddress
                                // A saved external number that matches wins. When nothing is
                                // saved, the comparison is made against an empty string. If no
                                // outlet matches, selectPrimaryOutlet picks one and also saves its
                                // ids to AppPreferences.
                                val selectedOutlet =
                                    availableOutlets.firstOrNull { it.ids.external == (currentExternalNumber?.external ?: "") }
                                        ?: selectPrimaryOutlet(availableOutlets)
                                continuation.resume(
                                    GetOutlet(
                                        outlet = selectedOutlet,
                                        noOutlet = false,
                                        isError = false,
                                        isDeactivated = false
                                    )
                                )
                            } else {
                                // An empty filtered list is reported as noOutlet with no error,
                                // which lets callers tell "no outlets" apart from a failed call.
                                continuation.resume(
                                    GetOutlet(
                                        outlet = null,
                                        noOutlet = true,
                                        isError = false,
                                        isDeactivated = false
                                    )
                                )
                            }
                        }
                    }
                    // Stopped after the result has already been handed to the continuation.
                    trace.stop()
                    // Success case - stop trace
                }

                is Failure -> {
                    trace.stop()
                    // A deactivated-user error sets both isError and isDeactivated, so callers can
                    // tell it apart from other failures and stop instead of retrying.
                    if (result.failure.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                        continuation.resume(
                            GetOutlet(
                                outlet = null,
                                noOutlet = false,
                                isError = true,
                                isDeactivated = true
                            )
                        )  // DO NOT RETRY - exit immediately
                    } else {
                        // Any other failure sets isError only, with isDeactivated false.
                        continuation.resume(
                            GetOutlet(
                                outlet = null,
                                noOutlet = false,
                                isError = true,
                                isDeactivated = false
                            )
                        )
                    }
                }
            }
        }
    }
    /**
     * @suspend function encapsulates the logic to fetch the list of Thirsty outlets to display
     */
    suspend fun fetchOutletResult(cache: String): APIResult<ThirstyOutletResult, FCException> =
        suspendCancellableCoroutine { continuation ->
            requestThirstyOutlets(cache) { result ->
                when (result) {
                    is Success -> {
                        // The cache argument is used as the request's cache control. The result is
                        // re-wrapped into the same Success or Failure shape, and the cancellable
                        // coroutine lets the caller's cancellation end the wait.
                        continuation.resume(Success(result.data))
                    }

                    is Failure -> {
                        continuation.resume(Failure(result.failure))
                    }
                }
            }
        }

    /**
     * Fetch outlets and resume suspended coroutine
     */
    suspend fun fetchAllOutlets(cacheControl: String): Result<OutletResponse.OutletsV2> =
        suspendCancellableCoroutine { continuation ->
            val request = OutletRequest.GetOutletsV2(restLang = "en_US")
            // Builds the operation directly, without filterOutletsV2 and without changing
            // connection settings, so callers get the complete V2 outlet list.
            val operation = GetOutletRestAPIOperation(
                authenticator = RestAPIAuthenticator(TokenManager.getInstance()),
                networkManager = NetworkEngine.getInstance(),
                request = request,
                cacheControl = cacheControl
            ) { result ->
                when (result) {
                    is Success -> {
                        // Resume with API result
                        when (val response = result.data) {
                            is OutletResponse.OutletsV2 -> {
                                // Save the personas of the response
                                UserProfileManager.updateFromOutlets(response)
                                // Persona data is stored first, so UserProfileManager is current
                                // before the caller resumes.
                                continuation.resume(Result.success(response))
                            }

                            else -> {

                            }
                        }
                    }

                    is Failure -> {
                        // Resume with API result
                        continuation.resume(Result.failure(Exception(result.failure.toString())))

                    }
                }
            }

            // Start the operation
            operation.call()
        }

    /**
     * Request outlets from the API
     */
    fun requestOutlets(
        cacheControl: String,
        completion: (APIResult<OutletResponse, FCException>) -> Unit
    ) {
        // Unlike executeOutletRequest, the reply goes through handleOutletsResponse, so outlets
        // are not filtered by persona.
        val request = OutletRequest.GetOutletsV2(restLang = "en_US")
        val operation = GetOutletRestAPIOperation(
            authenticator = RestAPIAuthenticator(TokenManager.getInstance()),
            networkManager = NetworkEngine.getInstance(),
            request = request,
            cacheControl = cacheControl,
        ) { result ->
            handleOutletsResponse(completion, result)
        }
        // The operation starts here, and completion is invoked from the operation's callback once
        // a reply arrives.
        operation.call()
    }

    /**
     * Generic request for outlet requests from the API
     */
    private fun executeOutletRequest(
        request: OutletRequest,
        cacheControl: String,
        completion: (APIResult<OutletResponse, FCException>) -> Unit
    ) {

        // The persona-filtering entry point shared by getBottlerOutlets and fetchCurrentOutlet.
        // Its request argument lets callers choose the OutletRequest.
        val operation = GetOutletRestAPIOperation(
            authenticator = RestAPIAuthenticator(TokenManager.getInstance()),
            networkManager = NetworkEngine.getInstance(),
            request = request,
            cacheControl = cacheControl,
        ) { result ->
            filterOutletsV2(completion, result)
        }
        operation.call()
    }

    /**
     * Request Thirsty outlets from the API
     */
    private fun requestThirstyOutlets(
        cacheControl: String,
        completion: (APIResult<ThirstyOutletResult, FCException>) -> Unit
    ) {
        val request = OutletRequest.GetOutletsV2(restLang = "en_US")
        // Same operation setup as requestOutlets, but the reply is turned into Thirsty outlets by
        // toThirstyOutletResult.
        val operation = GetOutletRestAPIOperation(
            authenticator = RestAPIAuthenticator(TokenManager.getInstance()),
            networkManager = NetworkEngine.getInstance(),
            request = request,
            cacheControl = cacheControl
        ) { result ->
            toThirstyOutletResult(completion, result)
        }
        operation.call()
    }

    /**
     * Searches only the cached, sorted list. It returns null before a successful
     * getBottlerOutlets, or after a logout or failure has emptied the list.
     */
    fun findOutletByExternalNumber(externalOutletNumber: String): Outlet? {
        return outlets.firstOrNull { it.ids.external == externalOutletNumber }
    }

    /**
     * Returns the primary outlet, if there's any, or the first element of the outlet list
     * if it's not empty. Null if the outlet list is empty
     */
    private fun selectPrimaryOutlet(outlets: List<Outlet>): Outlet? {
        // Example: for [A, B(primary)] it returns B; for [A, B] with no primary it returns A. A
        // non-empty list always yields an outlet and overwrites the saved address.
        if (outlets.isEmpty()) {
            return null
        } else {
            val primaryOutletOrFirst = outlets.firstOrNull { outlet ->
                outlet.isPrimary
            } ?: outlets[0]
            AppPreferences.getInstance().currentAddress = primaryOutletOrFirst.ids
            return primaryOutletOrFirst
        }
    }

    /**
     * Updates the selected outlet based on the provided OutletIds.
     **/
    private fun selectOutletByIds(outletsId: OutletIds?): Boolean {
        LogUtil.i("Select current address with OutletIds.external from notification: ${outletsId?.external}")
        // Null ids return false, so getBottlerOutlets publishes its own selection instead.
        if (outletsId == null) {
            return false
        } else {
            val selectedOutlet =
                outlets.firstOrNull { it.ids == outletsId }
            // Matching uses OutletIds equality against the cached list. True means an Available
            // state was already published with the matched outlet.
            if (selectedOutlet != null) {
                mutableState.setOrPost(OutletState.Available(selectedOutlet, outlets))
                return true
            }
        }
        return false
    }

    /**
     * Maps the new API Outlet model to the existing Outlet model
     */
    fun OutletV2.toOutlet(): Outlet {
        // Only displayOutletNumber feeds the ids. Bottler fields are empty, and flags such as
        // poRequired, creditBlock and migrationNeeded are fixed to false, so later migration
        // checks always keep the selected outlet.
        return Outlet(
            ids = OutletIds(
                displayNumber = displayOutletNumber ?: "",
                external = displayOutletNumber ?: ""
            ),
            accountName = outletName ?: "",
            streetAddress = outletStreetAddress ?: "",
            city = outletCity ?: "",
            state = outletState ?: "",
            country = outletCountry ?: "",
            zip = outletZip ?: "",
            isPrimary = isPrimary,
            poRequired = false,
            bottler = "",
            bottlerName = "",
            parcelDelivery = false,
            storeNumber = storeNumber ?: "",
            creditBlock = false,
            primaryPhone = primaryPhone ?: "",
            dsdActiveAccount = false,
            nonOrderingCustomer = false,
            migrationNeeded = false,
            customerClass = customerClass ?: "",
            bpNumber = bpNumber,
            customerPersona = customerPersona
        )
    }

    /**
     * Updates the currentOutlet with the selected address, saves it to shared preferences
     * and updates the state to the available one with the cached outlets.
     */
    fun updateCurrentAddress(address: Outlet?) {
        LogUtil.i("Update current address")
        // The Available state reuses the cached outlets list as-is and does not check that the
        // address is part of it.
        if (address != null) {
            mutableState.setOrPost(OutletState.Available(address, outlets))
            AppPreferences.getInstance().currentAddress = address.ids
        } else {
            // Clearing the address returns the state to UnAuth, so all derived LiveData read null.
            mutableState.setOrPost(OutletState.UnAuth)
            AppPreferences.getInstance().currentAddress = null
        }
    }

    /**
     * If the currently selected outlet is migrated, choose the first not migrated outlet from the list
     **/
    private fun chooseMigratedOutlet(selectedOutlet: Outlet?, result: List<Outlet>): Outlet? {
        // An empty list returns null without touching AppPreferences.
        return if (result.isEmpty()) {
            null  // No outlets to process
        } else {
            // A null selection also takes this branch, because null != false. Example: selected A
            // is migrated and the list is [A(migrated), B, C]; the result is B. If every outlet is
            // migrated, the result is null.
            val outlet = if (selectedOutlet?.migrationNeeded != false) {
                // Find first non-migrated outlet or return null
                result.firstOrNull { !it.migrationNeeded }
            } else {
                // Current outlet is not migrated, keep it
                selectedOutlet
            }
            // The result is saved to AppPreferences even when it is null, which clears the saved
            // address.
            AppPreferences.getInstance().currentAddress = outlet?.ids
            return outlet
        }
    }
}
