/*
 * Wraps one text string as a Parcelable, which Parcelize implements, so it can be placed in a
 * Bundle or Intent.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DispenserTroubleshootingItem(val text: String) : Parcelable
