/*
 * Empty application-aware view model bound to PairDispenserStep2Fragment's layout.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PairDispenserStep2ViewModel(application: Application) : AndroidViewModel(application)
