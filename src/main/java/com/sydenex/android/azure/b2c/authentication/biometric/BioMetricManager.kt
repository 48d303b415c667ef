/*
 * Turns the result codes reported by a BioMetricHelper into alerts, preference updates and calls
 * back into the AzureManager sign-in flow. setup must run first: it keeps the activity weakly,
 * stores the AppPreferences and builds the helper with bioMetricCallback as its listener.
 * checkForBioMetricAuthentication then asks that helper to show a prompt. Each outcome ends in one
 * of three ways: a new B2C sign-in through performB2CLogin, the stored azureLoginResponse
 * forwarded by continueLoginPostBiometric, or a cancel AuthResponse sent to currentCallback. The
 * helper, context and preferences live on the single instance from getInstance, so a later setup
 * replaces them for all callers.
 */
package com.sydenex.android.azure.b2c.authentication.biometric

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity
import com.sydenex.android.azure.b2c.AzureManager
import com.sydenex.android.azure.b2c.R
import com.sydenex.android.azure.b2c.authentication.B2CConfiguration
import com.sydenex.android.azure.b2c.b2cauthentication.biometric.BioMetricAuthResult
import com.sydenex.android.azure.b2c.b2cauthentication.biometric.BioMetricHelper
import com.sydenex.android.azure.b2c.model.AuthResponse
import com.sydenex.android.azure.b2c.util.AppPreferences
import com.sydenex.android.azure.b2c.utils.B2CUtils
import java.lang.ref.WeakReference

/**
 * This class will have all the logic related to Biometric. This class will be a Singleton one hence
 * it is not kept as an Object
 */
class BioMetricManager {

    /**
     * Created by setup and cleared by resetBiometricHelper. While it is null,
     * checkForBioMetricAuthentication does nothing and showAlertOnBiometricLocked falls through to
     * its default text.
     */
    private var bioMetricHelper: BioMetricHelper? = null
        private set
    /**
     * Held weakly so the long-lived singleton does not keep the activity alive. Once the activity
     * is collected, every dialog branch is skipped, and so is the follow-up action tied to that
     * dialog.
     */
    private var context: WeakReference<Context?>? = null
    /**
     * Stays null until setup. In that case each isBiometricLoggedIn() == true test is false, so
     * the else branches run.
     */
    private var appPreference: AppPreferences? = null

    /**
     * setup
     * @param activity is reference of current activity which will be required to create under layer objects of fragment activity so that context should not leak
     */
    fun setup(activity: FragmentActivity, appPreference: AppPreferences, isCallbackRequired: Boolean = true) {
        this.context = WeakReference(activity)
        this.appPreference = appPreference
        // With isCallbackRequired false, the helper gets a no-op listener, so no result reaches
        // bioMetricCallback and none of its alerts or sign-in calls run.
        bioMetricHelper = if (isCallbackRequired) {
            BioMetricHelper(activity, appPreference, this::bioMetricCallback)
        } else {
            BioMetricHelper(activity, appPreference) { _ -> }
        }
    }

