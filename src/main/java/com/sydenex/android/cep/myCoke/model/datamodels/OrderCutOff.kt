/*
 * Holds a cut-off time as local and UTC strings; every field has a default, so OrderCutOff() needs
 * no arguments.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class OrderCutOff(
    val datetime: String = "",
    val datetimeUTC: String = "",
    val source: Source = Source()
)
