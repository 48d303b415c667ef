/*
 * Reads and writes the biometric login state through the app preferences held by the wrapper
 * singleton. When no preferences object is available, reading yields false and writing does
 * nothing.
 */
package com.sydenex.android.cep.myCoke.view.home.settings.data

import com.sydenex.android.cep.base.provider.azure.AzureManagerWrapper

class SettingRepository {
    suspend fun isBiometricLoggedIn(): Boolean {
        return AzureManagerWrapper.getInstance().getAppPreferences()?.isBiometricLoggedIn() ?: false
    }
    suspend fun setBiometricEnabled(enabled: Boolean) {
        AzureManagerWrapper.getInstance().getAppPreferences()?.setKMSICheckedState(enabled)
        AzureManagerWrapper.getInstance().getAppPreferences()?.saveBiometricStatus(enabled) ?: false
    }
}
