/*
 * Holds the dialog's editable quantity, its selected product and the state of the add request. It
 * also exposes the current outlet, the cart items and the cart loading flag from repository
 * singletons. addProductToVirtualCart runs on a background dispatcher and saves one cart item
 * built from selectedProduct and quantity. It reports the outcome through states with postValue,
 * and the dialog observes that while it is shown. The quantity methods step the value by one, then
 * clamp it.
 */
package com.sydenex.android.cep.myCoke.view.components.productDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDialogViewModel(private val virtualCartRepository: VirtualCartRepository) : ViewModel() {
    /**
     * The quantity starts at this value.
     */
    val minimumQuantity = 1
    var quantity: MutableLiveData<Int> = MutableLiveData(minimumQuantity)
    var selectedProduct: MutableLiveData<Product> = MutableLiveData()
    var outlet: LiveData<Outlet?> = AddressRepository.getInstance().currentOutlet
    val states: MutableLiveData<ProductDialogStates> = MutableLiveData()
    val cartItems: LiveData<List<ShoppingCartProductListModel>> = virtualCartRepository.observeItems()
    val sessionActive: LiveData<Boolean> = CartRepository.getInstance().loading


    /**
     * Uses postValue because it runs off the main thread. With no user, nothing is saved and
     * UNAUTHENTICATED is posted. A missing product gives an empty sku and name, and a null
     * quantity gives 0.
     */
    fun addProductToVirtualCart(virtualCartRepository: VirtualCartRepository) {
        viewModelScope.launch(Dispatchers.Default) {
            if (UserRepository.getInstance().user.value != null) {
                virtualCartRepository.saveItems(listOf(
                    ShoppingCartProductListModel(
                        sku = selectedProduct.value?.sku ?: "",
                        name = selectedProduct.value?.name ?: "",
                        quantity = quantity.value ?: 0,
                        status = 1,
                        parentItem = "000000"
                    )
                ))
                // SUCCESS is posted before the cart value update is started.
                states.postValue(ProductDialogStates.SUCCESS)
                CartRepository.getInstance().updateCartValue(virtualCartRepository)
            } else {
                states.postValue(ProductDialogStates.UNAUTHENTICATED)
            }
        }
    }

    fun decrementQuantity() {
        // A null quantity counts as 0, so a decrement from null gives -1, which the clamp then
        // resets.
        quantity.value = (quantity.value ?: 0) - 1
        clampQuantity()
    }

    fun incrementQuantity() {
        quantity.value = (quantity.value ?: 0) + 1
        clampQuantity()
    }

    /**
     * Returns the quantity of the first item with a matching sku. Returns 0 when the list has not
     * loaded yet or the sku is absent.
     */
    fun findCartItemQuantity(sku: String?, cartItemsList: LiveData<List<ShoppingCartProductListModel>>): Int {
        return cartItemsList.value?.firstOrNull { it.sku == sku }?.quantity ?: 0
    }

    /**
     * Posts asynchronously, so after a decrement from 0 the value briefly stays at -1 until 0 is
     * delivered on the main thread.
     */
    fun clampQuantity() {
        if ((quantity.value ?: 0) < 0) {
            quantity.postValue(0)
        }
    }

}
