/*
 * Drives the home screen: it tracks whether a user is signed in, loads menu items and remote
 * config, runs the sign-in flow and reports results through LiveData and StateFlow holders that
 * the UI observes. At init it subscribes to the shared user LiveData, starts the menu and config
 * loads and refreshes geofences. onLoginClick is the core path: it logs in on the IO dispatcher,
 * refreshes outlets, then picks a HomeViewState from the user's outlet status. Work posted from
 * background threads goes through postValue, and the observer added in init is removed in
 * onCleared.
 */
package com.sydenex.android.cep.myCoke.view.home

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.model.Menu
import com.sydenex.android.cep.myCoke.model.MenuItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.BasicmyCokeConfig
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetUpdateUserRequestV2
import com.sydenex.android.cep.myCoke.model.datamodels.GetUserRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.sydenex.android.cep.myCoke.provider.menu.GetMenuOperation
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationManager
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.account.data.RedirectRepository
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentRepository
import com.sydenex.android.loggingsdk.util.LogUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Takes its repositories from the constructor, while the address, user and preference singletons
 * are fetched through getInstance where they are used.
 */
class HomeViewModel(
    application: Application,
    authenticationRepository: AuthenticationRepository,
    repository: RedirectRepository,
    equipmentRepository: EquipmentRepository,
) : AndroidViewModel(application) {

    private val authRepository = authenticationRepository
    private val redirectRepository = repository
    private val equipmentRepository = equipmentRepository
    private val addressRepository = AddressRepository.getInstance()

    /**
     * This is the same LiveData that init observes forever, so the UI and loggedInState follow one
     * source.
     */
    val userLiveData = UserRepository.getInstance().user
    private val loggedInState = MutableLiveData(false)
    val loggedInStateLiveData: LiveData<Boolean> = loggedInState
    val menuItems: MutableLiveData<List<MenuItem>> = MutableLiveData()
    val unAuthMenuItems: MutableLiveData<List<MenuItem>> = MutableLiveData()
    /**
     * Posts true whenever the repository holds a non-null user and false when it is cleared, which
     * keeps loggedInState in step with logins and logouts made elsewhere.
     */
    private val userObserver: Observer<User?> = Observer { user ->
        loggedInState.postValue(user != null)
    }
    private val configData = MutableLiveData<BasicmyCokeConfig?>(null)
    val outletState: LiveData<OutletState> = AddressRepository.getInstance().state
    /**
     * Holds every HomeViewState the login flow produces, while viewStateFlow below is only ever
     * set to Loading and Success in the shown code.
     */
    private val viewState = MutableLiveData<HomeViewState>()
    private val viewStateFlow = MutableStateFlow<HomeViewState>(HomeViewState.Loading)
    val viewStateFlowReadOnly = viewStateFlow.asStateFlow()

    /**
     * Set only by fetchUserDetails: true when the fetched user has no terms acceptance date, false
     * when one exists.
     */
    private val loggedInFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val dialogState = MutableStateFlow<DialogUIState>(DialogUIState.Loading)

    val errorMessage = MutableLiveData<String>()
    /**
     * Public mutable flags that are read and written from outside, and deeplinkUnauthenticated is
     * also written by updateDeeplinkUnauthenticatedFlag.
     */
    var signUpFlowPending = false
    var deeplinkUnauthenticated = false

    val configLiveData: LiveData<BasicmyCokeConfig?>
        get() = configData

    val viewStateLiveData: LiveData<HomeViewState>
        get() = viewState

    val loggedInFlowState: StateFlow<Boolean>
        get() = loggedInFlow

    val dialogUIState: StateFlow<DialogUIState>
        get() = dialogState

    init {
        // observeForever has no lifecycle owner, so this registration stays active until onCleared
        // removes the same observer instance.
        UserRepository.getInstance().user
            .observeForever(userObserver)
        loadMenuOptions()
        fetchConfigData()
        AppPreferences.getInstance().saveCurrentDeviceLanguage()
        // Called without using the returned instance.
        FreestyleDispenserRepository.getInstance()
        FreestyleOutletRepository.getInstance()
            .refreshGeofences(
                getApplication<ApplicationEx>().applicationContext,
                AppPreferences.getInstance().isBottlerOutletSelected()
            )
    }

    /**
     * Returns at once, because the config fetch and redirect run in a coroutine on viewModelScope
     * and stop if the ViewModel is cleared first.
     */
    fun launchConaApp(context: Context) {
        viewModelScope.launchConaAppSynchronously(context)
    }

    private fun CoroutineScope.launchConaAppSynchronously(context: Context) {
        launch(Dispatchers.Main) {
            // Call the suspend function inside an async coroutine builder
            val deferredResult = async(Dispatchers.IO) {
                redirectRepository.fetchConfigFromBackup()
            }
            // Await the result
            when (val result = deferredResult.await()) {
                is Success -> {
                    val configResponse = result.data
                    // Missing config fields fall back to empty strings, so the redirect always
                    // gets a Pair even when the backup config has no links.
                    val storeUrl = configResponse?.config?.storeUrl ?: ""
                    val webLink = configResponse?.config?.webLink ?: ""
                    AppUtility.redirectToMyCoke(
                        context,
                        openApp = true,
                        Pair(storeUrl, webLink)
                    )
                }
                is Failure -> LogUtil.i("Backup config not loaded: ${result.failure}")
            }
        }
    }


    /**
     * GetMenuOperation runs on its own thread, which is why the results are delivered with
     * postValue.
     */
    private fun loadMenuOptions() {
        GetMenuOperation(object : Listener<Menu>() {
            override fun onSuccess(result: Menu) {
                LogUtil.i("GetMenuOptions success. menu size: ${result.items.size}")
                // The two filters are independent, so an item with both flags set appears in both
                // lists and an item with neither flag appears in none.
                val authMenuOptionsItems = result.items.filter { it.showAuthenticated }
                val unAuthMenuOptionsItems = result.items.filter { it.showNotAuthenticated }
                menuItems.postValue(authMenuOptionsItems)
                unAuthMenuItems.postValue(unAuthMenuOptionsItems)
            }

            // On error neither list is posted, so observers keep whatever value they had, which is
            // nothing on first load.
            override fun onError(exception: FCException) {
                LogUtil.i("GetMenuOptions failed.")
                LogUtil.e(exception)
            }
        }).executeInNewThread()
    }

    fun logout(baseActivity: BaseActivity) {
        UserRepository.getInstance().logoutUser(baseActivity)
        // Posts false at once rather than waiting for userObserver to react to the cleared user.
        loggedInState.postValue(false)
    }

    /**
     * The analytics events at the end fire when the method is called, before the login coroutine
     * has produced any result.
     */
    fun onLoginClick(isSignUpFlow: Boolean = false, activity: FragmentActivity? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            if (activity != null) {
                AzureManagerWrapper.getInstance().signIn(activity) { }
            }
            // A null login result becomes Triple(null, false, false), which leads to the run
            // branch below and posts Error(true).
            val (user, _, thirstyUserDisplay) = authRepository.login(isSignUpFlow) { isSpinnerVisible ->
                if (isSpinnerVisible == true) {
                    loggedInState.postValue(false)
                    viewState.postValue(HomeViewState.UserTypeError)
                }
            } ?: Triple(null, false, false)

            // This inner launch has no dispatcher, so it runs on viewModelScope's main dispatcher,
            // where viewStateFlow.value can be set directly.
            viewModelScope.launch {
                viewState.postValue(HomeViewState.Loading)
                viewStateFlow.value = HomeViewState.Loading
                // get updated outlets
                val outletsResult =
                    addressRepository.fetchAllOutlets(
                        cacheControl = AppUtility.getCacheControl(
                            isRequired = false
                        )
                    )

                // On failure the coroutine ends here, after Loading was posted and before any
                // later state.
                outletsResult.onFailure {
                    LogUtil.e("Failed to fetch outlets: $it")
                    return@launch
                }

                val outlets = outletsResult.getOrNull()

                // get updated usertype
                val userType = UserProfileManager.getUserType()
                LogUtil.i("User type ready: $userType")


                // viewStateFlow becomes Success once outlets load, whatever the user checks below
                // decide.
                viewStateFlow.value = HomeViewState.Success
                user?.let { validatedUser ->
                    val userTypeManager = AuthenticationManager()
                    // The checks run in a fixed order: deactivated first, then an assigned outlet,
                    // then the no-outlet case, and only a user who passes none of them reaches
                    // saveUser below.
                    val userOutlet =
                        userTypeManager.getOutlet(UserProfileManager.getUserType())
                    if (userOutlet?.isDeactivated == true) {
                        loggedInState.postValue(false)
                        viewState.postValue(HomeViewState.DeactivatedUserType)
                        return@launch
                    }

                    if (userOutlet?.outlet != null) {
                        updateUserInfo(validatedUser)
                        return@launch
                    }

                    // For example, a user with no outlet who is not on myCoke2-and-thirsty and
                    // whose outlet search came back empty is logged out and gets NoOutlet.
                    if (userOutlet?.noOutlet == true) {
                        // if it's old myCoke, we need to verify there are outlets in search zone
                        val shouldProceedToLogin =
                            UserProfileManager.isMyCoke2AndThirsty() ||
                                    outlets?.outletDetail?.outlets?.isNotEmpty() == true

                        if (shouldProceedToLogin) {
                            updateUserInfo(validatedUser)
                            return@launch
                        } else {
                            authRepository.logoutUser()
                            loggedInState.postValue(false)
                            viewState.postValue(HomeViewState.NoOutlet)
                            return@launch
                        }
                    }

                    // This branch mirrors updateUserInfo but posts Error(false) instead of
                    // Success, and if the save fails nothing is posted at all.
                    val saved = authRepository.saveUser(validatedUser)
                    if (saved) {
                        AppPreferences.getInstance().saveLoggedUser(validatedUser)
                        UserRepository.getInstance().setUser(validatedUser)
                        viewState.postValue(
                            HomeViewState.Error(false)
                        )
                        loggedInState.postValue(true)

                        UserRepository.getInstance()
                            .updateUserName(AppUtility.getEmailPrefix(validatedUser.email))
                        AppPreferences.getInstance().setGuestTicketUserInfo(OtherUser())
                    }

                } ?: run {
                    // Without a user, thirstyUserDisplay from the login Triple decides between
                    // ThirstyUserType and Error(true).
                    loggedInState.postValue(false)
                    if (thirstyUserDisplay) {
                        // thirsty users
                        viewState.postValue(HomeViewState.ThirstyUserType)
                    } else {
                        viewState.postValue(
                            HomeViewState.Error(true)
                        )
                    }

                }
            }
        }
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_MC_SIGNIN")
        Analytics.getInstance().trackEventByKey("TAP_ON_SIGN_IN_MY_COKE")
    }

    /**
     * Syncs the shopping cart before logout unless a sync is already in progress.
     */
    fun syncVirtualCartBeforeLogout(outlet: Outlet) {
        // If a sync is already running, this call does nothing and no second sync is queued.
        if (ShoppingCartSyncManager.syncState !is ShoppingCartSyncManager.SyncState.InProgress) {
            viewModelScope.launch(Dispatchers.IO) {
                ShoppingCartSyncManager.syncCart(outlet, true)
            }
        }
    }

    /**
     * Each call starts its own coroutine, so calls can overlap. For example, calling (true,
     * addDelay = true) and then (false) leaves the flag false at first, and after 3000 ms the
     * delayed call sets it to true. If the scope is cancelled during the delay, the flag is never
     * written.
     */
    fun updateDeeplinkUnauthenticatedFlag(isEnable: Boolean, addDelay: Boolean = false) {
        viewModelScope.launch {
            if (addDelay) delay(3000L)
            deeplinkUnauthenticated = isEnable
        }
    }

    /**
     * Saves the user and, only if saving succeeds, persists it, publishes it to UserRepository,
     * posts Success and logged-in true, then sets the user name from the email prefix and resets
     * the guest ticket info.
     */
    suspend fun updateUserInfo(validatedUser: User) {
        val saved = authRepository.saveUser(validatedUser)
        if (saved) {
            AppPreferences.getInstance().saveLoggedUser(validatedUser)
            UserRepository.getInstance().setUser(validatedUser)
            viewState.postValue(
                HomeViewState.Success
            )
            loggedInState.postValue(true)

            UserRepository.getInstance()
                .updateUserName(AppUtility.getEmailPrefix(validatedUser.email))
            AppPreferences.getInstance().setGuestTicketUserInfo(OtherUser())
        }
    }

    /**
     * Uses postValue, so it can be called from any thread, and the value is delivered on the main
     * thread later.
     */
    fun setViewState(homeViewState: HomeViewState) {
        viewState.postValue(homeViewState)
    }

    /**
     * Runs on IO and stores the v2 API flag before posting the config, so code that reacts to
     * configLiveData sees the flag already set.
     */
    fun fetchConfigData() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = redirectRepository.fetchConfig()) {
                is Success -> {
                    AppPreferences.getInstance().apply {
                        // A Success that has null data still turns the v2 flag off.
                        setV2ApiIntegration(result.data?.v2_pointing_flag ?: false)
                    }
                    configData.postValue(result.data)
                }

                is Failure -> {
                    val failure = result.failure
                    // On failure observers receive null, the same value configData starts with.
                    configData.postValue(null)
                }
            }
        }
    }

    /**
     * Moves the dialog state to Loading, then to Available or Error after the update request
     * returns.
     */
    fun updateUserDetails(marketingNotification: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            dialogState.value = DialogUIState.Loading
            // Formats the current time in UTC with milliseconds and a literal Z suffix. Locale.US
            // keeps the digits ASCII on every device.
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            val formattedDate = dateFormat.format(Date())

            val userDetails = GetUpdateUserRequestV2(
                tncAcceptanceDate = formattedDate,
                marketingNotification = marketingNotification
            )

            when (val result = authRepository.updateUserDetailsV2(userDetails)) {
                is Success -> {
                    LogUtil.i("Successful updated user: $result")
                    AppPreferences.getInstance()
                        .setTncAcceptanceAccepted(true)
                    // The terms flag is stored before Available is emitted, so a collector that
                    // reacts to Available already sees acceptance recorded.
                    dialogState.value = DialogUIState.Available(result.data)
                }

                is Failure -> {
                    LogUtil.i("Error updating user: ${result.failure}")
                    // The failure is cast to FCException to fit DialogUIState.Error.
                    dialogState.value =
                        DialogUIState.Error(result.failure as FCException)
                }

                // updateUserDetailsV2 can return null, and in that case the dialog state stays
                // Loading.
                null -> LogUtil.i("No result for the user update")
            }
        }
    }

    /**
     * These are the states of the user-details dialog driven by updateUserDetails. The default
     * Error carries a generic TechnicalException.
     */
    sealed class DialogUIState {

        object Empty : DialogUIState()

        object Loading : DialogUIState()

        data class Available(val updateUser: UserResponseV2?) : DialogUIState()

        data class Error(val error: FCException = TechnicalException(TechnicalErrorType.GENERIC)) :
            DialogUIState()
    }

    /**
     * onLoginClick posts Error(true) when login produced no user and Error(false) after the
     * fallback save path succeeds. The other objects mark specific outcomes of the outlet checks.
     */
    sealed class HomeViewState {
        object Idle : HomeViewState()
        object Loading : HomeViewState()
        object Success : HomeViewState()
        class Error(val error: Boolean = false) : HomeViewState()
        object UserTypeError : HomeViewState()
        object NoOutlet : HomeViewState()
        object ThirstyUserType : HomeViewState()
        object DeactivatedUserType : HomeViewState()
    }

    /**
     * Removes the observer added in init. Without this, the repository's LiveData would keep a
     * reference to this ViewModel after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        UserRepository.getInstance().user
            .removeObserver(userObserver)
    }

    // freestyle
    fun fetchUserDetails() {
        // A Failure is only logged, so loggedInFlow keeps its previous value, which is false at
        // start.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = equipmentRepository.fetchUser(GetUserRequest())) {
                is Success -> {
                    val acceptanceDate = result.data?.userInfo?.tncAcceptanceDate

                    // Any non-null acceptance date counts as accepted, and its value is not
                    // checked.
                    acceptanceDate?.let {
                        loggedInFlow.value = false
                        AppPreferences.getInstance().setTncAcceptanceAccepted(true)
                    } ?: run {
                        loggedInFlow.value = true
                    }
                }

                is Failure -> {
                    LogUtil.i("Error retrieving user data in freestyle Fragment: ${result.failure}")
                }
            }
        }
    }

}
