/*
 * Rebuilds the two navigation arguments of EquipmentDetailFragment, the outlet and the equipment,
 * from a Bundle. fromBundle checks "outlet" first and then "equipment". Each key must be present,
 * hold a non-null value, and have a declared type that implements Parcelable or Serializable;
 * otherwise an exception is thrown.
 */
package com.sydenex.android.cep.thirsty.view.est

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState
import java.io.Serializable

/**
 * Args Class for Fragment [EquipmentDetailFragment]
 *
 * takes care of all keys and their type in Bundle, make sure that keys
 * do not change.
 *
 */

data class EquipmentDetailFragmentArgs(
    val outlet: EquipmentOutletUiState,
    val equipment: EquipmentUiState
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EquipmentDetailFragmentArgs {
            // Sets the class loader so that the parcelled or serialized values can be rebuilt with
            // this app's classes.
            bundle.classLoader = EquipmentDetailFragmentArgs::class.java.classLoader
            val __outlet: EquipmentOutletUiState?
            if (bundle.containsKey("outlet")) {

                // This checks the declared class, not the stored value, and the check runs before
                // anything is read from the bundle.
                if (!Parcelable::class.java.isAssignableFrom(EquipmentOutletUiState::class.java) &&
                    !Serializable::class.java.isAssignableFrom(EquipmentOutletUiState::class.java)
                ) {
                    throw UnsupportedOperationException(
                        EquipmentOutletUiState::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }


                // bundle.get returns Any?, so a value of another type would fail this cast with
                // ClassCastException.
                __outlet = bundle.get("outlet") as EquipmentOutletUiState?
                if (__outlet == null) {
                    // A key that is present but holds null gets its own message, separate from a
                    // missing key below.
                    throw IllegalArgumentException("Argument \"outlet\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"outlet\" is missing and does not have an android:defaultValue")
            }
            // Runs only after "outlet" has passed, so when both keys are missing the error names
            // "outlet".
            val __equipment: EquipmentUiState?
            if (bundle.containsKey("equipment")) {

                if (!Parcelable::class.java.isAssignableFrom(EquipmentUiState::class.java) &&
                    !Serializable::class.java.isAssignableFrom(EquipmentUiState::class.java)
                ) {
                    throw UnsupportedOperationException(
                        EquipmentUiState::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }


                __equipment = bundle.get("equipment") as EquipmentUiState?
                if (__equipment == null) {
                    throw IllegalArgumentException("Argument \"equipment\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"equipment\" is missing and does not have an android:defaultValue")
            }
            // Both values are proven non-null at this point, so they can be passed as non-null
            // properties.
            return EquipmentDetailFragmentArgs(__outlet, __equipment)
        }
    }

}
