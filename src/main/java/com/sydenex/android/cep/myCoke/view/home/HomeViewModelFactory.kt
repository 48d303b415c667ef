/*
 * Builds HomeViewModel instances for ViewModelProvider from the application and repositories
 * passed in. It supplies default redirect and equipment repositories when the caller omits them.
 */
package com.sydenex.android.cep.myCoke.view.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.thirstyEST.ThirstyRepository
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.view.home.account.data.RedirectRepository
import com.sydenex.android.cep.myCoke.view.home.cart.model.FirebaseBasicmyCokeConfigDataSource
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentLocalDataSource
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentRemoteDataSource
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSource

class HomeViewModelFactory(
    val application: Application,
    val authenticationRepository: AuthenticationRepository,
    val addressRepository: AddressRepository,
    val thirstyOutletRepository: ThirstyRepository,
    val repository: RedirectRepository = RedirectRepository(FirebaseBasicmyCokeConfigDataSource()),
    val equipmentRepository: EquipmentRepository = EquipmentRepository(EquipmentLocalDataSource.getInstance(),
    EquipmentRemoteDataSource(), AddressRepository.getInstance(), GetUserDataSource())
) :

    ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; every call returns a new HomeViewModel with an unchecked cast
     * to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return HomeViewModel(
            application,
            authenticationRepository,
            repository,
            equipmentRepository
        ) as T
    }
}
