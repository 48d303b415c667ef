/*
 * Holds one bundle entry: SKU, text, icon URL and colors, all as plain strings.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so all six fields are
 * written and read back.
 */
@Parcelize
data class BundleInformationItem(
    val bundleSKU: String,
    val text: String,
    val textColorHex: String,
    val backgroundColorHex: String,
    val iconUrl: String,
    val backgroundColorName: String
) : Parcelable
