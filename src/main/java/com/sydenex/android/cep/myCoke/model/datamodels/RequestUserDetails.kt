/*
 * Carries a user's first and last name, either of which may be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class RequestUserDetails(val firstName: String?, val lastName: String?)
