package com.sydenex.android.freestyle.crew.sdk.internal.util

import com.sydenex.android.applicationflow.ApplicationFlowManager

/**
 * Records the SDK's steps in the application flow log: calls from the app into the SDK, answers
 * back to the app, steps inside the SDK and answers of the notification service.
 */
internal object AppFlow {
    private const val APP = "App"
    private const val SDK = "FreestyleCrewSDK"
    private const val NOTIFICATION = "NotificationService"

    fun fromAppToSDK(message: String) = ApplicationFlowManager.addMessage(APP, SDK, message, false)

    fun fromSDKToApp(message: String) = ApplicationFlowManager.addMessage(SDK, APP, message, true)

    fun fromSDKToSDK(message: String) = ApplicationFlowManager.addMessage(SDK, SDK, message, false)

    fun fromNotificationToSDK(message: String) = ApplicationFlowManager.addMessage(NOTIFICATION, SDK, message, true)
}
