/*
 * Builds argument-free NavDirections for the three exits from this step, each wrapping one action
 * id from R; @CheckResult flags calls whose result is discarded without navigating.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydenex.android.cep.R

class PairDispenserStep2FragmentDirections {
  companion object {
    @CheckResult
    public fun toStep2Second(): NavDirections =
        ActionOnlyNavDirections(R.id.actionStep2ToStep2Second)

    @CheckResult
    public fun toStep4(): NavDirections = ActionOnlyNavDirections(R.id.actionStep2ToStep4)

    @CheckResult
    public fun toTroubleshooting(): NavDirections =
        ActionOnlyNavDirections(R.id.actionTroubleshooting)
  }
}
