/*
 * Holds no state or logic; step 3's binding receives it as its viewModel variable.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PairDispenserStep3ViewModel(application: Application) : AndroidViewModel(application)
