/*
 * Exposes the shared openMobileNavigation action to the equipment screen; the private constructor
 * prevents instances.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.sydenex.android.cep.MobileNavigationDirections

class EquipmentFragmentDirections private constructor() {
    companion object {
        /**
         * The returned NavDirections has no effect until it is passed to navigate.
         */
        @CheckResult
        fun openMobileNavigation(): NavDirections = MobileNavigationDirections.openMobileNavigation()
    }
}
