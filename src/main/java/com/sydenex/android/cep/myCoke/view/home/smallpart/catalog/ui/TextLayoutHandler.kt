/*
 * Text-layout callback that records the laid-out line count and picks the label: multipleLabel
 * when the text runs past one line, singleLabel otherwise.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.catalog.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class TextLayoutHandler(
    private val multipleLabel: String,
    private val singleLabel: String,
    private val lineCountState: MutableState<Int>,
    private val labelState: MutableState<String>
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        onTextLayout(textLayoutResult)
    }

    private fun onTextLayout(textLayoutResult: TextLayoutResult) {
        lineCountState.value = textLayoutResult.lineCount
        // The check reads the count just written, so a layout of 2 lines selects multipleLabel and
        // 1 line selects singleLabel.
        if (lineCountState.value > 1) {
            labelState.value = multipleLabel
        } else {
            labelState.value = singleLabel
        }
    }
}
