/*
 * Forwards each of this step's exits to MobileNavigationDirections instead of naming action ids
 * here, so the targets are whatever those shared actions resolve to.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.sydenex.android.cep.MobileNavigationDirections

class PairDispenserStep2SecondFragmentDirections {
  companion object {
    @CheckResult
    public fun toNextPairingStep(): NavDirections = MobileNavigationDirections.toStep3()

    @CheckResult
    public fun toSkipDispenserScan(): NavDirections = MobileNavigationDirections.toStep4()

    @CheckResult
    public fun toTroubleshooting(): NavDirections = MobileNavigationDirections.toTroubleshooting()
  }
}
