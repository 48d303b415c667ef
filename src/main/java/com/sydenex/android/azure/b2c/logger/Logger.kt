/*
 * Keeps an in-memory list of log lines, newest first and capped at MAX_LOG_SIZE. CustomLogListener
 * feeds it from the logging SDK, and after each change the list is pushed to one optional
 * UpdateLogsListener.
 */
package com.sydenex.android.azure.b2c.logger

import android.content.Context

import com.sydenex.android.loggingsdk.util.LogUtil

object Logger {
    private const val MAX_LOG_SIZE = 300
    private const val keyName = "android_azure_b2c_sdk"

    /**
     * Logs
     */
    val logs = arrayListOf<String>()

    /**
     * Holds a single listener; setting a new one replaces the previous one, and null detaches it.
     */
    private var updateLogsListener: UpdateLogsListener? = null

    fun setUpdateLogsListener(updateLogsListener: UpdateLogsListener?) {
        this.updateLogsListener = updateLogsListener
    }

    fun disableLogs(context: Context) {
        // No-op
    }

    fun initializeLogs(context: Context) {
        // No-op
    }

    fun clearLogs() {
        logs.clear()
        updateLogsListener?.updateLogs(logs)
    }

    class CustomLogListener : LogUtil.LogTrackingListener {
        override fun onLogMessage(log: String) {
            // Entries are newest first, so index MAX_LOG_SIZE - 1 (299) holds the oldest. With 300
            // entries, one is removed and one inserted, keeping the size at 300.
            if (logs.size == MAX_LOG_SIZE) { // drop the oldest log once the limit is reached
                logs.removeAt(MAX_LOG_SIZE - 1)
            }
            logs.add(0, log)

            if (updateLogsListener != null) {
                updateLogsListener?.updateLogs(logs)
            }
        }
    }

    interface UpdateLogsListener {
        fun updateLogs(logs: ArrayList<String>?)
    }
}
