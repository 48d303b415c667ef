/*
 * Describes one styled segment of annotated text: its weight, color and decoration, plus an
 * optional tag, annotation and click handler, which takes a string annotation range.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

data class SpannableStringData(
    val text: String,
    val tag: String? = null,
    val annotation: String? = null,
    val fontWeight: FontWeight = FontWeight.Normal,
    val textColor: Color = Color.Black,
    val textDecoration: TextDecoration = TextDecoration.None,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
)
