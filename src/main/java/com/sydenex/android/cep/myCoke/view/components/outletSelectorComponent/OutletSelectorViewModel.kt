/*
 * Holds the state of an outlet selector screen as LiveData and ObservableBoolean fields. Screens
 * read that state through the getters and change it through the update and reset methods. Most
 * updates use postValue, often inside a coroutine, so callers may invoke them from any thread, but
 * the value reaches observers later. Switching outlets reports its progress through
 * changeOutletState. It first syncs the previous outlet's cart, or clears the cart, and then
 * updates the current address in AddressRepository.
 */
package com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.DeliveryDatesRepository
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository
import com.sydenex.android.loggingsdk.util.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OutletSelectorViewModel(
    private val supportRepository: SupportRepository = SupportRepository()
) : ViewModel() {
    private var outlets: List<Outlet> = ArrayList()
    private val selectedOutlet = MutableLiveData<Outlet>()
    private val deliveryDate = MutableLiveData<DeliveryDate>()
    /**
     * Starts as null, so observers see no error until one is posted; clearError sets it back to
     * null.
     */
    private val error = MutableLiveData<FCException>(null)
    private val supportNumber = MutableLiveData<String>()
    private val supportNumberLive: LiveData<String> = supportNumber
    /**
     * Derived, not stored: an empty number such as the "" posted by the reset methods maps to
     * false, and any non-empty string maps to true.
     */
    private val supportNumberValid: LiveData<Boolean> =
        supportNumberLive.map { value -> isNotEmpty(value) }
    private val singleOutlet: ObservableBoolean = ObservableBoolean()
    /**
     * Starts true, so the screen shows the no-outlets state until setOutlets receives a non-empty
     * list.
     */
    private val noOutlets: ObservableBoolean = ObservableBoolean(true)
    private val changeOutletState = MutableLiveData<ChangeOutletState>()
    private val nonOrdering = MutableLiveData(false)
    private val nonOrderingLive: LiveData<Boolean> = nonOrdering
    private val bannerText = MutableLiveData("")
    private val bannerTextLive: LiveData<String> = bannerText

    private var selectorModel = MutableLiveData<OutletSelectorModel>()

    private fun isNotEmpty(phoneNumber: String) = phoneNumber.isNotEmpty()

    /**
     * A null outlet is ignored and leaves the current selection unchanged.
     */
    fun updateCurrentOutletSelectedState(outlet: Outlet?) {
        viewModelScope.launch {
            outlet?.let { selectedOutlet.postValue(outlet) }
        }
    }

    fun updateSelectorModel(outlet: Outlet?) {
        outlet?.let { selectorModel.postValue(OutletSelectorModel(it)) }
    }

    /**
     * Passes null to the limited stock check and clears the delivery date and support number, so
     * supportNumberValid becomes false once the empty string is delivered.
     */
    fun resetOutletSelection() {
        val outlet = getSelectedOutlet().value

        DeliveryDatesRepository.getInstance().checkLimitedStock(null)

        deliveryDate.postValue(null)
        supportNumber.postValue("")
    }

    fun updateNonOrderingValue(isNonOrder: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            nonOrdering.postValue(isNonOrder)
        }
    }

    /**
     * Runs on the IO dispatcher. Observers see InProgress first. Only Success updates the address
     * and posts Changed, and Failure posts Failed. Any other sync state posts nothing, so the
     * state stays InProgress.
     */
    fun changeOutlet(previousOutlet: Outlet, newOutlet: Outlet) {
        viewModelScope.launch(Dispatchers.IO) {
            changeOutletState.postValue(ChangeOutletState.InProgress)
            // The previous outlet's cart is synced before switching
            val state = ShoppingCartSyncManager.syncCart(previousOutlet, true)
            if (state is ShoppingCartSyncManager.SyncState.Success) {
                supportRepository.clearPreferences()
                AddressRepository.getInstance().updateCurrentAddress(newOutlet)
                changeOutletState.postValue(ChangeOutletState.Changed(newOutlet))
            } else if (state is ShoppingCartSyncManager.SyncState.Failure) {
                changeOutletState.postValue(ChangeOutletState.Failed())
            }
        }
    }

    /**
     * Skips the cart sync and cannot report Failed: the cart is cleared before the address
     * changes, and Changed is posted unconditionally.
     */
    fun changeOutletWithClearCart(newOutlet: Outlet) {
        viewModelScope.launch(Dispatchers.IO) {
            changeOutletState.postValue(ChangeOutletState.InProgress)
            ShoppingCartSyncManager.clearCart()
            AddressRepository.getInstance()
                .updateCurrentAddress(newOutlet)
            changeOutletState.postValue(ChangeOutletState.Changed(newOutlet))
        }
    }

    fun getDeliveryDate(): LiveData<DeliveryDate> = deliveryDate
    fun getError() = error
    fun getBannerText(): LiveData<String> = bannerTextLive
    fun getSelectorModel() = selectorModel
    fun getChangeOutletState(): LiveData<ChangeOutletState> = changeOutletState
    fun getSupportNumber() = supportNumberLive
    fun getSelectedOutlet(): LiveData<Outlet> = selectedOutlet
    fun getSupportNumberValid() = supportNumberValid
    fun getSupportRepository() = supportRepository
    fun getNoOutlets() = noOutlets
    fun getNonOrderingLive() = nonOrderingLive
    fun getSingleOutlet(): ObservableBoolean = singleOutlet

    fun clearError() {
        error.postValue(null)
    }

    /**
     * Uses setValue rather than postValue, so it must run on the main thread, and it takes effect
     * at once.
     */
    fun resetChangeOutletState() {
        changeOutletState.value = ChangeOutletState.InitialState
    }

    fun resetSupportNumber() {
        viewModelScope.launch(Dispatchers.IO) {
            supportNumber.postValue("")
        }
    }

    fun setOutlets(outlets: List<Outlet>) {
        LogUtil.i("New outlets: $outlets")
        this.outlets = outlets
        // A single outlet sets singleOutlet true and noOutlets false, while an empty list gives
        // false and true.
        singleOutlet.set(outlets.size == 1)
        noOutlets.set(outlets.isEmpty())
    }

    fun updateBannerText(value: String?) {
        // A null value is posted as "", so observers never receive a null banner text from this
        // method.
        viewModelScope.launch(Dispatchers.IO) { bannerText.postValue(value ?: "") }
    }
}
