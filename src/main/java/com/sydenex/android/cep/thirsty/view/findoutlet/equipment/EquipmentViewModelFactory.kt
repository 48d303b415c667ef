/*
 * Builds EquipmentViewModel for a ViewModelProvider from the application and a repository, which
 * defaults to one over a new EquipmentRemoteDataSource.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentLocationRepository
import com.sydenex.android.cep.thirsty.provider.equipment.EquipmentRemoteDataSource

class EquipmentViewModelFactory (
    private val application: Application,
    private val equipmentLocationRepository: EquipmentLocationRepository = EquipmentLocationRepository(
        EquipmentRemoteDataSource()
    )
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so an EquipmentViewModel is returned whatever modelClass is
     * requested.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (EquipmentViewModel(application, equipmentLocationRepository) as T)
    }

}
