package com.sydenex.android.freestyle.crew.sdk.internal.util

import android.content.Context

import com.sydenex.android.applicationflow.ApplicationFlowManager
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Turns the SDK's logging on (with an optional listener that receives each log line) and off.
 */
internal object Logger {
    private const val TAG = "FreestyleCrewSDK"

    fun initializeLogging(context: Context, logTrackingListener: LogUtil.LogTrackingListener?) {
        LogUtil.init(TAG, context, logTrackingListener, LogUtil.BuildMode.DEBUG, LogUtil.LogType.DEBUG)
    }

    fun disableLogs(context: Context) {
        LogUtil.init(TAG, context, null, LogUtil.BuildMode.PRODUCTION, LogUtil.LogType.NO_LOGS)
        ApplicationFlowManager.disableAppFlowLogs()
    }
}
