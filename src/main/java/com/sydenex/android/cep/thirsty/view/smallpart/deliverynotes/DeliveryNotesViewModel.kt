/*
 * Holds the delivery notes text and copies it into the cached small-part data kept in app
 * preferences. The notes start as an empty string and change only through setDeliveryNotes.
 * saveSmallPartOrderDetail reads the latest value and writes the cache back on the IO dispatcher.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.deliverynotes

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.user.UserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeliveryNotesViewModel(application: Application) :
    AndroidViewModel(application) {
     val userLiveData: LiveData<User> = UserRepository.getInstance().user
    private val deliveryNotes = MutableLiveData("")

    fun getDeliveryNotes(): LiveData<String> = deliveryNotes

    fun setDeliveryNotes(deliveryNotes: String) {
        this.deliveryNotes.value = deliveryNotes
    }

    fun saveSmallPartOrderDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            val cacheSmallPartData = AppPreferences.getInstance()
                .getSmallPartData()
            // If there is no cached data, the safe call skips the assignment and null is written
            // back. A null notes value falls back to an empty string.
            cacheSmallPartData?.deliveryNotes = getDeliveryNotes().value ?: ""
            AppPreferences.getInstance().smallPartData = cacheSmallPartData
        }
    }
}
