/*
 * Holds a date, time and timezone as strings, each empty by default.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Source(
    val date: String = "",
    val time: String = "",
    val timezone: String = ""
)
