/*
 * Holds a user lookup result: a contact, a record list, a total size and a completion flag.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class GetUserResult(

	val usrContact: UserContact?,

	val totalSize: Int?,

	val done: Boolean,

	val records: List<UserRecord?>?
)
