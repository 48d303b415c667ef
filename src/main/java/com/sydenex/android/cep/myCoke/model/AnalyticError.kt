/*
 * Pairs a required error type with a required error code, both non-null strings.
 */
package com.sydenex.android.cep.myCoke.model

data class AnalyticError(
    val errorType: String,
    val errorCode: String
)
