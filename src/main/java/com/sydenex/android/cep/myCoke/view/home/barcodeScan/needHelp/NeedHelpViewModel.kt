/*
 * Holds no state or logic, and the activity binds it to its layout.
 */
package com.sydenex.android.cep.myCoke.view.home.barcodeScan.needHelp

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class NeedHelpViewModel(application: Application) : AndroidViewModel(application) {

}
