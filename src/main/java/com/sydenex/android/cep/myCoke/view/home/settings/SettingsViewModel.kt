/*
 * Backs the settings screen: it loads the signed-in user's profile through the injected repository
 * and exposes name, phone, loading and error state as LiveData, ObservableBoolean and StateFlow.
 * It also drives the biometric login switch. A toggle goes through requestBiometricChange, which
 * puts a Confirmation into biometricUiState; the screen then applies it with
 * setBiometricSwitchStatus or dismisses it with resetBiometricUi. fetchUser is the entry point: it
 * starts the profile load, reads the stored biometric flag and, when given an activity, checks
 * that enrolled biometrics still work.
 */
package com.sydenex.android.cep.myCoke.view.home.settings

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.azure.b2c.AzureManager
import com.sydenex.android.azure.b2c.authentication.biometric.BioMetricManager
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.extensions.setOrPost
import com.sydenex.android.cep.myCoke.model.MCUser
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetUserRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.settings.data.SettingRepository
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The injected repository is used only by fetchUserDetails, for getUserData.
 */
class SettingsViewModel(
    application: Application,
    private val repository: SmallPartRepository
) : AndroidViewModel(application) {

    /**
     * loadingState serves data binding and loadingFlow serves collectors; fetchUser and
     * fetchUserDetails always set the two together.
     */
    val loadingState = ObservableBoolean(false)
    private val loadingFlow = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean> = loadingFlow
    /**
     * Holds the last load failure; it starts as null and only fetchUserDetails posts to it.
     */
    val errorEvent = MutableLiveData<FCException?>(null)
    private val user: LiveData<User> = UserRepository.getInstance().user
    private val mutableMcUser = MutableLiveData<MCUser>()
    val mcUser: LiveData<MCUser>
        get() = mutableMcUser
    private val mutableFullName = MutableLiveData("")
    val fullName: LiveData<String>
        get() = mutableFullName
    private val mutableFormattedPhone = MutableLiveData("")
    val formattedPhone: LiveData<String>
        get() = mutableFormattedPhone

    /**
     * Maps the shared repository user to a flag: a null user gives false, any user gives true.
     */
    val hasUser: LiveData<Boolean> = user.map { it: User? -> it != null }

    fun logout(baseActivity: BaseActivity) {
        // True until the logout is through, so observers added now see only its end.
        logoutInProgress.value = true
        UserRepository.getInstance().logoutUser(baseActivity)
        // postValue queues the reset on the main thread instead of writing it here.
        logoutInProgress.postValue(false)
    }

    /**
     * When enabling, biometrics are first set up for the activity if one is given, so the
     * capability check below reads that state.
     */
    fun requestBiometricChange(enabled: Boolean, activity: FragmentActivity?) {
        if (enabled) {
            activity?.let {
                AzureManagerWrapper.getInstance()
                    .initBiometricWithoutCallback(it)
            }

            val biometricHelper =
                AzureManager.getInstance().getBiometricManager().getBiometricHelper()
            // A null helper gives a null status, which never matches the first case and falls to
            // LOGOUT_FIRST.
            val status = biometricHelper?.canAuthenticate()

            /*
            - If no biometrics are enrolled on the device and biometric login is off, asks the user to enroll them in the device settings
            - Otherwise asks the user to log in again so biometric login can be set up
             */
            when {
                status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED && biometricEnabled.value == false -> {
                    mutableBiometricUiState.value = BiometricUIState.Confirmation(
                        R.string.biometric_login,
                        R.string.biometric_enroll_error,
                        BiometricAction.ACTION_OPENING_SETTING
                    )
                }

                else -> {
                    mutableBiometricUiState.value = BiometricUIState.Confirmation(
                        R.string.setup_biometric,
                        R.string.biometric_enabling_permission_dialog_text,
                        BiometricAction.LOGOUT_FIRST
                    )
                }
            }

        } else {
            // Turning the switch off while the flag is already false changes nothing.
            if (biometricEnabled.value == true) {
                mutableBiometricUiState.value = BiometricUIState.Confirmation(
                    R.string.disable_biometric,
                    R.string.disable_biometric_message,
                    BiometricAction.REMOVAL_CONFIRMATION
                )
            }
        }
    }

    fun resetBiometricUi() {
        mutableBiometricUiState.value = BiometricUIState.Default
    }

    /**
     * Called once the user confirms: the switch state and dialog are updated first, then the
     * choice is saved in a separate coroutine.
     */
    fun setBiometricSwitchStatus(enabled: Boolean) {
        viewModelScope.launch {
            // postValue is used even though viewModelScope runs on the main dispatcher, so the
            // switch value lands after this block.
            biometricEnabled.postValue(enabled)
            resetBiometricUi()

            viewModelScope.launch {
                SettingRepository().setBiometricEnabled(enabled)
            }
        }
    }

    val logoutInProgress = MutableLiveData(false)
    private val mutableActionState = MutableLiveData<ActionState>(ActionState.NoAction)
    val actionState: LiveData<ActionState>
        get() = mutableActionState
    /**
     * Starts false until updateBiometrics or setBiometricSwitchStatus posts the stored or chosen
     * value.
     */
    private val biometricEnabled = MutableLiveData(false)
    val biometricEnabledLive: LiveData<Boolean> = biometricEnabled
    /**
     * Has no value until the first request, reset or launch check.
     */
    private val mutableBiometricUiState = MutableLiveData<BiometricUIState>()
    val biometricUiState: LiveData<BiometricUIState> = mutableBiometricUiState

    /**
     * Read once, when the view model is built.
     */
    val featureEnabled = AppUtility.hasDefaultUserType()
    /**
     * True only when the outlet state is Available with at least one outlet; every other state
     * maps to false.
     */
    val outletsAvailable = FreestyleOutletRepository.getInstance().state.map { state ->
        (state as? FreestyleOutletRepository.State.Available)?.outlets?.isNotEmpty() ?: false
    }

    fun updateFullName(fullName: String) {
        mutableFullName.postValue(fullName)
    }

    fun updatePhone(phoneNumber: String) {
        mutableFormattedPhone.postValue(formatPhoneNumber(phoneNumber))
    }

    /**
     * The sync is for the given outlet and runs on the Default dispatcher.
     */
    fun syncVirtualCartBeforeLogout(outlet: Outlet) {
        /*
        * Skips the sync when one is already in progress
        * */
        if (ShoppingCartSyncManager.syncState !is ShoppingCartSyncManager.SyncState.InProgress) {
            viewModelScope.launch(Dispatchers.Default) {
                ShoppingCartSyncManager.syncCart(outlet, true)
            }
        }
    }

    fun updateActionState(state: ActionState) {
        // Set at once on the main thread: the end of the logout that follows reads it.
        mutableActionState.setOrPost(state)
    }

    /**
     * Reads the stored biometric login flag off the main thread and posts it to the switch.
     */
    fun updateBiometrics() {
        viewModelScope.launch(Dispatchers.Default) {
            biometricEnabled.postValue(SettingRepository().isBiometricLoggedIn())
        }
    }

    fun setCheckStatus(status: Boolean) {
        checkStatus.set(status)
        checkStatusFlow.value = status
    }

    /**
     * Mirrors checkStatusFlow for data binding; both are always set together.
     */
    val checkStatus = ObservableBoolean(true)
    val checkStatusFlow = MutableStateFlow(true)

    /**
     * Runs the setup, reads the stored flag and releases the helper, in that order, all in one
     * coroutine.
     */
    private fun checkBiometricStatusOnLaunch(activity: FragmentActivity) {
        viewModelScope.launch {
            AzureManagerWrapper.getInstance()
                .initBiometricWithoutCallback(activity)
            // The check only matters when biometric login is stored as on; otherwise the helper is
            // released without any UI change.
            if (SettingRepository().isBiometricLoggedIn()) {
                val biometricHelper =
                    AzureManager.getInstance().getBiometricManager().getBiometricHelper()

                if (biometricHelper != null && biometricHelper.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                    // User has enabled biometrics and it is already working, do nothing
                } else {
                    // Biometric login is on but the device can no longer authenticate, for example
                    // when enrollment was removed, so the user is told with an Info dialog.
                    mutableBiometricUiState.value = BiometricUIState.Info(
                        R.string.alert_biometric_enrollment_removed
                    )
                }
            }
            // The helper is released on every path, after the check.
            BioMetricManager.getInstance().resetBiometricHelper()
        }
    }

    /**
     * Tells the screen which follow-up to run when the user accepts a biometric Confirmation;
     * requestBiometricChange picks it.
     */
    enum class BiometricAction {
        ACTION_OPENING_SETTING,

        LOGOUT_FIRST,

        REMOVAL_CONFIRMATION
    }

    /**
     * Pending settings action; NoAction is the start value.
     */
    sealed class ActionState {
        object DeleteUser : ActionState()

        object ChangePassword : ActionState()

        object NoAction : ActionState()

        object DisableBiometric : ActionState()
    }

    fun fetchUser(isReloadRequired: Boolean = false, activity: FragmentActivity? = null) {
        LogUtil.i("Starting the get user operation")
        // With no signed-in user, nothing loads and the launch biometric check is skipped too.
        if(user.value == null){
            LogUtil.i("User information not required")
            return
        }
        // A reload request skips the profile load and flag refresh; only the launch check below
        // can still run.
        if (!isReloadRequired) {
            // Cleared in fetchUserDetails after a Failure or a Success with non-null data.
            loadingState.set(true)
            loadingFlow.value = true
            // Clears the old name so the screen shows no stale value while loading.
            mutableFullName.postValue("")

            updateBiometrics()
            fetchUserDetails()
        }
        if (activity != null) {
            checkBiometricStatusOnLaunch(activity)
        }
    }

    fun fetchUserDetails() {
        viewModelScope.launch(Dispatchers.Default) {
            val getUserRequest = GetUserRequest()
            val result = repository.getUserData(getUserRequest)
            if (result is Success) {
                result.data?.let { data ->
                    LogUtil.i("Retrieved user data: $result")
                    UserRepository.getInstance().updateUserName(data.userInfo.firstName)
                    loadingState.set(false)
                    loadingFlow.value = false

                    // The profile fields are set only after loading is cleared.
                    mutableMcUser.postValue(MCUser(data.userInfo))
                    // The name comes from the settings_fullname resource, with the first name as
                    // the first argument and the last name as the second.
                    mutableFullName.postValue(
                        String.format(
                            getApplication<ApplicationEx>().getString(R.string.settings_fullname),
                            data.userInfo.firstName, data.userInfo.lastName
                        )
                    )
                    data.userInfo.phone?.let { phone ->
                        mutableFormattedPhone.postValue(formatPhoneNumber(formatPhoneNumber(phone)))
                    }
                }

            } else if (result is Failure) {
                LogUtil.i("Error retrieving user data: ${result.failure}")
                loadingState.set(false)
                loadingFlow.value = false
                errorEvent.postValue(result.failure)
            }
        }
    }

    /**
     * Keeps at most the first ten digits and shapes them as (XXX) XXX-XXXX. For example, "+1 555
     * 123 4567" has the digits 15551234567, which are cut to 1555123456 and give "(155) 512-3456".
     * A short input stays partial, so "12345" gives "(123) 45", and input with no digits gives an
     * empty string.
     */
    fun formatPhoneNumber(input: String): String {
        val digits = input.filter { it.isDigit() }
        return digits.take(10).run {
            buildString {
                this@run.forEachIndexed { index, char ->
                    if (index == 0) append("(")
                    if (index == 3) append(") ")
                    if (index == 6) append("-")
                    append(char)
                }
            }
        }
    }
}
