/*
 * Runs the account settings screen. A Compose SettingScreen is wired to edit-name and edit-phone
 * activities, Azure password change, notification settings, the biometric switch and account
 * deletion. Password change, account deletion and biometric removal each follow the same path. The
 * activity sets an ActionState in the ViewModel, and loadUserOrOutlet either starts logout
 * directly or first syncs the virtual cart. When logoutInProgress later emits false,
 * onActionStateChanged picks the follow-up navigation from that ActionState. The outlet and
 * needsUserRefresh fields carry state between the cart-sync observer and this logout flow. The
 * companion handlers receive the activity explicitly and reach its private members.
 */
package com.sydenex.android.cep.myCoke.view.home.settings

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.MCUser
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.UserInfoV2
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartSyncFailureAlert
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.settings.editName.EditNameActivity
import com.sydenex.android.cep.myCoke.view.home.settings.editPhone.EditPhoneActivity
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartRepository
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Hosts the settings UI and routes the results of its dialogs, child activities and Azure
 * callbacks back into SettingsViewModel.
 */
class SettingsActivity : BaseActivity() {
    /**
     * Public and lateinit because the companion handlers read it through the activity. It is
     * assigned in onCreate before any observer or callback can run.
     */
    lateinit var viewModel : SettingsViewModel
    /**
     * Latest value of AddressRepository.currentOutlet. While it is null, onCartSyncState ignores
     * every sync state.
     */
    private var outlet: Outlet? = null
    /**
     * Set to true only when loadUserOrOutlet takes the cart-sync path, and cleared by
     * applyUserDetails and showCartSyncFailure. Cart sync results continue the logout flow only
     * while it is true.
     */
    private var needsUserRefresh = false
    /**
     * Both launchers are registered in onCreate, as registerForActivityResult requires before the
     * activity starts. Launching one before that would hit an uninitialized lateinit.
     */
    private lateinit var editActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var phoneNumbereditResultLauncher: ActivityResultLauncher<Intent>
    private val mediator = SettingsMediator()
    /**
     * Constant passed as the extra argument of the TO_CHANGE_PASSWORD navigation.
     */
    private val changePasswordEnabled = true
    /**
     * Kept so observeBiometricState can detach the previous observer. Only one logoutInProgress
     * observer, holding the latest userDetails, is active at a time.
     */
    private var logoutObserver: Observer<Boolean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("onCreate SettingsActivity")
        // Initialize the ViewModel
        val application = application
        val smallPartRepository = SmallPartRepository()
        val factory = SettingsViewModelFactory(smallPartRepository, application)
        // The factory supplies the SmallPartRepository and application. The provider scopes the
        // ViewModel to this activity, so it survives configuration changes.
        viewModel = ViewModelProvider(this, factory)[SettingsViewModel::class.java]
        setContent {
            // Keyed on Unit, so the initial fetch runs once when the composition starts, not on
            // every recomposition.
            LaunchedEffect(Unit) { viewModel.fetchUser(activity = this@SettingsActivity) }
            SettingScreen(
                onBackPress = { finish() },
                viewModel = viewModel,
                clickOnName = { editName() },
                phoneClick = { editPhone() },
                clickOnChangePwd = { requestChangePassword() },
                clickOnPushNotification =  { openNotificationSettings() },
                onBiometricClick = { toggleBiometric() },
                onDeleteClick = { showDeleteAccountDialog() }
            )
        }
        val azure = AzureManagerWrapper.getInstance()
        azure.initBiometricWithoutCallback(this)
        // This and the observers below are lifecycle-bound to the activity. They only deliver
        // while it is at least started and are removed on destroy.
        ShoppingCartSyncManager.syncStateData.observe(this) { state ->
            onCartSyncState(this, state)
        }
        AddressRepository.getInstance().currentOutlet.observe(this) { it ->
            onOutletChanged(this, it)
        }
        val errorEvent =  viewModel.errorEvent
        errorEvent.observe(this) { exception ->
            handleUserError(this, exception)
        }
        viewModel.biometricUiState.observe(this) { state ->
            onBiometricState(this, state)
        }
        viewModel.outletsAvailable.observe(this){outletsAvailable->
            onBiometricSwitchChanged(this, outletsAvailable)
        }

