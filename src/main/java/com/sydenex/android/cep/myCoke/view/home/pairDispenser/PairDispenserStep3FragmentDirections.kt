/*
 * Builds NavDirections for the two actions leaving step 3, each wrapping only an action id with no
 * arguments; @CheckResult flags callers that drop the result without navigating.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydenex.android.cep.R

class PairDispenserStep3FragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun actionToStep4(): NavDirections = ActionOnlyNavDirections(R.id.actionStep3ToStep4)

    @CheckResult
    fun actionToTroubleshooting(): NavDirections =
        ActionOnlyNavDirections(R.id.actionTroubleshooting)}
}
