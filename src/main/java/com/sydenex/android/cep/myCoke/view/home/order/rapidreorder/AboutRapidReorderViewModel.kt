/*
 * Holds the about content, a loading flag, the indexes of expanded cards and the result of
 * clearing the cart. init starts the content fetch, so creating the view model triggers one load.
 * The activity and the card items observe the LiveData and StateFlow exposed here and call
 * clearCurrentCartItems and toggleCard.
 */
package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.AboutRapidReOrderContent
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.aboutScreen.GetAboutRapidReorderOperation
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.cart.GetCartRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AboutRapidReorderViewModel : ViewModel() {
    private val contentLiveData = MutableLiveData<AboutRapidReOrderContent>()
    val content: LiveData<AboutRapidReOrderContent> = contentLiveData
    private val mutableSelectedCardIds = MutableStateFlow<List<Int>>(listOf())
    val selectedCardIds: StateFlow<List<Int>>
        get() = mutableSelectedCardIds
    val cartUpdated = MutableLiveData<Boolean>()
    private val cartRepository = GetCartRepository()
    val loading = MutableLiveData<Boolean>()

    init {
        loadContent()
    }

    private fun loadContent() {
        // This line uses value, which must run on the main thread, while the callbacks below use
        // postValue because the operation runs in a new thread. On error no content is posted, so
        // the screen stays blank.
        loading.value = true
        GetAboutRapidReorderOperation(object : Listener<AboutRapidReOrderContent>() {
            override fun onError(exception: FCException) {
                loading.postValue(false)
                LogUtil.e(
                    "Could not load text from firebase, so show empty page due "
                            + exception.typeName
                )
            }

            override fun onSuccess(result: AboutRapidReOrderContent?) {
                loading.postValue(false)
                contentLiveData.postValue(result)
            }
        }).executeInNewThread()
    }

    fun clearCurrentCartItems() {
        val outlet = AddressRepository.getInstance().currentOutlet.value
        // The loading flag is set only when an outlet exists. Without a current outlet nothing is
        // launched and cartUpdated is not posted.
        loading.value = outlet != null
        outlet?.apply {
            viewModelScope.launch(Dispatchers.IO) {
                when (val cartResult = cartRepository.clearCart(this@apply)) {
                    is Success -> {
                        loading.postValue(false)
                        // Posting true makes the activity navigate home, and the cart is then
                        // reloaded for the same outlet.
                        cartUpdated.postValue(true)
                        CartRepository.getInstance().loadCart(this@apply)
                    }
                    is Failure -> {
                        loading.postValue(false)
                        cartUpdated.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * For example, toggling 2 on [] gives [2], toggling 0 gives [2, 0], and toggling 2 again gives
     * [0]. An index is added only when absent, so the list never holds duplicates. Assigning a new
     * list lets the StateFlow emit it to the collecting cards.
     */
    fun toggleCard(cardId: Int) {
        val list = this.mutableSelectedCardIds.value.toMutableList()
        val isSelected = list.contains(cardId)
        if (isSelected) {
            list.remove(cardId)
        } else {
            list.add(cardId)
        }
        this.mutableSelectedCardIds.value = list
    }
}
