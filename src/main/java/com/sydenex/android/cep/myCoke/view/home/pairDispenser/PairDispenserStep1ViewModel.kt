/*
 * An empty AndroidViewModel that fills the step 1 layout's viewModel variable.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PairDispenserStep1ViewModel(application: Application) :
    AndroidViewModel(application)
