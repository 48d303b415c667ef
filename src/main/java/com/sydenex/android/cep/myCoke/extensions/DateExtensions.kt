package com.sydenex.android.cep.myCoke.extensions

import com.sydenex.android.loggingsdk.util.LogUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Format a date with a [SimpleDateFormat]
 *
 * @param to The [SimpleDateFormat] to format by.
 *
 * @return The formatted date, or an empty string if the date is null or could not be formatted.
 */
fun Date?.formatDate(to: SimpleDateFormat): String {
    // A null date gives an empty string. No formatting is attempted.
    return this?.let {
        try {
            to.format(it)
        } catch (e: ParseException) {
            LogUtil.i("Failed to parse date: '$this'")
            LogUtil.i(e.message)

            ""
        }
    } ?: ""
}
