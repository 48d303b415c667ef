/*
 * Holds an idpToken string and a name, both required and non-null.
 */
package com.sydenex.android.cep.myCoke.model

data class Login(
    val idpToken: String,
    val name: String
)
