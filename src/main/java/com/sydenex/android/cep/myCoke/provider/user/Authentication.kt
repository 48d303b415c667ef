/*
 * Contract for signing in, with a mock switch and a user-type report, and for logging out with a
 * success flag.
 */
package com.sydenex.android.cep.myCoke.provider.user

import com.sydenex.android.cep.myCoke.model.User

interface Authentication {
    fun signIn(isSignUpFlow: Boolean, isMockEnabled: Boolean, isUsertype: (Boolean) -> Unit, callback: (User?, isAuthSuccess: Boolean, isMockEnabled: Boolean) -> Unit)
    fun logout(callback: (isLogoutSuccess: Boolean) -> Unit)
}
