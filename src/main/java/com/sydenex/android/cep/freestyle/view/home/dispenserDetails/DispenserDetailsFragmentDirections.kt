/*
 * Declares no navigation actions from this screen, and the private constructor stops other code
 * from creating instances.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class DispenserDetailsFragmentDirections private constructor() {
    companion object {
    }
}
