/*
 * Carries a user's name and contact details as non-null strings for display.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

import com.sydenex.android.cep.myCoke.model.MCUser

data class GetUser(
    val firstName : String,
    val lastName : String,
    val email : String,
    val phone : String
) {
    /**
     * A null user, or any null field, yields an empty string; emailAddress and phoneNumber map to
     * email and phone.
     */
    constructor(mcUser: MCUser?) : this(
        firstName = mcUser?.firstName.orEmpty(),
        lastName = mcUser?.lastName.orEmpty(),
        email = mcUser?.emailAddress.orEmpty(),
        phone = mcUser?.phoneNumber.orEmpty(),
    )
}
