/*
 * Supplies FreestyleViewModel instances to ViewModelProvider, built from three repositories. Each
 * repository has a default built from concrete data sources, so callers can pass nothing or
 * substitute their own.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentLocalDataSource
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentRemoteDataSource
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentRepository
import com.sydenex.android.cep.thirsty.view.est.createticket.GetUserDataSource

/**
 * Default arguments are evaluated each time the factory is constructed without them, so every such
 * factory builds its own repository objects.
 */
@StabilityInferred(parameters = 0)
class FreestyleViewModelFactory(
    private val equipmentRepository: EquipmentRepository = EquipmentRepository(
        EquipmentLocalDataSource.getInstance(),
        EquipmentRemoteDataSource(),
        AddressRepository.getInstance(),
        GetUserDataSource()
    ),
    private val notificationPermissionsRepository: FreestyleNotificationRepository =
        FreestyleNotificationRepository(FirebaseNotificationsDataSource()),
    private val productDataRepository: ProductDataRepository = ProductDataRepository()
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and a FreestyleViewModel is always built; because the cast to T is
     * unchecked, asking for any unrelated ViewModel class fails with a ClassCastException where
     * the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T =
        FreestyleViewModel(
            ApplicationEx.getInstance(),
            equipmentRepository,
            notificationPermissionsRepository,
            productDataRepository
        ) as T
}
