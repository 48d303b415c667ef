/*
 * Holds the dispenser details screen's state and connects it to the shared cart sync manager and
 * the address repository. setDetails fills the public fields from the navigation arguments. Cart
 * clearing, outlet switching, virtual syncs and add-to-cart posts run on the IO dispatcher in
 * viewModelScope, so they are cancelled when the view model is cleared. Sync progress is exposed
 * by mapping the manager's shared state, and add-to-cart requests are passed on through a LiveData
 * that the screen observes.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class DispenserDetailsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * All five fields stay null until setDetails is called.
     */
    var dispenser: FreestyleDispenser? = null
    var outletUiState: EquipmentOutletUiState? = null
    var singleDispenserInOutlet: Boolean? = null
    var productList: List<Product>? = null
    var outlet: Outlet? = null

    private val addToCartValue = MutableLiveData<Pair<Product?, Outlet?>>()
    val addToCart: LiveData<Pair<Product?, Outlet?>> get() = addToCartValue

    fun setDetails(
        dispenser: FreestyleDispenser,
        outlet: EquipmentOutletUiState,
        singleDispenserInOutlet: Boolean,
        productList: List<Product>,
        outletInfo: Outlet?
    ) {
        this.dispenser = dispenser
        this.outletUiState = outlet
        this.singleDispenserInOutlet = singleDispenserInOutlet
        this.productList = productList
        this.outlet = outletInfo
    }

    fun saveOutlet(outlet: Outlet?) {
        //We save the outlet information only if it is not null
        if (outlet != null) {
            AddressRepository.getInstance().updateCurrentAddress(outlet)
        }
    }

    fun changeOutletWithClearCart(newOutlet: Outlet) {
        // Both steps run in order on one coroutine, so the new outlet is set only after clearCart
        // returns.
        viewModelScope.launch(Dispatchers.IO) {
            ShoppingCartSyncManager.clearCart()
            AddressRepository.getInstance().updateCurrentAddress(newOutlet)
        }
    }

    //Flag that indicates if there is a sync in progress
    var syncInProgress: LiveData<Boolean> = ShoppingCartSyncManager.syncStateData.map {
        it is ShoppingCartSyncManager.SyncState.InProgress
    }

    val syncState = ShoppingCartSyncManager.syncStateData

    fun triggerVirtualSyncForExistingOutlet(existingOutlet: Outlet?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The call is skipped without notice when a sync is already in progress or no outlet
            // is given.
            if (ShoppingCartSyncManager.syncStateData.value !is ShoppingCartSyncManager.SyncState.InProgress && existingOutlet != null) {
                ShoppingCartSyncManager.syncCart(existingOutlet, true)
            }
        }
    }

    fun updateAddToCartValue(value: Pair<Product?, Outlet?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread. If several values are
            // posted in quick succession, observers may receive only the last pair.
            addToCartValue.postValue(value)
        }
    }

}
