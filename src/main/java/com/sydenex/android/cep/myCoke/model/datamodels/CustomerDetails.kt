/*
 * Wraps one UserInfo that is declared non-null and has no default.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class CustomerDetails(
    val userInfo: UserInfo
)
