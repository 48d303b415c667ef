package com.sydenex.android.cep.myCoke.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.core.text.HtmlCompat
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.loggingsdk.util.LogUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.fixFrenchEntities(): String {
    val languageCode = LocationManager.languageCode
    // Decodes HTML entities only for French text containing "&#39"; other strings pass through
    // unchanged.
    if (languageCode == "fr" && this.contains("&#39")) {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    }
    return this
}

fun String.blankIfNull(): String {
    // "null" in any letter case becomes an empty string.
    val lowercase = this.lowercase(Locale.getDefault())
    if (lowercase.equals("null")) {
        return ""
    } else {
        return this
    }
}

fun String.parseBoldTags(): AnnotatedString {
    var isBold = false
    return buildAnnotatedString {
        // Sections alternate plain and bold. For example, "a<b>b</b>c" gives plain "a", bold "b",
        // plain "c". Both tags toggle the style, so nesting is not tracked. Only plain sections go
        // through htmlToPlainText.
        split("<b>", "</b>").forEach { section ->
            if (isBold) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(section)
                }
            } else {
                append(AppUtility.htmlToPlainText(section))
            }
            isBold = !isBold
        }
    }
}

fun String.removeLeadingMinus(): String {
    // Any string that is empty or does not start with '-' yields "0.00".
    val value = "0.00"
    if (this.isNotEmpty() && this[0] == '-') {
        return this.removePrefix("-")
    } else {
        return value
    }
}

fun String.toHourSeparator(): String {
    // Replace the colon with an 'h' for fr-CA
    return if (LocationManager.languageCode + "_" + LocationManager.countryCode == "fr_CA") {
        this.replace(":", "h")
    } else {
        this
    }
}

/**
 * Replaces a decimal comma with a period for the fr_CA locale.
 */
fun String.toDecimalPoint(): String {
    // For example, "1,5" becomes "1.5"; every comma is replaced, not only the first.
    return if (LocationManager.languageCode + "_" + LocationManager.countryCode == "fr_CA" && this.contains(",")) {
        this.replace(",", ".")
    } else {
        this
    }
}

/**
 * Replaces a decimal period with a comma for the fr_CA locale.
 */
fun String.toDecimalComma(): String {
    return if (LocationManager.languageCode + "_" + LocationManager.countryCode == "fr_CA" && this.contains(
            ".",
        )
    ) {
        this.replace(".", ",")
    } else {
        this
    }
}

/**
 * Reformat a date string from one [SimpleDateFormat] to another.
 *
 * @param from : SimpleDateFormat for the input date string
 * @param to : SimpleDateFormat for output
 * @return date as string format according to [to], or an empty string if it could not be parsed
 */
fun String?.reformatDate(from: SimpleDateFormat, to: SimpleDateFormat): String {
    var reformattedstr: String = ""

    if (this != null) {
        try {
            // If parse returns null, the current date is formatted instead.
            reformattedstr = to.format(from.parse(this) ?: Date())
        } catch (e: ParseException) {
            LogUtil.i("Failed to parse date: '$this'")
            LogUtil.i(e.message)
        }
    }

    return reformattedstr
}
