/*
 * Holds one contact's names, phone, email, accountId and sfid as non-null Strings, plus the
 * Boolean preventContactEdit flag.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class UserContact (
    val preventContactEdit: Boolean,
    val accountId: String,
    val phone: String,
    val lastName: String,
    val firstName: String,
    val email: String,
    val sfid: String
)
