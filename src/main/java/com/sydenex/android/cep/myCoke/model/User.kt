/*
 * Carries a user's name, id, email and idpToken, and navigateToOrder is true unless the caller
 * sets it.
 */
package com.sydenex.android.cep.myCoke.model

data class User(
        val displayName: String,
        val id: String,
        val email: String,
        val idpToken: String,
        val navigateToOrder: Boolean = true
)