        // On RESULT_OK the returned names are written into the current mcUser object in place,
        // which does nothing if mcUser has no value. The full name is then rebuilt from the
        // settings_fullname resource, and the name and the unchanged phone are pushed to the
        // ViewModel.
        editActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // Handle the Intent
            if (result.resultCode == RESULT_OK) {
                // A missing extra becomes an empty string, so a result without data blanks the
                // stored name.
                viewModel.mcUser.value?.firstName = result.data?.extras?.getString("SETTINGS_EDIT_FIRST_NAME")?: ""
                viewModel.mcUser.value?.lastName = result.data?.extras?.getString("SETTINGS_EDIT_LAST_NAME")?: ""
                val fullName = getString(R.string.settings_fullname, viewModel.mcUser.value?.firstName, viewModel.mcUser.value?.lastName)
                viewModel.updateFullName(fullName)
                val number = viewModel.mcUser.value?.phoneNumber?: ""
                viewModel.updatePhone(number)
            } else {
                // Handle cases where the activity didn't set a result or ended another way
                LogUtil.i("Result not OK: ${result.resultCode}")
            }
        }
        // Same as the name launcher, except the returned phone number also overwrites the stored
        // one before the phone is pushed.
        phoneNumbereditResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.mcUser.value?.firstName = result.data?.extras?.getString("SETTINGS_EDIT_FIRST_NAME")?: ""
                viewModel.mcUser.value?.lastName = result.data?.extras?.getString("SETTINGS_EDIT_LAST_NAME")?: ""
                viewModel.mcUser.value?.phoneNumber = result.data?.extras?.getString("SETTINGS_EDIT_PHONE_NUMBER")
                    ?: ""
                val fullName = getString(R.string.settings_fullname, viewModel.mcUser.value?.firstName, viewModel.mcUser.value?.lastName)
                viewModel.updateFullName(fullName)
                val number = viewModel.mcUser.value?.phoneNumber?: ""
                viewModel.updatePhone(number)
            } else {
                LogUtil.i("Result not OK: ${result.resultCode}")
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The refetch is skipped while a load is in progress. Because onResume also runs right
        // after onCreate, this guard keeps it from overlapping the LaunchedEffect fetch.
        if (viewModel.loadingState.get().not()) viewModel.fetchUser(true, this)
    }

    //Deletion
    fun showDeleteAccountDialog(){
        // Confirm and cancel dialog; only action 2 starts the deletion.
        showAlertDialog(
            getString(R.string.delete_account_header_title),
            getString(R.string.delete_account_subheader),
            getString(R.string.delete_account),
            getString(R.string.cancel),
            true,
            false){
                action ->
            // action 2 confirms the deletion
            if(action == 2){
                // The state must be set before loadUserOrOutlet, because onActionStateChanged
                // reads it when logout finishes to open the deletion web view.
                viewModel.updateActionState(SettingsViewModel.ActionState.DeleteUser)
                loadUserOrOutlet()
            }
        }
    }
    /**
     * navigate reports whether the web view could be opened. On true the settings screen closes;
     * on false a missing-browser dialog is shown. A null activity does nothing.
     */
    fun openDeleteAccountWebView(activity: Activity?, user:MCUser){
        if(activity != null){
            if(SettingsMediator().navigate(activity,  "TO_MC_WEBVIEW",
                    getString(R.string.dsr_url),
                    getString(R.string.delete_account), 41, user )){
                finish()
            }else{
                showMissingBrowserError(
                    getString(R.string.browser_not_found_title),
                    getString(R.string.browser_not_found_message),
                    getString(R.string.ok)
                )
            }
        }
    }

    /**
     * A null exception is ignored. Otherwise the analytics error pairs the settings title with the
     * error type's string form.
     */
    private fun reportError(exception: FCException?){
        exception?.let{
            val analyticsError = AnalyticError(getString(R.string.settings_title), exception.errorType.toString())
            showAnalyticsError(analyticsError, exception, null)
        }

    }

    /**
     * Clears the refresh flag and the outlet, so later cart sync states are ignored until a new
     * outlet arrives. It then starts logout and attaches the observer that performs the follow-up
     * action for userDetails.
     */
    fun applyUserDetails(userDetails: MCUser) {
        needsUserRefresh = false
        outlet = null
        viewModel.logout(this)
        observeBiometricState(userDetails)
    }

    fun editName() {
        // Retrieve user info from the ViewModel
        val firstName = viewModel.mcUser.value?.firstName ?: ""
        val phone = viewModel.mcUser.value?.phoneNumber ?: ""
        val lastName = viewModel.mcUser.value?.lastName ?: ""

        // Prepare intent to start EditNameActivity
        val intent = Intent(this, EditNameActivity::class.java).apply {
            putExtra("FIRST_NAME", firstName)
            putExtra("LAST_NAME", lastName)
            putExtra("PHONE_NUMBER", phone)
        }

        // Launch EditNameActivity for result using the ActivityResultLauncher
        editActivityResultLauncher.launch(intent)
    }

    /**
     * Replaces any earlier logoutInProgress observer with one bound to userDetails. Each logout
     * flow then acts on the user it started with.
     */
    fun observeBiometricState(userDetails: MCUser) {
        logoutObserver?.let { viewModel.logoutInProgress.removeObserver(it) }
        val observer = Observer<Boolean> { enabled ->
            onActionStateChanged(this, userDetails, enabled)
        }
        logoutObserver = observer
        viewModel.logoutInProgress.observe(this, observer)
    }

    /**
     * For the default user type, logout starts at once with the current mcUser, or with an MCUser
     * built from a null UserInfoV2 when none is loaded. Otherwise the flag is raised and the cart
     * is synced first, and onCartSyncState continues the flow. If no outlet is known, nothing
     * further happens and the flag stays raised.
     */
    private fun loadUserOrOutlet() {
        val hasUser = AppUtility.hasDefaultUserType()
        if (hasUser) {
            viewModel.mcUser.value?.let { applyUserDetails(it) } ?: applyUserDetails(MCUser(null as UserInfoV2?))
        } else {
            needsUserRefresh = true
            outlet?.let { viewModel.syncVirtualCartBeforeLogout(it) }
        }
    }

    /**
     * View-based counterpart of requestChangePassword; its result goes to
     * onChangePasswordAuthResult.
     */
    fun clickOnChangePassword(view: View){
        val azure = AzureManagerWrapper.getInstance()
        val  resultMsg = getString(R.string.biometric_removal_change_password)
        azure.changePassword(this, resultMsg) { it ->
            onChangePasswordAuthResult(this, it)
        }
    }

    /**
     * View-based counterpart of editName, using the same launcher and extras.
     */
    fun clickOnName(view: View){
        // Retrieve user's first name, last name and phone from the ViewModel
        val firstName = viewModel.mcUser.value?.firstName ?: ""
        val phone = viewModel.mcUser.value?.phoneNumber ?: ""
        val lastName = viewModel.mcUser.value?.lastName ?: ""
        val intent = Intent(this, EditNameActivity::class.java).apply {
            putExtra("FIRST_NAME", firstName)
            putExtra("LAST_NAME", lastName)
            putExtra("PHONE_NUMBER", phone)
        }
        editActivityResultLauncher.launch(intent)
    }

    /**
     * View-based counterpart of editPhone, using the same launcher and extras.
     */
    fun clickOnPhone(view: View){

        // Retrieve user's first name, last name and phone from the ViewModel
        val firstName = viewModel.mcUser.value?.firstName ?: ""
        val lastName = viewModel.mcUser.value?.lastName ?: ""
        val phone = viewModel.mcUser.value?.phoneNumber ?: ""

        // Prepare intent to start EditPhoneActivity
        val intent = Intent(this, EditPhoneActivity::class.java).apply {
            putExtra("FIRST_NAME", firstName)
            putExtra("LAST_NAME", lastName)
            putExtra("PHONE_NUMBER", phone)
        }
        phoneNumbereditResultLauncher.launch(intent)
    }

    fun clickOnPushNotification(view: View){
        mediator.navigate(this, "TO_EDIT_NOTIFICATIONS")
    }

    /**
     * A null live value counts as disabled, so the request in that case is to enable biometrics.
     */
    fun toggleBiometric() {
        val enabled = viewModel.biometricEnabledLive.value == true
        viewModel.requestBiometricChange(enabled.not(), this)
    }

    fun openNotificationSettings() {
        mediator.navigate(this, "TO_EDIT_NOTIFICATIONS")
    }

    fun editPhone() {
        // Retrieve user's first name, last name and phone from the ViewModel
        val firstName = viewModel.mcUser.value?.firstName ?: ""
        val lastName = viewModel.mcUser.value?.lastName ?: ""
        val phone = viewModel.mcUser.value?.phoneNumber ?: ""
        // Prepare intent to start EditPhoneActivity
        val intent = Intent(this, EditPhoneActivity::class.java).apply {
            putExtra("FIRST_NAME", firstName)
            putExtra("LAST_NAME", lastName)
            putExtra("PHONE_NUMBER", phone)
        }
        // Use the ActivityResultLauncher to start the activity
        phoneNumbereditResultLauncher.launch(intent)
    }


    fun requestChangePassword() {
        val azure = AzureManagerWrapper.getInstance()
        val resultMsg = getString(R.string.biometric_removal_change_password)
        azure.changePassword(this, resultMsg,  callback = { it ->
            onPasswordChangeAuthResult(this, it)
        })
    }

    /**
     * Clearing the flag first keeps further sync states from reopening the alert while it is
     * shown.
     */
    private fun showCartSyncFailure() {
        needsUserRefresh = false
        CartSyncFailureAlert(this, AppPreferences.getInstance()).handleSyncFailure { action: Int ->
            onCartSyncFailureAction(action)
        }
    }

    /**
     * Action 2 reruns loadUserOrOutlet, which raises the flag again and retries the sync. Action 3
     * logs out without attaching a new follow-up observer. Any other value is ignored.
     */
    private fun onCartSyncFailureAction(action: Int) {
        // 2 retries the pending action, 3 logs out
        when (action) {
            2 -> loadUserOrOutlet()
            3 -> viewModel.logout(this)
        }
    }


    companion object {
        /**
         * Example: with an outlet set and needsUserRefresh true, Success continues logout with the
         * current user, or an empty MCUser when none is loaded, while Failure shows the retry
         * alert. When the flag is false, both are ignored, as are all other states.
         */
        fun onCartSyncState(activity: SettingsActivity, state: ShoppingCartSyncManager.SyncState) {
            if (activity.outlet == null) {
                return
            }
            when (state) {
                is ShoppingCartSyncManager.SyncState.Success -> {
                    if (activity.needsUserRefresh) {
                        val user = activity.viewModel.mcUser.value ?: MCUser(null as UserInfoV2?)
                        activity.applyUserDetails(user)
                    }
                }

                is ShoppingCartSyncManager.SyncState.Failure -> {
                    if (activity.needsUserRefresh) {
                        activity.showCartSyncFailure()
                    }

                }

                else -> {}
            }
        }
        /**
         * Only records the outlet; it does not act on the change.
         */
        fun onOutletChanged(activity: SettingsActivity, it: Outlet?) {
            activity.outlet = it
        }
        /**
         * Acts only when logoutInProgress emits false. Each branch resets the state to NoAction.
         * DeleteUser opens the deletion web view. DisableBiometric closes this screen and goes to
         * Azure sign-in. Every other state, including ChangePassword, takes the change-password
         * route.
         */
        fun onActionStateChanged(activity: SettingsActivity, userDetails: MCUser, enabled: Boolean) {
            if (!enabled) {
                when {
                    activity.viewModel.actionState.value is SettingsViewModel.ActionState.DeleteUser -> {
                        activity.openDeleteAccountWebView(activity, userDetails)
                        activity.viewModel.updateActionState(SettingsViewModel.ActionState.NoAction)
                    }
                    activity.viewModel.actionState.value is SettingsViewModel.ActionState.DisableBiometric -> {
                        activity.finish()
                        activity.mediator.navigate(activity, "TO_AZURE_SIGN_IN", true)
                        activity.viewModel.updateActionState(SettingsViewModel.ActionState.NoAction)
                    }
                    else -> {
                        activity.mediator.navigate(activity, "TO_CHANGE_PASSWORD", activity.changePasswordEnabled)
                        activity.viewModel.updateActionState(SettingsViewModel.ActionState.NoAction)
                    }
                }
            }
        }
        /**
         * Biometrics are refreshed whatever the outcome. Only a successful response records
         * ChangePassword and starts the logout flow that leads to the change-password route.
         */
        fun onChangePasswordAuthResult(activity: SettingsActivity, it: AuthResponse) {
            activity.viewModel.updateBiometrics()
            when (it.action) {
                AuthResponse.AuthAction.ACTION_SUCCESS -> {
                    activity.viewModel.updateActionState(SettingsViewModel.ActionState.ChangePassword)
                    activity.loadUserOrOutlet()
                }

                else -> {}
            }
        }
        /**
         * Same handling as onChangePasswordAuthResult, used by the Compose password action.
         */
        fun onPasswordChangeAuthResult(activity: SettingsActivity, it: AuthResponse) {
            activity.viewModel.updateBiometrics()
            when (it.action) {
                AuthResponse.AuthAction.ACTION_SUCCESS -> {
                    activity.viewModel.updateActionState(
                        SettingsViewModel.ActionState.ChangePassword
                    )
                    activity.loadUserOrOutlet()
                }

                else -> {}
            }
        }
        /**
         * The check status is true only for the default user type when outletsAvailable is false
         * or null. For example, default user type with true gives false, and a non-default user
         * always gives false.
         */
        fun onBiometricSwitchChanged(activity: SettingsActivity, outletsAvailable: Boolean?) {
            if(AppUtility.hasDefaultUserType() && outletsAvailable != true) activity.viewModel.setCheckStatus(true)
            else{
                activity.viewModel.setCheckStatus(false)
            }
        }
        /**
         * Called only from the Confirmation branch of onBiometricState, so the cast holds. Actions
         * 1 and 3 reset the biometric UI, action 2 runs the confirmed action, and other values do
         * nothing.
         */
        fun handleBiometricDialogAction(state: BiometricUIState, activity: SettingsActivity, action: Int) {
            // 1 and 3 dismiss the dialog, 2 confirms it
            if (action == 1 || action == 3) {
                activity.viewModel.resetBiometricUi()
                return
            }
            if (action == 2) {
                when ((state as BiometricUIState.Confirmation).action) {
                    SettingsViewModel.BiometricAction.REMOVAL_CONFIRMATION -> {
                        activity.viewModel.setBiometricSwitchStatus(false)
                    }

                    // Turns the switch off, then logs out of Azure. On success, onLogoutAuthResult
                    // sets DisableBiometric, and the logout flow ends in finish and sign-in.
                    SettingsViewModel.BiometricAction.LOGOUT_FIRST -> {
                        activity.viewModel.setBiometricSwitchStatus(false)
                        val azure = AzureManagerWrapper.getInstance()
                        azure.logoutWithCallback(activity) {
                            onLogoutAuthResult(activity, it)
                        }
                    }

                    SettingsViewModel.BiometricAction.ACTION_OPENING_SETTING -> {
                        activity.viewModel.setBiometricSwitchStatus(false)
                        // ACTION_BIOMETRIC_ENROLL exists only from API 30 (R), so older devices
                        // are sent to the general security settings instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            activity.startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
                        } else {
                            activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                        }
                    }
                }
            }
        }
        /**
         * A failed or cancelled logout leaves the action state unchanged and starts nothing.
         */
        fun onLogoutAuthResult(activity: SettingsActivity, it: AuthResponse) {
            when (it.action) {
                AuthResponse.AuthAction.ACTION_SUCCESS -> {
                    activity.viewModel.updateActionState(SettingsViewModel.ActionState.DisableBiometric)
                    activity.loadUserOrOutlet()
                }

                else -> {}
            }
        }

        /**
         * Status and Default need no UI. Info shows a single-button notice, and Confirmation shows
         * an OK and cancel dialog routed to handleBiometricDialogAction.
         */
        fun onBiometricState(activity: SettingsActivity, state: BiometricUIState) {
            when (state) {
                is BiometricUIState.Status -> {
                    // no-op
                }
                is BiometricUIState.Info -> {
                    AppUtility.showAzureAlertDialog(
                        activity,
                        activity.getString(R.string.biometric_login),
                        activity.getString(state.messageResID),
                        activity.getString(R.string.ok_text),
                        null,
                        false,
                        false
                    ) { action ->
                        if (action == 2) {
                            // Confirming the info notice always leaves the biometric switch off.
                            activity.viewModel.setBiometricSwitchStatus(false)
                        }
                    }
                }

                is BiometricUIState.Confirmation -> {
                    AppUtility.showAlertDialogFragment(
                        activity,
                        activity.getString(state.titleResID),
                        activity.getString(state.messageResID),
                        activity.getString(R.string.ok_text),
                        activity.getString(R.string.cancel),
                        false,
                        false
                    ) { action ->
                        handleBiometricDialogAction(state, activity, action)
                    }
                }

                BiometricUIState.Default -> {
                    // no-op
                }
            }
        }

        /**
         * A deactivated user type leaves for the deactivated screen. Any other error goes to
         * reportError, which ignores null.
         */
        fun handleUserError(activity: SettingsActivity, exception: FCException?) {
            if (exception?.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                BaseMediator().navigate(activity, "TO_DEACTIVATED_SCREEN", true)
            } else {
                activity.reportError(exception)
            }
        }
    }
}
