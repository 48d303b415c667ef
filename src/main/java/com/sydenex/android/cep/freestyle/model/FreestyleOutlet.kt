/*
 * Holds one outlet's identity, contact and address as ten strings, built directly or from a
 * ListOutletsQuery.ListOutlet, and made Parcelable by the Parcelize plugin.
 */
package com.sydenex.android.cep.freestyle.model

import android.os.Parcelable
import com.sydenex.android.freestyle.crew.sdk.api.ListOutletsQuery
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreestyleOutlet(
    val id: String,
    val name: String,
    val customerName: String,
    val customerPhone: String,
    val streetAddress: String,
    val city: String,
    val state: String,
    val zip: String,
    val storeNumber: String,
    val country: String
) : Parcelable {
    /**
     * A null origin or any null field becomes an empty string, so every property stays non-null.
     */
    constructor(origin: ListOutletsQuery.ListOutlet?) : this(
        origin?.outletId() ?: "",
        origin?.outletName() ?: "",
        origin?.customerName() ?: "",
        origin?.customerPhone() ?: "",
        origin?.street() ?: "",
        origin?.city() ?: "",
        origin?.state() ?: "",
        origin?.zipCode() ?: "",
        origin?.storeNumber() ?: "",
        origin?.country() ?: ""
    )

    /**
     * An empty id gives the bare name; otherwise name "Main" with id "42" gives "Main (42)".
     */
    val outletNameWithID: String
        get() = if (id.isNotEmpty()) "$name ($id)" else name
}
