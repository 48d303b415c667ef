/*
 * Wraps an OAuthToken under JSON key body, beside an integer code from the same object.
 */
package com.sydenex.android.cep.myCoke.model

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class OAuthTokenParent(
    @SerializedName("body") val body: OAuthToken,
    @SerializedName("code") val code: Int
)
