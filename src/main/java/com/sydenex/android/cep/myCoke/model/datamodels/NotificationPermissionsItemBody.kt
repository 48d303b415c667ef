/*
 * Holds the state, title, description, highlight-point strings and NotificationButton list; every
 * field is required.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class NotificationPermissionsItemBody(
    val state: String,
    val title: String,
    val description: String,
    val highlightpoints: List<String>,
    val button: List<NotificationButton>
)
