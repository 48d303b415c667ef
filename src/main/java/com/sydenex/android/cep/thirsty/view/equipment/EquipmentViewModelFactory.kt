package com.sydenex.android.cep.thirsty.view.equipment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository
import com.sydenex.android.cep.thirsty.provider.ThirstyRepository
import com.sydenex.android.cep.thirsty.provider.support.CaseHistoryRepository

/**
 * The Equipment View screen factory.
 */
@Suppress("UNCHECKED_CAST")
class EquipmentViewModelFactory(
    private val addressRepository: AddressRepository = AddressRepository.getInstance(),
    private val supportRepository: SupportRepository = SupportRepository(),
    private val thirstyOutletRepository: ThirstyRepository = ThirstyRepository(),
    private val caseHistoryRepository: CaseHistoryRepository = CaseHistoryRepository(),

    ) :
    ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and an EquipmentViewModel is always returned. Asking for any other
     * class gets this model anyway, and the failure shows at the caller's cast. The defaults build
     * new repositories per factory, except AddressRepository.getInstance().
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EquipmentViewModel(
            ApplicationEx.getInstance(),
            addressRepository,
            supportRepository,
            thirstyOutletRepository,
            caseHistoryRepository,

            ) as T
    }
}
