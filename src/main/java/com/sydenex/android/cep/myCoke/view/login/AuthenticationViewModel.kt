/*
 * Models the three states of an authentication attempt as a sealed hierarchy inside an Android
 * view model that only subclasses can create, because its constructor is protected.
 */
package com.sydenex.android.cep.myCoke.view.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType

open class AuthenticationViewModel protected constructor(application: Application) : AndroidViewModel(application) {
    sealed class AuthenticationState {
        object AuthenticationInProgress : AuthenticationState()
        /**
         * A failure carries an FCException, which defaults to a technical error of type
         * SALES_FORCE_SDK_GENERIC when none is given.
         */
        class AuthenticationFailed(val exception: FCException = TechnicalException(TechnicalErrorType.SALES_FORCE_SDK_GENERIC)) : AuthenticationState()
        object AuthenticationSuccess : AuthenticationState()
    }
}
