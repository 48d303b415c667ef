/*
 * Holds one customer outlet's account, address, delivery and ordering flags as a Parcelable value
 * that Android components can pass to each other. It also derives display strings and
 * customer-class checks from those stored fields.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable
import com.sydenex.android.cep.myCoke.model.datamodels.FeatureFlag
import kotlinx.parcelize.Parcelize

@Parcelize
data class Outlet(
    val ids: OutletIds,
    val accountName: String,
    val streetAddress: String,
    val city: String,
    val state: String,
    val country: String,
    val zip: String,
    val isPrimary: Boolean,
    val poRequired: Boolean, // purchase order required for customer
    val bottler: String,
    val bottlerName: String,
    val parcelDelivery: Boolean, // delivery by parcel or not
    val storeNumber: String,
    val creditBlock: Boolean,
    val primaryPhone: String,
    val dsdActiveAccount: Boolean,
    val nonOrderingCustomer: Boolean,
    val migrationNeeded: Boolean,
    val customerClass: String,
    val bpNumber: String? = null,
    val featureFlags: List<FeatureFlag> = emptyList(),
    val customerPersona: List<String>? = null,
    val displayOutletNumber: String? = null,
) : Parcelable {

    /**
     * Joins the fields with ", " in street, city, state, zip, country order, so empty fields still
     * leave their separators.
     */
    val fullAddress: String
        get() = "$streetAddress, $city, $state, $zip, $country"

    val outletNameWithID: String
        get() {
            val displayNumber = ids.displayNumber
            // Reads ids.displayNumber, not displayOutletNumber. For example, "Cafe" with "0042"
            // gives "Cafe (0042)", and an empty number gives just "Cafe".
            return if (displayNumber.isNotEmpty()) "$accountName ($displayNumber)" else accountName
        }

    /**
     * Uses an exact string match, so "013" or " 13" does not count as class 13.
     */
    val isCustomerClass13: Boolean
        get() = customerClass == CUSTOMER_CLASS_13
    val isCustomerClass22: Boolean
        get() = customerClass == CUSTOMER_CLASS_22

    companion object {
        val CUSTOMER_CLASS_13 = "13"
        val CUSTOMER_CLASS_22 = "22"
    }
}
