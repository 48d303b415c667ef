/*
 * Holds one notification button's action code, label and days, all required strings.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class NotificationButton(
    val actionCode: String,
    val labelName: String,
    val days: String
)
