/*
 * Contract that GetUserDataSource implements: a generic, nullable request comes in and a
 * user-details result or an FCException comes back.
 */
package com.sydenex.android.cep.thirsty.view.est.createticket

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2

interface GetUserDataSourceable  {
    suspend fun <T : Any> getUpdateUserDetailsV2(request: T?): APIResult<UserResponseV2, FCException>
}
