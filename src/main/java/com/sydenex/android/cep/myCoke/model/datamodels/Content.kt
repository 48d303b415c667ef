/*
 * Wraps a list of NotificationPermissionsItemBody entries under a single body field.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class Content(
    val body: List<NotificationPermissionsItemBody>
)
