/*
 * Carries optional profile fields for a user update; any field not set stays null, and
 * marketingNotification stays false.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class GetUpdateUserRequestV2(
    val phone: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val tncAcceptanceDate: String? = null,
    val marketingNotification: Boolean = false
)
