package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.thirstyEST.ThirstyRepository

/**
 * Constructs an instance of OutletViewModel with access to the resources in the ThirstyOutletRepository.
 * Once constructed the OutletViewModel is returned immediately in [create] to be used by the UI Controller.
 */
class OutletsViewModelFactory(
    thirstyOutletRepository: ThirstyRepository,
    addressRepository: AddressRepository,
    freestyleOutletRepository: FreestyleOutletRepository,
    appPreferences: AppPreferences,
) : ViewModelProvider.Factory {
    /**
     * The repositories and preferences are kept as given and shared by every view model this
     * factory creates.
     */
    private val thirstyRepository = thirstyOutletRepository
    private val addressRepository: AddressRepository = addressRepository
    private val freestyleOutletRepository: FreestyleOutletRepository = freestyleOutletRepository
    private val appPreferences: AppPreferences = appPreferences

    /**
     * Always builds an OutletViewModel whatever modelClass asks for. The cast to T is unchecked,
     * so this factory serves only OutletViewModel requests. The analytics and application
     * singletons are read at creation time.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OutletViewModel(
        thirstyRepository,
        addressRepository,
        freestyleOutletRepository,
        appPreferences,
        Analytics.getInstance(),
        ApplicationEx.getInstance()
    ) as T
}
