/*
 * Holds an outlet's identity, contact details and address as a Parcelable value, so it can travel
 * in Android bundles, and can be built directly from the shipping-outlet query result.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import query.GetOutletResponseQuery

@Parcelize
data class FreestyleOutlet(val id: String,
                           val name: String,
                           val customerName: String,
                           val customerPhone: String,
                           val streetAddress: String,
                           val city: String,
                           val state: String,
                           val zip: String,
                           val storeNumber: String) : Parcelable {

    /**
     * A null source, or any null field in it, becomes an empty string, so every property is
     * non-null.
     */
    constructor(source: GetOutletResponseQuery.ShipOutletAddress?): this(source?.id() ?: "", source?.name() ?: "",
            source?.contactName() ?: "", source?.phoneNumber() ?: "",
            source?.addressLine1() ?: "", source?.city() ?: "",
            source?.state() ?: "", source?.postalCode() ?: "",
            source?.freestyleStoreId() ?: "")

    val outletNameWithID: String get() {
        // For example, name "Main St" with id "42" gives "Main St (42)"; an empty id gives just
        // "Main St".
        return if (this.id.isNotEmpty()) {
            "$name ($id)"
        } else {
            name
        }
    }
}
