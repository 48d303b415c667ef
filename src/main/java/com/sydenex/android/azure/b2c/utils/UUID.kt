/*
 * Hands out a session identifier from a single shared instance and reuses it for up to ten minutes
 * after it was saved. Age is measured from creation, because the fresh path does not re-save. With
 * a save at 0 ms, a call at 600000 ms keeps the same id, while a call at 600001 ms generates and
 * stores a new one. A missing or reset stored value also produces a new id.
 */
package com.sydenex.android.azure.b2c.utils

import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Locale

class UUID private constructor() {
    companion object {

        /**
         * 10 minutes to expire a UUID
         */
        private const val TIME_TO_EXPIRY = 600000
        private var uuid = UUID()

        @Synchronized
        fun getInstance(): UUID {
            return uuid
        }
    }

    fun getUUID(): String{
        val sessionUUID = SecureStore.sessionUUID
        LogUtil.i("sessionUUID :: $sessionUUID")

        val uuid: String

        if (sessionUUID == null) {
            // Random version 4 UUID, upper-cased so stored and returned ids share one letter case.
            uuid = java.util.UUID.randomUUID().toString().uppercase(Locale.getDefault())
            LogUtil.i("uuid :: $uuid")
            SecureStore.saveSessionUUID(uuid)
            LogUtil.i("session UUID saved")
        } else {
            val currentTime = System.currentTimeMillis()

            LogUtil.i("currentTime :: $currentTime")
            LogUtil.i("sessionUUID.getTime() :: ${sessionUUID.time.toString()}")
            if (currentTime - sessionUUID.time > TIME_TO_EXPIRY) {
                LogUtil.i("Too old expired")
                uuid = java.util.UUID.randomUUID().toString().uppercase(Locale.getDefault())
                LogUtil.i("New after expiry")
                SecureStore.saveSessionUUID(uuid)
            } else {
                LogUtil.i("Fresh currently keep using")
                uuid = sessionUUID.uuid
            }
        }
        LogUtil.i("uuid returned :: $uuid")
        return uuid
    }

    /**
     * The next getUUID call finds no stored session and generates a new id.
     */
    fun resetLastUUID() {
        SecureStore.resetSessionUUID()
    }
}
