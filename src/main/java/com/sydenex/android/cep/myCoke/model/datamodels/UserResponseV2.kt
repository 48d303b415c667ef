/*
 * Wraps a UserInfoV2 with a status and message; the phone and errors may be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class UserResponseV2(
        val userInfo: UserInfoV2,
        val status: String,
        val phone: String?,
        val message: String,
        val errors: String?
)
