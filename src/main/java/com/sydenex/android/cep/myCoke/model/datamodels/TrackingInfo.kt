/*
 * Holds a mutable tracking code and URL, empty by default, writable to a Parcel.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingInfo(
    var trackingCode: String = "",
    var trackingUrl: String = ""
) : Parcelable
