/*
 * Holds another user's name, email and phone as non-null strings, filled from an optional MCUser
 * through the secondary constructor.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.model.MCUser

data class OtherUser(
    var firstName:String = "",
    var lastName:String = "",
    var email:String = "",
    var phone:String = "") {

    /**
     * A null user or null field becomes an empty string, and the phone number is first passed
     * through AppUtility.keepDigitsOnly.
     */
    constructor(mcUser: MCUser?) : this(
        firstName = mcUser?.firstName ?: "",
        lastName = mcUser?.lastName ?: "",
        email = mcUser?.emailAddress ?: "",
        phone = AppUtility.keepDigitsOnly(mcUser?.phoneNumber ?: "")
    )
}
