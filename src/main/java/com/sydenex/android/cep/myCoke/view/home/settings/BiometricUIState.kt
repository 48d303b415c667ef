package com.sydenex.android.cep.myCoke.view.home.settings

/**
 * UI states for the BioMetric section
 */
sealed class BiometricUIState {
    /**
     * Info about biometric status:
     * messageResID - message text to display
     */
    class Info(val messageResID: Int) : BiometricUIState()

    /**
     * Default state
     */
    object Default : BiometricUIState()

    /**
     * Confirmation state (enable/disable biometric):
     * titleResID - title text to display
     * messageResID - message text to display
     * action - enable/disable biometric
     */
    class Confirmation(
        val titleResID: Int,
        val messageResID: Int,
        val action: SettingsViewModel.BiometricAction
    ) : BiometricUIState()

    /**
     * Status state
     */
    class Status : BiometricUIState()
}
