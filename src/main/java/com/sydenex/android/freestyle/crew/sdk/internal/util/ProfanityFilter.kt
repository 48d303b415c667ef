package com.sydenex.android.freestyle.crew.sdk.internal.util

import android.content.Context

import com.sydenex.android.freestyle.crew.sdk.R
import com.sydenex.android.loggingsdk.util.LogUtil

import java.io.IOException

/**
 * Finds profanity in a text with two word lists from raw resources: plain words, matched against
 * each word of the text ignoring case, and regular expressions, searched for in the whole text
 * ignoring case.
 */
internal class ProfanityFilter(context: Context) {
    private val equalWords: Set<String> =
        readLines(context, R.raw.profanity_equals).map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()
    private val regexPatterns: List<Regex> =
        readLines(context, R.raw.profanity_regex).filter { it.isNotBlank() }.map { Regex(it.trim(), RegexOption.IGNORE_CASE) }

    fun isProfanity(text: String): Boolean {
        val words = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+"))
        return words.any { it in equalWords } || regexPatterns.any { it.containsMatchIn(text) }
    }

    private fun readLines(context: Context, resourceId: Int): List<String> = try {
        context.resources.openRawResource(resourceId).bufferedReader().use { it.readLines() }
    } catch (exception: IOException) {
        LogUtil.e(exception)
        emptyList()
    }
}
