/*
 * Groups an alert's text fields, an Int icon flag, a list of highlight strings and three
 * NotificationButtonUiModel buttons into one immutable data class value with structural equality.
 */
package com.sydenex.android.cep.freestyle.model

data class FreestyleNotificationAlertDataModel(
    val state: String,
    val title: String,
    val description: String,
    val showIcon: Int,
    val highlightpoints: List<String>,
    val primaryButton: NotificationButtonUiModel,
    val SecondaryButton: NotificationButtonUiModel,
    val dontShowAgainButton: NotificationButtonUiModel
)
