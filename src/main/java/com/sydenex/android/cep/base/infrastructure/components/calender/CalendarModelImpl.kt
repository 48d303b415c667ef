/*
 * Implements CalendarModel on java.time, representing each day as the epoch milliseconds of its
 * midnight in UTC. Dates come from parsing, from the current day or from raw millis. Months are
 * built by toCalendarMonth, which also counts the cells that come before day 1, based on the
 * default locale's first week day. Formatting turns millis back into a UTC date before applying a
 * pattern, so any time of day is dropped.
 */
package com.sydenex.android.cep.base.infrastructure.components.calender

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.internal.StabilityInferred
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.chrono.Chronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.format.DecimalStyle
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

@RequiresApi(Build.VERSION_CODES.O)
@OptIn(ExperimentalMaterial3Api::class)
@StabilityInferred(parameters = 0)
internal class CalendarModelImpl : CalendarModel {

    companion object {
        /**
         * UTC, as per the definition of UTC midnight
         */
        val UTC_ZONE: ZoneId = ZoneId.of("UTC")

        /**
         * The given locale is used for both text and digits, the digits through DecimalStyle. An
         * invalid pattern makes ofPattern throw IllegalArgumentException.
         */
        fun formatUtcMillis(utcTimeMillis: Long, pattern: String, locale: Locale): String {
            val formatter = DateTimeFormatter.ofPattern(pattern, locale)
                .withDecimalStyle(DecimalStyle.of(locale))
            return Instant.ofEpochMilli(utcTimeMillis).atZone(UTC_ZONE).toLocalDate().format(formatter)
        }
    }

    // ISO day-of-week value (1 = Monday) of the default locale's first week day.
    override val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek.value

    override fun parseDate(date: String, pattern: String): CalendarDate? {
        // The formatter uses the default locale. Only parse failures return null; a bad pattern
        // throws from ofPattern, which sits outside the try.
        val formatter = DateTimeFormatter.ofPattern(pattern)
        try {
            val parsedDate = LocalDate.parse(date, formatter)
            return CalendarDate(
                parsedDate.year,
                parsedDate.month.value,
                parsedDate.dayOfMonth,
                parsedDate.atTime(LocalTime.MIDNIGHT).atZone(UTC_ZONE).toInstant()
                    .toEpochMilli()
            )
        } catch (ex: DateTimeParseException) {
            return null
        }
    }

    override fun today(): CalendarDate {
        // The day is taken in the system default time zone, but its millis are those of UTC
        // midnight on that same day.
        val today = LocalDate.now()
        return CalendarDate(
            today.year,
            today.monthValue,
            today.dayOfMonth,
            today.atTime(LocalTime.MIDNIGHT).atZone(UTC_ZONE).toInstant().toEpochMilli()
        )
    }

    override fun createMonth(year: Int, month: Int): CalendarMonth {
        // LocalDate.of throws DateTimeException when month is outside 1 to 12.
        val date = LocalDate.of(year, month, 1)
        return toCalendarMonth(date)
    }

    override fun dateFromMillis(timeInMillis: Long): CalendarDate {
        // Any time of day is dropped. An instant at 18:00 UTC maps to 00:00 UTC of the same day,
        // and that midnight, computed as epoch seconds times 1000, becomes utcTimeMillis.
        val date = Instant.ofEpochMilli(timeInMillis).atZone(UTC_ZONE).toLocalDate()
        return CalendarDate(
            date.year,
            date.monthValue,
            date.dayOfMonth,
            date.atStartOfDay().toEpochSecond(ZoneOffset.UTC).times(1000)
        )
    }

    override fun monthFromMillis(timeInMillis: Long): CalendarMonth {
        val date =
            Instant.ofEpochMilli(timeInMillis).atZone(UTC_ZONE).withDayOfMonth(1).toLocalDate()
        return toCalendarMonth(date)
    }

    override fun plusMonths(from: CalendarMonth, addedMonthsCount: Int): CalendarMonth {
        // A count of zero or less returns from unchanged, so this method never moves a month
        // backward. Because months start on day 1, plusMonths never has to clamp the day.
        if (addedMonthsCount <= 0) return from
        val date = from.toLocalDate().plusMonths(addedMonthsCount.toLong())
        return toCalendarMonth(date)
    }

    override fun monthOf(date: CalendarDate): CalendarMonth {
        // Only the year and month are used; dayOfMonth and the millis are ignored.
        val firstDayOfMonth = LocalDate.of(date.year, date.month, 1)
        return toCalendarMonth(firstDayOfMonth)
    }

    override fun formatMillis(
        utcTimeMillis: Long,
        pattern: String,
        locale: Locale
    ): String {
        return formatUtcMillis(utcTimeMillis, pattern, locale)
    }

    // Week day names are resolved once with the default Locale and cached for reuse.
    override val weekdayNames: List<Pair<String, String>> = Locale.getDefault().let { locale ->
        DayOfWeek.values().map { day ->
            Pair(
                day.getDisplayName(TextStyle.FULL, locale),
                day.getDisplayName(TextStyle.NARROW, locale)
            )
        }
    }

    /**
     * Provides a date input format based on the system configuration, which includes a date pattern and a
     * date placeholder string.
     *
     * @param locale A locale that's used when resolving a platform skeleton into a pattern.
     */
    override fun getInputFormat(locale: Locale): DateInputFormat {
        // Gets the SHORT-style date pattern for the locale's chronology, with no time part because
        // the time style is null.
        val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
            FormatStyle.SHORT,
            null,
            Chronology.ofLocale(locale),
            locale
        )
        return toDateInputFormat(pattern)
    }

    private fun toCalendarMonth(firstDayLocalDate: LocalDate): CalendarMonth {
        // Offset of the first day of the month from the start of the week.
        var daysFromStartOfWeekToFirstOfMonth = firstDayLocalDate.dayOfWeek.value - firstDayOfWeek
        // Wraps the difference into the range 0 to 6. With a Sunday week start (7) and a month
        // beginning on a Wednesday (3), 3 − 7 = −4, and adding 7 gives 3 leading cells. With a
        // Monday start (1), the same month has 2 leading cells.
        if (daysFromStartOfWeekToFirstOfMonth < 0) daysFromStartOfWeekToFirstOfMonth += 7

        val epochMillis = firstDayLocalDate
            .atTime(LocalTime.MIDNIGHT)
            .atZone(UTC_ZONE)
            .toInstant()
            .toEpochMilli()

        return CalendarMonth(
            firstDayLocalDate.year,
            firstDayLocalDate.monthValue,
            firstDayLocalDate.lengthOfMonth(),
            daysFromStartOfWeekToFirstOfMonth,
            epochMillis
        )
    }

    private fun CalendarMonth.toLocalDate(): LocalDate {
        // Recovers the month's first day from its UTC midnight millis.
        return Instant.ofEpochMilli(utcTimeMillis).atZone(UTC_ZONE).toLocalDate()
    }

    override fun toString(): String {
        return "CalendarModel"
    }
}
