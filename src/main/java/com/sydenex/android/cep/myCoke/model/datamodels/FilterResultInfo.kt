/*
 * A single key and value pair, both non-null strings.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class FilterResultInfo(
    val key: String,
    val value: String
)
