/*
 * Builds the NavDirections for the two actions that leave the display-name screen. Each one
 * carries only an action id and no arguments.
 */
package com.sydenex.android.cep.myCoke.view.home.createDisplayName

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydenex.android.cep.R

class CreateDisplayNameFragmentDirections {
    companion object {
        @CheckResult
        fun toStep1Directions(): NavDirections =
            ActionOnlyNavDirections(R.id.actionCreateUserDisplayNameToStep1)

        @CheckResult
        fun toTroubleshootingDirections(): NavDirections =
            ActionOnlyNavDirections(R.id.actionTroubleshooting)
    }
}
