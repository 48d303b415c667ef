package com.sydenex.android.cep.myCoke.provider.user

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2

/**
 * Data source defining the API contract for User Repository data sources
 */
internal interface AuthenticationDataSource {
    /**
     * Every method here has a nullable result, so callers must handle null as well as a value.
     * authenticate also reports the user type through isUsertype.
     */
    suspend fun authenticate(isSignUpFlow: Boolean, isUsertype: (Boolean) -> Unit): Triple<User, Boolean, Boolean>?
    suspend fun <T> fetchUserResponse(request: T?): APIResult<UserResponseV2, FCException>?
    suspend fun isAuthenticated(): Boolean?
    suspend fun saveUser(user: User): Boolean?
    suspend fun getCurrentUser(): User?
    suspend fun getJwtToken(): JWTToken?
}
