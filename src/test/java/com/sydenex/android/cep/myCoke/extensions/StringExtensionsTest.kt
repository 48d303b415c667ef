/*
 * Checks string extensions whose output depends on the default Locale, along with helpers for
 * amounts, null placeholders and dates. Each test sets the default locale before its assertions.
 * The @After hook restores the captured device locale so a later test does not inherit the change.
 */
package com.sydenex.android.cep.myCoke.extensions

import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The text rules the screens format prices, amounts, dates and server text with. */
@RunWith(RobolectricTestRunner::class)
class StringExtensionsTest {
    /**
     * JUnit creates a fresh instance for each test, so this captures the default locale before
     * that test's body changes it.
     */
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun frenchCanadaGetsDecimalCommasHourSeparatorsAndDecodedQuotesOthersKeepTheText() {
        // Under Canadian French, the decimal point becomes a comma, the colon in a time becomes an
        // h, and the HTML apostrophe entity becomes a plain quote.
        Locale.setDefault(Locale.CANADA_FRENCH)
        assertEquals("1 234,50", "1 234.50".toDecimalComma())
        assertEquals("1234.50", "1234,50".toDecimalPoint())
        assertEquals("10h30", "10:30".toHourSeparator())
        assertEquals("L'eau", "L&#39;eau".fixFrenchEntities())
        // Under US English, each of the same four calls returns its input unchanged.
        Locale.setDefault(Locale.US)
        assertEquals("12.50", "12.50".toDecimalComma())
        assertEquals("12,50", "12,50".toDecimalPoint())
        assertEquals("10:30", "10:30".toHourSeparator())
        assertEquals("L&#39;eau", "L&#39;eau".fixFrenchEntities())
    }

    @Test
    fun amountsAndPlaceholders() {
        // a discount comes from the server as a negative amount; anything else is no discount
        assertEquals("5.00", "-5.00".removeLeadingMinus())
        // A positive amount and an empty string both come back as zero with two decimals.
        assertEquals("0.00", "5.00".removeLeadingMinus())
        assertEquals("0.00", "".removeLeadingMinus())
        // Only the whole word null, in any letter case, is emptied; text that merely starts with
        // Null is kept.
        assertEquals("", "NuLL".blankIfNull())
        assertEquals("Null Street", "Null Street".blankIfNull())
    }

    @Test
    fun datesAreReformattedAndUnreadableOrMissingOnesGiveEmptyText() {
        val iso = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val shown = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        assertEquals("03/07/2025", "2025-03-07".reformatDate(iso, shown))
        // Text that does not fit the input pattern and a null receiver both give empty text rather
        // than throwing.
        assertEquals("", "07.03.2025".reformatDate(iso, shown))
        assertEquals("", (null as String?).reformatDate(iso, shown))
        assertEquals("03/07/2025", iso.parse("2025-03-07").formatDate(shown))
        assertEquals("", null.formatDate(shown))
    }
}
