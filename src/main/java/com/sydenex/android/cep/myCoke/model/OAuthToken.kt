/*
 * Maps an OAuth token JSON object through Gson's SerializedName keys; every field is nullable, so
 * absent keys read as null.
 */
package com.sydenex.android.cep.myCoke.model

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

/**
 * Expiry values stay raw Longs with no unit conversion.
 */
@StabilityInferred(parameters = 1)
data class OAuthToken(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("refresh_token_expires_in") val refreshExpiresIn: Long?
)
