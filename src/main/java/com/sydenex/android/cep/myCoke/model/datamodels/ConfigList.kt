/*
 * Parcelable name/value pair for configuration entries, with constants naming known entries and
 * two default values.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigList(val name: String, val value: String) : Parcelable {
    companion object {
        const val TIME_SPAN = "TimeSpan"
        const val TIME_INTERVAL = "TimeInterval"
        const val DEFAULT_START_TIME = "DefaultStartTime"
        const val DEFAULT_END_TIME = "DefaultEndTime"
        /**
         * Unlike the names above, this and the next constant are values, kept as four-digit
         * strings.
         */
        const val DEFAULT_TIME_SPAN = "0400"
        const val Default_TIME_INTERVAL = "0100"
        const val EST_CANCEL = "ESTCancel"
        const val EST_CHANGE = "ESTChange"
        const val DEFAULT_TIME_ZONE = "DefaultTimeZone"
    }
}
