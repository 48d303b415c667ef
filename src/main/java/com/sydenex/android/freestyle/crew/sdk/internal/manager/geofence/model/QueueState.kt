/*
 * Parcelable two-state flag for a queue: sending or stopped.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal enum class QueueState : Parcelable {
    Sending,
    Stopped
}
