/*
 * Holds an optional icon, a name and an optional description list, with value equality over all
 * three fields. Lists compare element by element, in order.
 */
package com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BottomSheetSelectionModel(
    val icon: Int?,
    val name: String,
    val description: List<String>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetSelectionModel) return false

        if (icon != other.icon) return false
        if (name != other.name) return false
        if (description != other.description) return false

        return true
    }
    /**
     * A null icon hashes to 0: icon null, name "a" and no description give 31*(31*0+97)+0 = 3007.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "BottomSheetSelectionModel(icon=$icon, name=$name, description=$description)"
    }


}
