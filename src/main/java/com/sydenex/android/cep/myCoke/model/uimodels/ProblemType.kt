/*
 * Describes one selectable problem option, enabled by default, with an optional reason code.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class ProblemType(
    var label: String,
    var value: String,
    var id: String,
    val reasonCode: ReasonCode?,
    val isEnable: Boolean = true,
    val categoryFeature: String,
)
