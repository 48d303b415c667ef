/*
 * Wraps AndroidX BiometricPrompt so that its outcomes reach the single callback as
 * BioMetricAuthResult values. Callers chain preparePromptInfo and then showBioMetricPrompt. The
 * prompt opens only after canAuthenticate returns BIOMETRIC_SUCCESS; for the failure statuses it
 * lists, canAuthenticate reports the reason instead. Prompt callbacks map platform error codes to
 * the companion result codes. AppPreferences holds the shared state: a success sets the biometric
 * and KMSI flags, unclassified errors clear both, and the stored biometric flag decides whether a
 * success counts as enrolment or as a later login.
 */
package com.sydenex.android.azure.b2c.b2cauthentication.biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.sydenex.android.azure.b2c.R
import com.sydenex.android.azure.b2c.util.AppPreferences

class BioMetricHelper(
    private val activity: FragmentActivity,
    private val appPreferences: AppPreferences,
    private val callback: (BioMetricAuthResult) -> Unit
) {

    /**
     * Result codes that the prompt callbacks put in BioMetricAuthResult.resultCode.
     * canAuthenticate instead passes BiometricManager status codes through unchanged, and a failed
     * attempt reports -1.
     */
    companion object {
        const val REQUEST_CODE_BIOMETRIC_SETUP = 100
        const val REQUEST_CODE_BIOMETRIC_ENROLLED = 200
        const val REQUEST_CODE_BIOMETRIC_AUTHENTICATED = 300
        const val REQUEST_CODE_BIOMETRIC_ERROR = 400
        const val REQUEST_CODE_BIOMETRIC_CANCEL = 500
        const val ERROR_CODE_BIOMETRIC_LOCKED_TEMPORARY = 600
        const val ERROR_CODE_BIOMETRIC_LOCKED_PERMANENTLY = 700
    }

    /**
     * Null until preparePromptInfo runs; showBioMetricPrompt does nothing while it is null.
     */
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    private val biometricManager = BiometricManager.from(activity)
    private
    /**
     * Created with the helper, so one prompt instance and one callback object serve every
     * authenticate call, and results are delivered on the activity's main executor.
     */
    val bioMetricPrompt = BiometricPrompt(
        activity,
        ContextCompat.getMainExecutor(activity),
        object : BiometricPrompt.AuthenticationCallback() {
            // Maps each error code to a result code; only the else branch changes stored
            // preferences.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                when (errorCode) {
                    BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
                    BiometricPrompt.ERROR_CANCELED,
                    BiometricPrompt.ERROR_LOCKOUT -> {
                        // Temporary failures, including the short lockout after too many failed attempts.
                        callback.invoke(
                            BioMetricAuthResult(
                                resultCode = ERROR_CODE_BIOMETRIC_LOCKED_TEMPORARY,
                                errString as String,
                                null
                            )
                        )
                        super.onAuthenticationError(errorCode, errString)
                    }

                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                        callback.invoke(
                            BioMetricAuthResult(
                                resultCode = ERROR_CODE_BIOMETRIC_LOCKED_PERMANENTLY,
                                errString as String,
                                null
                            )
                        )
                        super.onAuthenticationError(errorCode, errString)
                    }

                    BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        // Dismissed by the user, also through the negative button.
                        callback.invoke(
                            BioMetricAuthResult(
                                resultCode = REQUEST_CODE_BIOMETRIC_CANCEL,
                                errString as String,
                                null
                            )

                        )
                        super.onAuthenticationError(errorCode, errString)
                    }

                    // Vendor errors report REQUEST_CODE_BIOMETRIC_ERROR but, unlike the else
                    // branch, keep the stored biometric and KMSI flags.
                    BiometricPrompt.ERROR_VENDOR -> {
                        callback.invoke(
                            BioMetricAuthResult(
                                resultCode = REQUEST_CODE_BIOMETRIC_ERROR,
                                errString as String,
                                null
                            )
                        )
                        super.onAuthenticationError(errorCode, errString)
                    }

                    else -> {
                        // Any other error turns biometric login off.
                        appPreferences.saveBiometricStatus(false)
                        // Clearing the biometric flag means the next success is reported as
                        // REQUEST_CODE_BIOMETRIC_ENROLLED again.
                        appPreferences.setKMSICheckedState(false)
                        callback.invoke(
                            BioMetricAuthResult(
                                resultCode = REQUEST_CODE_BIOMETRIC_ERROR,
                                errString as String,
                                null
                            )
                        )
                        super.onAuthenticationError(errorCode, errString)
                    }
                }
            }

            // Called for an attempt that was not recognised; it reports -1 with a string resource
            // message and leaves preferences unchanged.
            override fun onAuthenticationFailed() {
                callback.invoke(
                    BioMetricAuthResult(
                        resultCode = -1,
                        activity.getString(R.string.biometric_auth_failed),
                        null
                    )
                )
                super.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // Read before the flags are saved below. On the first success the stored flag is
                // false, which gives ENROLLED with the enrolled message; the save then makes every
                // later success AUTHENTICATED until an else-branch error clears the flag.
                val requestCode: Int = if (isAppAuthenticatedWithBioMetricAlready()) {
                    REQUEST_CODE_BIOMETRIC_AUTHENTICATED
                } else {
                    REQUEST_CODE_BIOMETRIC_ENROLLED
                }

                val message = if (requestCode == REQUEST_CODE_BIOMETRIC_AUTHENTICATED)
                    activity.getString(R.string.biometric_auth_success)
                else
                    activity.getString(R.string.biometric_enrolled_success_to_app)

                // The callback runs before the preferences are written, so code inside it that
                // calls isAppAuthenticatedWithBioMetricAlready still sees the old value.
                callback.invoke(
                    BioMetricAuthResult(
                        requestCode,
                        message,
                        result
                    )
                )
                appPreferences.saveBiometricStatus(true)
                appPreferences.setKMSICheckedState(true)
                super.onAuthenticationSucceeded(result)
            }
        }
    )

    /**
     * Asks BiometricManager whether strong or weak biometrics can be used and returns that status.
     * For the six failure statuses listed it also sends a result with that status as resultCode;
     * BIOMETRIC_SUCCESS and any unlisted status return without a callback.
     */
    fun canAuthenticate(): Int {
        val resultStatus = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG or
                BiometricManager.Authenticators.BIOMETRIC_WEAK
        )
        when (resultStatus) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> callback.invoke(
                BioMetricAuthResult(
                    resultStatus,
                    activity.getString(R.string.biometric_not_enrolled),
                    null
                )
            )
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> callback.invoke(
                BioMetricAuthResult(
                    resultStatus,
                    activity.getString(R.string.biometric_hardware_not_found),
                    null
                )
            )
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> callback.invoke(
                BioMetricAuthResult(
                    resultStatus,
                    activity.getString(R.string.biometric_hardware_un_available),
                    null
                )
            )
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> callback.invoke(
                BioMetricAuthResult(
                    resultStatus,
                    "Biometric security update required",
                    null
                )
            )
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> callback.invoke(
                BioMetricAuthResult(
                    resultStatus,
                    "Biometric status unknown",
                    null
                )
            )
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> callback.invoke(
                BioMetricAuthResult(
                    resultStatus,
                    "Biometric unsupported",
                    null
                )
            )
        }
        return resultStatus
    }

    /**
     * Reads the stored flag, which onAuthenticationSucceeded sets to true and the else error
     * branch sets to false.
     */
    fun isAppAuthenticatedWithBioMetricAlready() =
        appPreferences.isBiometricLoggedIn()

    /**
     * Builds and stores the prompt configuration and returns this so showBioMetricPrompt can be
     * chained. navigationTitle labels the negative button, and pressing that button arrives as
     * REQUEST_CODE_BIOMETRIC_CANCEL.
     */
    fun preparePromptInfo(
        title: String,
        subTitle: String,
        navigationTitle: String
    ): BioMetricHelper {
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subTitle)
            .setNegativeButtonText(navigationTitle)
            .build()
        return this
    }

    /**
     * Opens the prompt only if preparePromptInfo was called and the device can authenticate.
     * Because the check short-circuits, a null promptInfo reports nothing, while a device failure
     * is reported through canAuthenticate.
     */
    fun showBioMetricPrompt() {
        if (promptInfo != null && canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            bioMetricPrompt.authenticate(promptInfo!!)
        }
    }
}
