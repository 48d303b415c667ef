/*
 * Holds a user's first and last name, both as non-null Strings.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class User (
    val firstName: String,
    val lastName: String
)
