/*
 * Loads the support screen's entries from the repository and exposes the outcome as LiveData. The
 * state starts as Loading, and each load call launches a coroutine that resets it to Loading,
 * awaits the repository and then publishes either Ready with the items or Error with the
 * exception. Only this class can write the state, because the mutable holder is private.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.supportInformation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.SupportScreenBottler
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository

import kotlinx.coroutines.launch

class SupportActivityViewmodel(
    application: Application,
    private val repository: SupportRepository
) : AndroidViewModel(application) {

    /**
     * Starting at Loading lets a screen that observes before load is called show its loader.
     */
    private val mutableState = MutableLiveData<SupportActivityState>(SupportActivityState.Loading)
    val state: LiveData<SupportActivityState>
        get() = mutableState

    /**
     * Sealed, so a when over the state can cover Loading, Ready and Error without an else branch.
     */
    sealed class SupportActivityState {
        object Loading : SupportActivityState()
        class Ready(val supportScreenBottler: List<SupportScreenBottler>) : SupportActivityState()
        class Error(val exception: FCException) : SupportActivityState()
    }

    /**
     * Each call starts a separate coroutine, so overlapping calls each publish, and the last to
     * finish sets the final state.
     */
    fun load() {
        viewModelScope.launch {
            // Resetting here makes a retry after an error show the loader again.
            mutableState.value = SupportActivityState.Loading
            when (val result = repository.loadSupportScreen()) {
                is Success -> {
                    mutableState.value =
                        SupportActivityState.Ready(result.data.items)
                }

                is Failure -> {
                    // Published so the screen leaves its loader and reports the error.
                    val failure = result.failure
                    mutableState.value = SupportActivityState.Error(failure)
                }
            }
        }
    }
}
