/*
 * Builds argument-free NavDirections for leaving step 4, toward the permission step or
 * troubleshooting; the private constructor leaves the companion functions as the only entry point.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydenex.android.cep.R

class PairDispenserStep4FragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun actionToStepPermission(): NavDirections =
        ActionOnlyNavDirections(R.id.actionStep4ToStepPermission)

    @CheckResult
    fun actionToTroubleshooting(): NavDirections =
        ActionOnlyNavDirections(R.id.actionTroubleshooting)}
  }
