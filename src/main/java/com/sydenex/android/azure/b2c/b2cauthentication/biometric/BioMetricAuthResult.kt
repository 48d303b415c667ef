/*
 * Bundles one biometric outcome: a status code, a readable message and an optional prompt
 * authentication result.
 */
package com.sydenex.android.azure.b2c.b2cauthentication.biometric

import androidx.biometric.BiometricPrompt

data class BioMetricAuthResult(
    val resultCode: Int,
    val message: String,
    val authenticationResult: BiometricPrompt.AuthenticationResult?
)
