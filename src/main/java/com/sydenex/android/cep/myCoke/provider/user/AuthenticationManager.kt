/*
 * Chooses where the current outlet comes from by user type: thirsty and service users get a
 * placeholder GetOutlet built locally, and every other type is fetched through AddressRepository.
 */
package com.sydenex.android.cep.myCoke.provider.user

import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.myCoke.model.datamodels.GetOutlet
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.thirstyEST.ThirstyRepository
import com.sydenex.android.cep.thirsty.model.ThirstyOutlet

class AuthenticationManager(private val thirstyRepository: ThirstyRepository = ThirstyRepository(),
                            private val addressRepository: AddressRepository = AddressRepository.getInstance()) {

    suspend fun getOutlet(userType: String): GetOutlet? {
        val outlet = when (userType) {
            // For either of these two constants an empty ThirstyOutlet with three false flags is
            // returned without any fetch; any other value, such as an unknown type, goes to
            // fetchCurrentOutlet and may yield null.
            Constants.thirstyName, Constants.serviceLabel -> {
                GetOutlet(ThirstyOutlet(), false, false, false)
            }
            else -> {
                addressRepository.fetchCurrentOutlet()
            }
        }

        return outlet
    }
}
