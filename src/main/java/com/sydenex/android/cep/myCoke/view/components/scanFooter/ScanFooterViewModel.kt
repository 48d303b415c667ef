/*
 * Empty view model that ScanFooter creates and assigns to its binding.
 */
package com.sydenex.android.cep.myCoke.view.components.scanFooter

import androidx.lifecycle.ViewModel

class ScanFooterViewModel : ViewModel() {
}
