/*
 * Mutable holder for a button's action code, label and days, all stored as strings.
 */
package com.sydenex.android.cep.freestyle.model

data class NotificationButtonUiModel(
    var actionCode: String,
    var labelName: String,
    var days: String
)
