/*
 * Passes every call straight to the injected AuthenticationDataSource without changing arguments
 * or results, so the chosen data source alone decides behaviour.
 */
package com.sydenex.android.cep.myCoke.provider.user

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2

class AuthenticationRepository(private val dataSource: AuthenticationDataSource) {

    /**
     * The userType callback reaches the data source unchanged; a null result or the contents of
     * the Triple mean only what the data source gives them.
     */
    suspend fun login(isSignUpFlow: Boolean, userType: (Boolean?) -> Unit): Triple<User?, Boolean, Boolean>? {
        return  dataSource.login(isSignUpFlow, userType)
    }

    suspend fun logoutUser(): Boolean {
        return dataSource.logoutUser()
    }

    suspend fun saveUser(user: User): Boolean {
        return dataSource.saveUser(user = user)
    }

    suspend fun getToken(): JWTToken? {
        return dataSource.getToken()
    }

    /**
     * A null request is not checked here; the local data source answers it with a GENERIC failure.
     */
    suspend fun <T : Any> updateUserDetailsV2(request: T?): APIResult<UserResponseV2, FCException?>? {
        return dataSource.getUpdateUserDetailsV2(request)
    }
    suspend fun getUser(): User? {
        return dataSource.getCurrentUser()
    }
}
