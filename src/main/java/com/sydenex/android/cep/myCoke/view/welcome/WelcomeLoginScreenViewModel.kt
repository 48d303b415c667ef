/*
 * An AndroidViewModel with no members beyond the Application it holds.
 */
package com.sydenex.android.cep.myCoke.view.welcome

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class WelcomeLoginScreenViewModel(
    application: Application
) : AndroidViewModel(application)
