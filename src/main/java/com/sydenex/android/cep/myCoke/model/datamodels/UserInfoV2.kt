/*
 * Holds a user's profile and marketing opt-in as an immutable value; only the terms acceptance
 * date may be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class UserInfoV2(
        val phone: String,
        val lastName: String,
        val firstName: String,
        val email: String,
        val tncAcceptanceDate: String?,
        val marketingNotification: Boolean
)
