/*
 * Rebuilds the dispenser details navigation arguments from a Bundle, reading five keys in a fixed
 * order and stopping at the first one that is missing or invalid. Every key must be present. The
 * dispenser, outlet UI state and product array must also be non-null, while the outlet value may
 * be null. Object values are read with the untyped Bundle.get and then cast, so a stored value of
 * another type throws ClassCastException. Because this is a data class, equality compares
 * productList by array reference, not by its contents.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import java.io.Serializable

/**
 * Class used for the dispenser details arguments
 */
@StabilityInferred(parameters = 0)
data class DispenserDetailsFragmentArgs(
    val freestyleDispenser: FreestyleDispenser,
    val freestyleOutlet: EquipmentOutletUiState,
    val singleDispenserInOutlet: Boolean,
    val productList: Array<Product>,
    val outlet: Outlet?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DispenserDetailsFragmentArgs {
            // Set before any read so that the app's own Parcelable values in the bundle are
            // unmarshalled with this class loader instead of the framework default.
            bundle.setClassLoader(DispenserDetailsFragmentArgs::class.java.classLoader)

            val dispenser: FreestyleDispenser
            if (bundle.containsKey("freestyleDispenser")) {
                // If FreestyleDispenser implements neither Parcelable nor Serializable, every call
                // throws here even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(FreestyleDispenser::class.java) ||
                    Serializable::class.java.isAssignableFrom(FreestyleDispenser::class.java)
                ) {
                    // A key that is present but holds null is rejected separately from a missing
                    // key, so the two cases give different IllegalArgumentException messages.
                    dispenser = bundle.get("freestyleDispenser") as FreestyleDispenser?
                        ?: throw IllegalArgumentException(
                            "Argument \"freestyleDispenser\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        FreestyleDispenser::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"freestyleDispenser\" is missing and does not have an android:defaultValue"
                )
            }

            val outletUiState: EquipmentOutletUiState
            if (bundle.containsKey("freestyleOutlet")) {
                if (Parcelable::class.java.isAssignableFrom(EquipmentOutletUiState::class.java) ||
                    Serializable::class.java.isAssignableFrom(EquipmentOutletUiState::class.java)
                ) {
                    outletUiState = bundle.get("freestyleOutlet") as EquipmentOutletUiState?
                        ?: throw IllegalArgumentException(
                            "Argument \"freestyleOutlet\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        EquipmentOutletUiState::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"freestyleOutlet\" is missing and does not have an android:defaultValue"
                )
            }

            val singleDispenserInOutlet: Boolean
            if (bundle.containsKey("singleDispenserInOutlet")) {
                // Only the key's presence is checked, because getBoolean falls back to false when
                // the stored value is not a Boolean.
                singleDispenserInOutlet = bundle.getBoolean("singleDispenserInOutlet")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"singleDispenserInOutlet\" is missing and does not have an android:defaultValue"
                )
            }

            val productList: Array<Product>
            if (bundle.containsKey("productList")) {
                // Each element is cast to Product, so an array holding any other Parcelable throws
                // ClassCastException. An empty array is accepted and gives an empty productList.
                productList = (bundle.getParcelableArray("productList")?.map {
                    it as Product
                }?.toTypedArray())
                    ?: throw IllegalArgumentException(
                        "Argument \"productList\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productList\" is missing and does not have an android:defaultValue"
                )
            }

            // Unlike the other object arguments, outlet is nullable: the key must exist, but a
            // stored null is passed through as is.
            val outlet: Outlet?
            if (bundle.containsKey("outlet")) {
                if (Parcelable::class.java.isAssignableFrom(Outlet::class.java) ||
                    Serializable::class.java.isAssignableFrom(Outlet::class.java)
                ) {
                    outlet = bundle.get("outlet") as Outlet?
                } else {
                    throw UnsupportedOperationException(
                        Outlet::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"outlet\" is missing and does not have an android:defaultValue"
                )
            }

            // The arguments are only built once all five reads have succeeded, in the same order
            // as the declared properties.
            return DispenserDetailsFragmentArgs(dispenser, outletUiState, singleDispenserInOutlet, productList, outlet)
        }
    }
}
