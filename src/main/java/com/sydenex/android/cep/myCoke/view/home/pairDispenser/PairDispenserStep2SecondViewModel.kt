/*
 * Empty application-aware view model bound to PairDispenserStep2SecondFragment's layout.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PairDispenserStep2SecondViewModel(application: Application) : AndroidViewModel(application)
