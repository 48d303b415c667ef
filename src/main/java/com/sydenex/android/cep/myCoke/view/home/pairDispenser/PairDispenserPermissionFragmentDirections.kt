/*
 * Gives the permission screen its help navigation by returning
 * MobileNavigationDirections.toTroubleshooting() unchanged; @CheckResult flags callers that drop
 * the result.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.sydenex.android.cep.MobileNavigationDirections

class PairDispenserPermissionFragmentDirections {

    companion object {
        @CheckResult
        fun toMobileNavigation(): NavDirections {
            return MobileNavigationDirections.toTroubleshooting()
        }
    }
}
