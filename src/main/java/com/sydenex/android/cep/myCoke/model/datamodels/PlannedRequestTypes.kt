/*
 * Holds two deadline date strings alongside a list of RequestTypes.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class PlannedRequestTypes(
    val minDeadlineDaysDate: String,
    val maxDeadlineDaysDate: String,
    val requestTypes: List<RequestTypes>
)
