/*
 * Fetches troubleshooting content once per ViewModel instance, starting in init, and exposes it as
 * LiveData. A DispenserTroubleshootingOperation runs on a new thread, and its success callback
 * uses postValue so the update is safe off the main thread. Errors and null results are only
 * logged, leaving content empty so the screen keeps its loader.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.DispenserTroubleshootingContent
import com.sydenex.android.cep.myCoke.provider.dispenser.DispenserTroubleshootingOperation
import com.sydenex.android.loggingsdk.util.LogUtil

class PairDispenserTroubleshootingViewModel : ViewModel() {

    private val contentState = MutableLiveData<DispenserTroubleshootingContent>()
    val content = contentState

    init {
        loadTroubleshootingContent()
    }

    fun loadTroubleshootingContent() {
        LogUtil.i("Starting loading troubleshooting content")
        DispenserTroubleshootingOperation(object : Listener<DispenserTroubleshootingContent>() {
            // No value is posted here, so observers keep whatever they had, or null.
            override fun onError(exception: FCException) {
                LogUtil.e("Error retrieving troubleshooting content")
            }

            override fun onSuccess(result: DispenserTroubleshootingContent?) {
                LogUtil.i("Successfully retrieved troubleshooting content $result")
                result?.run {
                    contentState.postValue(this)
                }
            }
        }).executeInNewThread()
    }
}
