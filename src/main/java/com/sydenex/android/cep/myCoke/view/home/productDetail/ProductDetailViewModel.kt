/*
 * Holds the product detail screen's product, quantity and load state as LiveData for a screen to
 * observe. showProduct sets all three at once on the calling thread, while updateProductQuantity
 * and startSync run on Dispatchers.Default inside viewModelScope, so their results reach observers
 * through postValue or through the cart repositories. Outlet identity comes from AddressRepository
 * when its state is available, otherwise from the address stored in AppPreferences.
 */
package com.sydenex.android.cep.myCoke.view.home.productDetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartSyncManager
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.thirsty.view.est.common.LocaleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetailViewModel(
    application: Application,
    val virtualCartRepository: VirtualCartRepository
) :
    AndroidViewModel(application) {
    private val defaultQuantity = 1
    private val productLiveData = MutableLiveData<Product>()
    /**
     * Starts at defaultQuantity, so observers see 1 until showProduct supplies the local quantity.
     */
    private var quantityLiveData = MutableLiveData(defaultQuantity)
    /**
     * Starts as PENDING; it moves to SUCCESS only from showProduct and to ERROR only from
     * updateProductQuantity.
     */
    private val stateLiveData = MutableLiveData<ProductDetailState>(ProductDetailState.PENDING)
    val product: LiveData<Product> = productLiveData
    val quantity: LiveData<Int> = quantityLiveData
    val state: LiveData<ProductDetailState> get() = stateLiveData
    private val localeManager = LocaleManager()

    /**
     * Removes the item built from the given arguments from the virtual cart, then pushes the
     * cart's new value into CartRepository; a missing outlet, an empty external id or a failed
     * delete each post ERROR instead.
     */
    fun updateProductQuantity(productName: String, sku: String, qty: Int, status: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            val addressState = AddressRepository.getInstance().state.value

            // Falls back to the address stored in preferences whenever no outlet is available, for
            // example while the address state is still loading.
            val outletIds = if (addressState is OutletState.Available) {
                addressState.currentOutlet.ids
            } else {
                AppPreferences.instance.currentAddress
            }

            if (outletIds != null) {
                if (outletIds.external.isNotEmpty()) {
                    val orderItems = ArrayList<OrderItem>()
                    orderItems.add(
                        OrderItem(
                            this@ProductDetailViewModel.product.value?.sku
                                ?: "",
                            quantity.value ?: 0,
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                    // The cart is refreshed only after deleteItem reports true, so a failed delete
                    // leaves CartRepository unchanged.
                    if (virtualCartRepository.deleteItem(ShoppingCartProductListModel(sku, productName, qty, status))) {
                        CartRepository.getInstance().updateCartValue(virtualCartRepository)
                    } else {
                        stateLiveData.postValue(ProductDetailState.ERROR())
                    }
                } else {
                    stateLiveData.postValue(ProductDetailState.ERROR())
                }
            } else {
                stateLiveData.postValue(ProductDetailState.ERROR())
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread, unlike the postValue calls made from
     * background coroutines.
     */
    fun showProduct(product: Product, localProductQty: Int) {
        productLiveData.value = product
        quantityLiveData.value = localProductQty
        stateLiveData.value = ProductDetailState.SUCCESS
    }

    fun startSync() {
        val currentAddressState = ShoppingCartSyncManager.syncState

        // Returns early so a second sync is not started while one is already running.
        if (currentAddressState is ShoppingCartSyncManager.SyncState.InProgress) {
            return
        }

        val addressOutlet = AddressRepository.getInstance().currentOutlet.value
        // When no outlet can be resolved, nothing is launched and the cart is neither synced nor
        // reloaded.
        addressOutlet.resolveOutlet()?.let { resolvedOutlet ->
            viewModelScope.launch(Dispatchers.Default) {
                // The sync runs first so that loadCart reads the cart after syncCart has finished.
                ShoppingCartSyncManager.syncCart(resolvedOutlet)
                CartRepository.getInstance().loadCart(resolvedOutlet)
            }
        }
    }

    // Looks up the outlet stored in the preferences when it differs from the given one
    private fun Outlet?.resolveOutlet(): Outlet? {
        // Example: an outlet with external id "A" while preferences hold "B" leads to a lookup of
        // "B"; a null outlet never equals the fallback, so it always leads to a lookup.
        return if (this?.ids?.external != (AppPreferences.instance.currentAddress?.external ?: "")) {
            AddressRepository.getInstance().findOutletByExternalNumber(AppPreferences.instance.currentAddress?.external
                ?: "")
        } else {
            this
        }
    }
}
