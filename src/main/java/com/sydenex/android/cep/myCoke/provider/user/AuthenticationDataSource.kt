package com.sydenex.android.cep.myCoke.provider.user

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2

/**
 * Data source defining the API contract for User Repository data sources
 */
interface AuthenticationDataSource {
    /**
     * login also reports the user type through isUsertype. A null token means none could be had.
     */
    suspend fun login(isSignUpFlow: Boolean, isUsertype: (Boolean?) -> Unit): Triple<User?, Boolean, Boolean>?
    suspend fun <T : Any> getUpdateUserDetailsV2(request: T?): APIResult<UserResponseV2, FCException?>?
    suspend fun logoutUser(): Boolean
    suspend fun saveUser(user: User): Boolean
    suspend fun getCurrentUser(): User?
    suspend fun getToken(): JWTToken?
}
