/*
 * Builds the navigation actions that the freestyle screen hands to the Navigation component. The
 * companion factories return NavDirections objects whose actionId picks the destination and whose
 * arguments Bundle carries the typed values across. Each arguments getter builds a fresh Bundle on
 * every read. For each argument type it chooses putParcelable or putSerializable by a reflection
 * check at run time, and throws UnsupportedOperationException if the type implements neither.
 * equals, hashCode and toString are written by hand so that two actions holding the same values
 * compare equal, with the product array compared by content.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydenex.android.cep.R
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentUiState
import java.io.Serializable

class FreestyleFragmentDirections {

    companion object {
        @CheckResult
        fun actionToCreateDisplayName(): NavDirections = ActionOnlyNavDirections(R.id.actionEquipmentToCreateDisplayName)
        /**
         * Only wraps the five values; the Bundle is built later, each time the navigator reads
         * arguments.
         */
        @CheckResult
        fun actionToDispenserDetails(
            freestyleDispenser: FreestyleDispenser,
            freestyleOutlet: EquipmentOutletUiState,
            singleDispenserInOutlet: Boolean,
            productList: Array<Product>,
            outlet: Outlet?
        ): NavDirections = ActionEquipmentToDispenserDetails(
            freestyleDispenser,
            freestyleOutlet,
            singleDispenserInOutlet,
            productList, outlet
        )
    }

    /**
     * Its values are set after construction, since outlet and equipment are lateinit, so reading
     * arguments, hashCode or toString before both are assigned throws
     * UninitializedPropertyAccessException; actionId is mutable and starts at 0.
     */
    class ActionEquipmentToDetail(
    ) : NavDirections {
        lateinit var outlet: EquipmentOutletUiState
        lateinit var equipment: EquipmentUiState
        override var actionId: Int = 0

        override val arguments: Bundle
           get() {
                val result = Bundle()
                // The Parcelable check comes first, so a type implementing both interfaces is
                // stored with putParcelable, and whoever reads the Bundle must use the same keys
                // "outlet" and "equipment".
                if (Parcelable::class.java.isAssignableFrom(EquipmentOutletUiState::class.java)) {
                    result.putParcelable("outlet", this.outlet as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EquipmentOutletUiState::class.java)) {
                    result.putSerializable("outlet", this.outlet as Serializable)
                } else {
                    throw UnsupportedOperationException(EquipmentOutletUiState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(EquipmentUiState::class.java)) {
                    result.putParcelable("equipment", this.equipment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EquipmentUiState::class.java)) {
                    result.putSerializable("equipment", this.equipment as Serializable)
                } else {
                    throw UnsupportedOperationException(EquipmentUiState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionEquipmentToDetail

            if (outlet != other.outlet) return false
            if (equipment != other.equipment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = outlet.hashCode()
            result = 31 * result + equipment.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionEquipmentToDetail(outlet=$outlet, equipment=$equipment)"
        }
    }

    class ActionEquipmentToDispenserDetails(
        val freestyleDispenser: FreestyleDispenser,
        val freestyleOutlet: EquipmentOutletUiState,
        val singleDispenserInOutlet: Boolean,
        val productList: Array<Product>,
        val outlet: Outlet?
    ) : NavDirections {
        /**
         * Here the action id is fixed at construction, unlike ActionEquipmentToDetail, so this
         * object always points at the dispenser details destination.
         */
        override val actionId: Int = R.id.actionEquipmentToDispenserDetails

        override val arguments: Bundle
           get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FreestyleDispenser::class.java)) {
                    result.putParcelable("freestyleDispenser", this.freestyleDispenser as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FreestyleDispenser::class.java)) {
                    result.putSerializable("freestyleDispenser", this.freestyleDispenser as Serializable)
                } else {
                    throw UnsupportedOperationException(FreestyleDispenser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(EquipmentOutletUiState::class.java)) {
                    result.putParcelable("freestyleOutlet", this.freestyleOutlet as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EquipmentOutletUiState::class.java)) {
                    result.putSerializable("freestyleOutlet", this.freestyleOutlet as Serializable)
                } else {
                    throw UnsupportedOperationException(EquipmentOutletUiState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("singleDispenserInOutlet", this.singleDispenserInOutlet)
                // No reflection check is needed for productList because putParcelableArray only
                // accepts an array of Parcelable, so Product must already be Parcelable for this
                // line to compile.
                result.putParcelableArray("productList", this.productList)
                if (Parcelable::class.java.isAssignableFrom(Outlet::class.java)) {
                    // outlet may be null; the cast to a nullable Parcelable lets null through, so
                    // the key is stored with a null value rather than left out, and the branch is
                    // chosen from the Outlet class, never from the value.
                    result.putParcelable("outlet", this.outlet as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Outlet::class.java)) {
                    result.putSerializable("outlet", this.outlet as Serializable?)
                } else {
                    throw UnsupportedOperationException(Outlet::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionEquipmentToDispenserDetails

            if (freestyleDispenser != other.freestyleDispenser) return false
            if (freestyleOutlet != other.freestyleOutlet) return false
            if (singleDispenserInOutlet != other.singleDispenserInOutlet) return false
            // Arrays compared with != use identity, so contentEquals is needed to treat two
            // actions holding equal products in the same order as equal; hashCode matches this
            // with contentHashCode.
            if (!productList.contentEquals(other.productList)) return false
            if (outlet != other.outlet) return false

            return true
        }

        override fun hashCode(): Int {
            var result = freestyleDispenser.hashCode()
            result = 31 * result + freestyleOutlet.hashCode()
            result = 31 * result + singleDispenserInOutlet.hashCode()
            result = 31 * result + productList.contentHashCode()
            // A null outlet contributes 0 to the hash instead of throwing.
            result = 31 * result + (outlet?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // contentToString prints the products themselves rather than the array's type and
            // identity hash.
            return "ActionEquipmentToDispenserDetails(freestyleDispenser=$freestyleDispenser, freestyleOutlet=$freestyleOutlet, singleDispenserInOutlet=$singleDispenserInOutlet, " +
                    "productList=${productList.contentToString()}, outlet=$outlet)"
        }
    }
}
