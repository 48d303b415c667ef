/*
 * Builds a voice-call request for one phone number and sends it through the shared
 * InfoBipRepository, publishing the outcome as a StateFlow. buildRequest must run before callApi,
 * or callApi does nothing and result stays null. Each later callApi replaces the published result
 * with its own.
 */
package com.sydenex.android.cep.thirsty.view.est.thankyou

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.myCoke.provider.infobip.GetInfoBipRequest
import com.sydenex.android.cep.myCoke.provider.infobip.InfoBipRepository
import com.sydenex.android.cep.myCoke.provider.infobip.Message
import com.sydenex.android.cep.myCoke.provider.infobip.Voice
import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThankYouViewModel : ViewModel() {

    /**
     * Stays null until buildRequest runs; callApi always uses the request built last.
     */
    private var request : GetInfoBipRequest? = null
    private val repository: InfoBipRepository =InfoBipRepository.instance

    /**
     * Null means no call has finished yet; once set, the Result tells success from failure.
     */
    private val mutableResult: MutableStateFlow<Result<Unit>?> = MutableStateFlow(null)
    //initial value is null
    val result:StateFlow<Result<Unit>?> = mutableResult

    fun callApi(){
        // we made request null check
        request?.let {request->
            // we make api call here
                viewModelScope.launch {
                    // store result in MutableStateFlow ( result in type Result<T> )
                   val result =  withContext(Dispatchers.IO) {
                        repository.callInfoBipApi(request)
                    }
                    mutableResult.value = result
                }
        }
    }


    // builds a single-message voice call request to the given number
    fun buildRequest(phoneNumber:String){

        // Each call overwrites any earlier request; the given number is placed in two positions of
        // the Message.
        request = GetInfoBipRequest(
            listOf(
                Message(
                    Voice("Joanna","female"),
                    "This is Infobip calling on behalf of the Example Beverage company. " +
                            "Please hold while we connect your call.",
                    "en",
                    phoneNumber,
                    "18005550100",
                    "18005550199",
                    phoneNumber,
                    false
                )
            )
        )

    }


}
