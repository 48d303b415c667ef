package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.AnnotatedString

/**
 * Pairs an optional annotated string with a start and an end offset.
 */
@StabilityInferred(parameters = 1)
data class AnnotatedStringData(
    val annotatedString: AnnotatedString?,
    val startOffSet: Int,
    val endOffSet: Int
) {
    /** The plain text, empty when there is no annotated string. */
    val text: String
        get() = annotatedString?.text ?: ""
}
