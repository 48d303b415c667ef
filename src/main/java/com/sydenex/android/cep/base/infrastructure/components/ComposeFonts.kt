package com.sydenex.android.cep.base.infrastructure.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.sydenex.android.cep.R

/**
 * The app's one type family (res/font/tccc_unitytext_*), picked by weight: Normal and lighter use
 * the regular file, Medium and SemiBold the medium file, Bold and heavier the bold file.
 */
val defaultFontFamily: FontFamily = FontFamily(
    Font(R.font.tccc_unitytext_regular, FontWeight.Normal),
    Font(R.font.tccc_unitytext_medium, FontWeight.Medium),
    Font(R.font.tccc_unitytext_medium, FontWeight.SemiBold),
    Font(R.font.tccc_unitytext_bold, FontWeight.Bold)
)

/** Call form of [defaultFontFamily]; callers use both forms. */
fun defaultFontFamily(): FontFamily = defaultFontFamily

@JvmName("defaultFontFamilyOf")
fun getDefaultFontFamily(): FontFamily = defaultFontFamily

fun appFontFamily(): FontFamily = defaultFontFamily

fun getFontFamily(): FontFamily = defaultFontFamily

fun fontFamily(): FontFamily = defaultFontFamily

fun bodyFontFamily(): FontFamily = defaultFontFamily

fun primaryFontFamily(): FontFamily = defaultFontFamily

fun headlineFontFamily(): FontFamily = defaultFontFamily

fun inputFontFamily(): FontFamily = defaultFontFamily

fun tabFontFamily(): FontFamily = defaultFontFamily

fun unityTextFontFamily(): FontFamily = defaultFontFamily

/** Titles are always drawn from the bold file, whatever weight the text asks for. */
@Composable
fun GetTitleFontFamily(): FontFamily = FontFamily(Font(R.font.tccc_unitytext_bold))
