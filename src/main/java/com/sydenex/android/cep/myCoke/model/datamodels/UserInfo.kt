/*
 * Holds success as a String, messages that may be null, and the User in userInfo.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class UserInfo(
    val success: String,
    val messages: String?,
    val userInfo: User
)
