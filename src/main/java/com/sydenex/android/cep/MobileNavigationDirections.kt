package com.sydenex.android.cep

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 1)
class MobileNavigationDirections private constructor() {
  companion object {
    /**
     * CheckResult flags callers that build the directions but never navigate with them.
     */
    @CheckResult
    fun toStep3(): NavDirections = ActionOnlyNavDirections(R.id.actionStep2SecondToStep3)

    @CheckResult
    fun toStep4(): NavDirections = ActionOnlyNavDirections(R.id.actionStep2SecondToStep4)

    @CheckResult
    fun toTroubleshooting(): NavDirections = ActionOnlyNavDirections(R.id.actionTroubleshooting)

    /** The pairing step after the dispenser scan: step 3. */
    @CheckResult
    fun toNextPairingStep(): NavDirections = toStep3()

    /** Skipping the dispenser scan goes straight to step 4. */
    @CheckResult
    fun toSkipDispenserScan(): NavDirections = toStep4()

    /** The dispenser-help menu item of the pairing and equipment screens: troubleshooting. */
    @CheckResult
    fun toMobileNavigation(): NavDirections = toTroubleshooting()

    @CheckResult
    fun openMobileNavigation(): NavDirections = toTroubleshooting()
  }
}
