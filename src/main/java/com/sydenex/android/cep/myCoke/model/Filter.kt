/*
 * Pairs a key string with a value string; Parcelize generates the Parcelable reading and writing.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filter(
        val key: String,
        val value: String) : Parcelable
