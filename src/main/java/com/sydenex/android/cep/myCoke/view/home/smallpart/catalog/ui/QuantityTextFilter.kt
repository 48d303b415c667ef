package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.ui.text.TextRange

import b3.i0_2

import k1.k1_2

/**
 * Filter and validate text input for quantity field.
 *
 * Removes non-digits and leading zeros and enforces the maximum length constraint.
 *
 * @param maxLength Maximum allowed digit count
 * @param textState The mutable state for text field
 * @param activity The SmallPartActivity instance
 * @param hasQuantity State to update if quantity exists
 * @param hasMultiple State to update if multiple quantity
 * @param plusEnabled State to enable/disable plus button
 */
internal class QuantityTextFilter(
    private val maxLength: Int,
    private val textState: k1_2<i0_2>,
    private val activity: SmallPartActivity,
    private val hasQuantity: k1_2<Boolean>,
    private val hasMultiple: k1_2<Boolean>,
    private val plusEnabled: k1_2<Boolean>
):(i0_2) -> Unit {
    override fun invoke(newText: i0_2) {
        // Extract only digits
        val digits = buildString {
            for (ch in newText.h()) if (ch.isDigit()) append(ch)
        }

        // Remove leading zeros
        var clean = digits
        // Every leading zero is stripped, so "007" becomes "7" and "000" becomes an empty string.
        while (clean.startsWith("0")) clean = clean.substring(1)


        if (clean.length <= maxLength) {
            // Apply validated text
            textState.value = i0_2.d(newText, clean, 0L, null, 6, null)
            val q = activity.parseQuantity(textState.value)
            // The flags are read back from the stored text rather than from clean, so both
            // branches parse the same way. Plus turns off at 999 or more.
            hasQuantity.value = q > 0
            hasMultiple.value = q > 1
            plusEnabled.value = q < 999
        } else {
            // Overlong input keeps the first maxLength digits and puts the cursor after them. With
            // maxLength 3, "12345" becomes "123" with the cursor at 3.
            val trimmed = clean.substring(0, maxLength)
            textState.value = i0_2.d(newText, trimmed, (maxLength.toLong() shl 32) or maxLength.toLong(), null, 4, null)
            val q = activity.parseQuantity(textState.value)
            hasQuantity.value = q > 0
            hasMultiple.value = q > 1
            plusEnabled.value = q < 999
        }
    }
}
