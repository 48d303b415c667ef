/*
 * Parcelable pair of an outlet's display and external identifiers.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OutletIds(
    val displayNumber: String,
    val external: String
) : Parcelable
