/*
 * Carries an alert's state, texts, an integer icon value, highlight strings and three buttons,
 * each a NotificationButtonUiModel.
 */
package com.sydenex.android.cep.myCoke.model.uimodels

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
