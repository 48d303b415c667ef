/*
 * Builds the step 1 screen's navigation actions as ActionOnlyNavDirections, which carry only an
 * action id and no arguments. Each id must be an action reachable from the destination that is
 * current when navigate is called.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydenex.android.cep.R

class PairDispenserStep1FragmentDirections {

    companion object {
        @CheckResult
        fun toStep4(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionStep1ToStep4)
        }

        @CheckResult
        fun toTroubleshooting(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionTroubleshooting)
        }

        @CheckResult
        fun toStep5(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionStep1ToStep5)
        }
    }
}
