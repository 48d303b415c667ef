/*
 * Empty ViewModel that BarcodeScanFooter scopes to itself and assigns to its binding.
 */
package com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

@StabilityInferred(parameters = 0)
class BarcodeScanFooterViewModel : ViewModel() {

}
