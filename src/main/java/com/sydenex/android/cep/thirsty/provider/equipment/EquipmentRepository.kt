/*
 * Gives the equipment screens one entry point. Dispenser state is read as LiveData from the shared
 * dispenser repository, outlets are fetched or reloaded through the remote source, and user
 * details come from the user source.
 */
package com.sydenex.android.cep.thirsty.provider.equipment

import android.content.Context
import androidx.lifecycle.LiveData
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.freestyle.model.FreestyleOutlet
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSourceable
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError

class EquipmentRepository(
    private val localDataSource: EquipmentDataSourceable,
    private val remoteDataSource: EquipmentDataSourceable,
    private val addressRepository: AddressRepository,
    private val getUserDataSource: GetUserDataSourceable
) {

    /**
     * Returns the shared repository's state object, so all observers see the same updates.
     */
    fun getDispenserState(): LiveData<FreestyleDispenserRepository.State> = FreestyleDispenserRepository.getInstance().state

    suspend fun fetchOutlets(): APIResult<List<FreestyleOutlet>, FreestyleCrewError?> = remoteDataSource.fetchOutlets()

    /**
     * The request type is left open and passed unchanged to the user source.
     */
    suspend fun <T : Any> fetchUser(request: T?): APIResult<UserResponseV2, FCException> = getUserDataSource.getUpdateUserDetailsV2(request)

    fun refreshOutlets(context: Context) {
        remoteDataSource.loadOutlets(context)
    }

}