    /**
     * Handles the result code reported by the biometric helper
     */
    private fun bioMetricCallback(result: BioMetricAuthResult) {
        // Codes not listed here fall through with no action. The when compares the androidx
        // BiometricManager constant and the helper's own codes against the same resultCode.
        when (result.resultCode) {
            BioMetricHelper.REQUEST_CODE_BIOMETRIC_ENROLLED -> {
                // Dismissing the success alert forwards the login response that was already
                // stored.
                context?.get()?.let {
                    val title = it.getString(R.string.successfully_enrolled_title)
                    val message = it.getString(R.string.successfully_enrolled_message)
                    B2CUtils.showSimpleAlertWithSingleButton(
                        context = it,
                        title = title,
                        message = message,
                        buttonLabel = it.getString(R.string.ok_text)
                    ) { _, _ -> continueLoginPostBiometric() }
                }
            }

            // With no biometric enrolled on the device, the path depends on whether biometric
            // login was on. If it was, the saved biometric flag and KMSI checked state are cleared
            // and a sign-in starts. If it was not, the user is offered enrollment.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // this flow will be applicable when the device biometric is removed by the user manually from the settings
                if (appPreference?.isBiometricLoggedIn() == true) {
                    appPreference?.saveBiometricStatus(false)
                    appPreference?.setKMSICheckedState(false)
                    context?.get()?.let {
                        val title = it.getString(R.string.alert_biometric_enrollment_removed_title)
                        val message = it.getString(R.string.alert_biometric_enrollment_removed)
                        val continueWithoutBiometricButtonText = it.getString(R.string.ok_text)
                        B2CUtils.showSimpleAlertWithSingleButton(
                            context = it,
                            title = title,
                            message = message,
                            buttonLabel = continueWithoutBiometricButtonText
                        ) { _, _ ->
                            // continue with username/Password authentication for B2C
                            AzureManager.getInstance().apply {
                                // If AzureManager has no current activity, the sign-in is skipped
                                // and no callback is invoked.
                                getCurrentActivity()?.let {
                                    performB2CLogin(
                                        activity = it,
                                        enableLoginHint = false,
                                        policyResourceID = B2CConfiguration.signInSignUpPolicy,
                                        disableGoogle = isGoogleDisabled,
                                        isMsalAccountCheckRequired = true,
                                        isSignInNavigationRequired = isSignUpNavigationFlowRequired,
                                        callback = currentCallback
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // The two-button dialog with an enroll option appears only on API 28 and on
                    // API 30 or higher. For example, API 29 fails the second test and gets the
                    // single-button alert below, as does anything under 28.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
                        context?.get()?.let {
                            val title = it.getString(R.string.alert_biometric_enrollment_title)
                            val message = it.getString(R.string.alert_biometric_enrollment)
                            val enrollButtonText = it.getString(R.string.enroll)
                            val alreadyEnrolledButtonText = it.getString(R.string.cancel)
                            B2CUtils.showAlertWithTwoButtons(
                                context = it,
                                title = title,
                                message = message,
                                positiveButtonLabel = enrollButtonText,
                                negativeButtonLabel = alreadyEnrolledButtonText
                            ) { _, which ->
                                when (which) {
                                    DialogInterface.BUTTON_POSITIVE -> {
                                        // open the biometric setting page based on the SDK level
                                        val activity = AzureManager.getInstance().getCurrentActivity()
                                        // API 30 and up opens the generic biometric enroll screen,
                                        // and API 28 opens the fingerprint enroll screen. The
                                        // result comes back to the current activity under the
                                        // helper's REQUEST_CODE_BIOMETRIC_SETUP request code.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            activity?.startActivityForResult(
                                                Intent(Settings.ACTION_BIOMETRIC_ENROLL),
                                                BioMetricHelper.REQUEST_CODE_BIOMETRIC_SETUP
                                            )
                                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                            activity?.startActivityForResult(
                                                Intent(Settings.ACTION_SECURITY_SETTINGS),
                                                BioMetricHelper.REQUEST_CODE_BIOMETRIC_SETUP
                                            )
                                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                                            activity?.startActivityForResult(
                                                Intent(Settings.ACTION_FINGERPRINT_ENROLL),
                                                BioMetricHelper.REQUEST_CODE_BIOMETRIC_SETUP
                                            )
                                        }
                                    }
                                    else -> {
                                        // Declining enrollment skips it and hands over the stored
                                        // login response.
                                        continueLoginPostBiometric()
                                    }
                                }
                            }
                        }

                    } else {
                        // Only an informational alert is shown here, and dismissing it forwards
                        // the stored login response.
                        context?.get()?.let {
                            val title = it.getString(R.string.alert_biometric_enrollment_title)
                            val message = it.getString(R.string.alert_biometric_enrollment_below_android_9)
                            val buttonText = it.getString(R.string.ok_text)
                            B2CUtils.showSimpleAlertWithSingleButton(
                                context = it,
                                title = title,
                                message = message,
                                buttonLabel = buttonText
                            ) { _, _ ->
                                continueLoginPostBiometric()
                            }
                        }
                    }
                }
            }

            // Both lockout codes share one alert builder. It picks its text based on whether the
            // app has already been authenticated with biometrics.
            BioMetricHelper.ERROR_CODE_BIOMETRIC_LOCKED_TEMPORARY -> {
                showAlertOnBiometricLocked(result.resultCode)
            }

            BioMetricHelper.ERROR_CODE_BIOMETRIC_LOCKED_PERMANENTLY -> {
                showAlertOnBiometricLocked(result.resultCode)
            }

            // A successful biometric check is followed by a full B2C sign-in with the password
            // prompt forced. It uses the same policy, Google and navigation flags as the other
            // sign-ins here.
            BioMetricHelper.REQUEST_CODE_BIOMETRIC_AUTHENTICATED -> {
                // launch B2C with Password auth
                AzureManager.getInstance().apply {
                    getCurrentActivity()?.let {
                        // Only this path sets enableLoginHint (the forced password prompt) to true.
                        // The fallback sign-ins after result codes 11 and 500 pass false.
                        performB2CLogin(
                            activity = it,
                            enableLoginHint = true,// force password prompt is true, means full B2C authentication
                            policyResourceID = B2CConfiguration.signInSignUpPolicy,
                            disableGoogle = isGoogleDisabled,
                            isMsalAccountCheckRequired = true,
                            isSignInNavigationRequired = isSignUpNavigationFlowRequired,
                            callback = currentCallback
                        )
                    }
                }
            }

            BioMetricHelper.REQUEST_CODE_BIOMETRIC_ERROR -> {
                // Biometric errors are reported to the caller as a cancel and are not retried. The
                // other three constructor arguments are null.
                val errorResponse = AuthResponse(null, AuthResponse.AuthAction.ACTION_CANCEL, null, null)
                AzureManager.getInstance().currentCallback.invoke(errorResponse)  // invoking main callback with cancel Action
            }

            BioMetricHelper.REQUEST_CODE_BIOMETRIC_CANCEL -> {
                // Cancelling the prompt asks for confirmation only when biometric login was on.
                // Otherwise the stored login response is forwarded as is.
                if (appPreference?.isBiometricLoggedIn() == true) {
                    // Hide the loader if already shown
                    AzureManager.getInstance().azureLoader?.hide()
                    context?.get()?.let {
                        val title = it.getString(R.string.biometric_auth)
                        val message = it.getString(R.string.biometric_login_removal_confirmation)
                        val continueText = it.getString(R.string.continue_text)
                        val cancelText = it.getString(R.string.cancel)
                        B2CUtils.showAlertWithTwoButtons(
                            context = it,
                            title = title,
                            message = message,
                            positiveButtonLabel = continueText,
                            negativeButtonLabel = cancelText
                        ) { _, which ->
                            when (which) {
                                // Continue turns biometric login off and then starts a sign-in
                                // without the forced password prompt.
                                DialogInterface.BUTTON_POSITIVE -> {
                                    appPreference?.saveBiometricStatus(false)// removing the saved values for the biometric login
                                    appPreference?.setKMSICheckedState(false)
                                    // continue with username/Password authentication for B2C
                                    AzureManager.getInstance().apply {
                                        getCurrentActivity()?.let {
                                            performB2CLogin(
                                                activity = it,
                                                enableLoginHint = false,
                                                policyResourceID = B2CConfiguration.signInSignUpPolicy,
                                                disableGoogle = isGoogleDisabled,
                                                isMsalAccountCheckRequired = true,
                                                isSignInNavigationRequired = isSignUpNavigationFlowRequired,
                                                callback = currentCallback
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // Choosing cancel leaves the biometric setting unchanged and
                                    // reports a cancel to the caller.
                                    val errorResponse = AuthResponse(null, AuthResponse.AuthAction.ACTION_CANCEL, null, null)
                                    AzureManager.getInstance().currentCallback.invoke(errorResponse)  // invoking main callback with cancel Action
                                }
                            }
                        }
                    }
                } else {
                    continueLoginPostBiometric()
                }
            }
        }
    }

    /**
     * Function to provide callback data to respective project
     */
    private fun continueLoginPostBiometric() {
        // Nothing is sent when there is no stored response or it has no authenticationResult, so
        // the caller's callback is not invoked in that case.
        val result = AzureManager.getInstance().azureLoginResponse
        result?.let {
            if (it.authenticationResult != null) {
                AzureManager.getInstance().currentCallback.invoke(it)
            }
        }
    }

    private fun showAlertOnBiometricLocked(errorCode: Int) {
        context?.get()?.let {
            // These defaults are used when no branch below matches, which happens only when
            // bioMetricHelper is null: the generic error title with the connection timeout
            // message.
            var title = it.getString(R.string.biometric_error)
            var message = ""

            // There are four cases: a temporary or a permanent lock, each split by whether the app
            // has already been authenticated with biometrics. For example, a temporary lock before
            // that authentication picks the temporary lock title and message.
            if (errorCode == BioMetricHelper.ERROR_CODE_BIOMETRIC_LOCKED_TEMPORARY && bioMetricHelper != null && !bioMetricHelper!!.isAppAuthenticatedWithBioMetricAlready()) {
                title = it.getString(R.string.biometric_temporary_lock_title)
                message = it.getString(R.string.biometric_temporary_lock_message)
            } else if (errorCode == BioMetricHelper.ERROR_CODE_BIOMETRIC_LOCKED_TEMPORARY && bioMetricHelper != null && bioMetricHelper!!.isAppAuthenticatedWithBioMetricAlready()) {
                title = it.getString(R.string.biometric_temporary_lock_signin_title)
                message = it.getString(R.string.biometric_temporary_lock_signin_message)
            } else if (errorCode == BioMetricHelper.ERROR_CODE_BIOMETRIC_LOCKED_PERMANENTLY && bioMetricHelper != null && !bioMetricHelper!!.isAppAuthenticatedWithBioMetricAlready()) {
                title = it.getString(R.string.biometric_permanent_lock_title)
                message = it.getString(R.string.biometric_permanent_lock_message)
            } else if (errorCode == BioMetricHelper.ERROR_CODE_BIOMETRIC_LOCKED_PERMANENTLY && bioMetricHelper != null && bioMetricHelper!!.isAppAuthenticatedWithBioMetricAlready()) {
                title = it.getString(R.string.biometric_permanent_lock_signin_title)
                message = it.getString(R.string.biometric_permanent_lock_signin_message)
            } else {
                message = it.getString(R.string.connection_time_out)
            }

            val buttonText = it.getString(R.string.ok_text)
            B2CUtils.showSimpleAlertWithSingleButton(
                context = it,
                title = title,
                message = message,
                buttonLabel = buttonText
            ) { _, _ ->
                // only when the lock happened before the app was authenticated with biometric, continue to remaining flow.
                if ((errorCode == BioMetricHelper.ERROR_CODE_BIOMETRIC_LOCKED_TEMPORARY && bioMetricHelper != null && bioMetricHelper?.isAppAuthenticatedWithBioMetricAlready() == false) || (errorCode == BioMetricHelper.ERROR_CODE_BIOMETRIC_LOCKED_PERMANENTLY && bioMetricHelper != null && bioMetricHelper?.isAppAuthenticatedWithBioMetricAlready() == false)) {
                    // Forwarding the stored response lets the earlier login finish despite the
                    // lock. After a prior biometric authentication, or with no helper, dismissing
                    // the alert does nothing.
                    continueLoginPostBiometric()
                } else if (errorCode == BioMetricHelper.ERROR_CODE_BIOMETRIC_LOCKED_TEMPORARY && bioMetricHelper != null && bioMetricHelper?.isAppAuthenticatedWithBioMetricAlready() == true) {
                    // nothing further to do
                } else if (errorCode == BioMetricHelper.ERROR_CODE_BIOMETRIC_LOCKED_PERMANENTLY && bioMetricHelper != null && bioMetricHelper?.isAppAuthenticatedWithBioMetricAlready() == true) {
                    // nothing further to do
                }
            }
        }
    }

    /**
     * biometric authentication
     */
    fun checkForBioMetricAuthentication(message: String, context: Context) {
        // Does nothing until setup has built a helper, and a null result from preparePromptInfo
        // also means no prompt is shown. The outcome arrives later through bioMetricCallback when
        // setup enabled it.
        bioMetricHelper?.let {
            val title = context.getString(R.string.biometric_auth)
            val cancelText = context.getString(R.string.cancel)
            val promptInfo = it.preparePromptInfo(title, message, cancelText)
            promptInfo?.showBioMetricPrompt()
        }
    }

    /**
     * Returns the same helper instance the manager uses. It is null before setup or after
     * resetBiometricHelper.
     */
    fun getBiometricHelper(): BioMetricHelper? = bioMetricHelper

    fun resetBiometricHelper() {
        // After this, prompts and lock-specific alert text are unavailable until setup runs again.
        bioMetricHelper = null
    }

    fun getAppPreferences() {}

    companion object {
        @Volatile
        private var instance: BioMetricManager? = null

        /**
         * Double-checked locking: the volatile field is read without a lock. Only a miss takes the
         * lock and checks again, so two threads cannot both create an instance.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: BioMetricManager().also { instance = it }
        }
    }
}
