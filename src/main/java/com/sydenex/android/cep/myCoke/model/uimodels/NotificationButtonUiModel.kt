/*
 * Holds a button's action code, label and days as mutable strings.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

data class NotificationButtonUiModel(
    var actionCode: String,
    var labelName: String,
    var days: String
)
