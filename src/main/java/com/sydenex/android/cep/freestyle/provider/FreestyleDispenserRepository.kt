/*
 * Keeps one shared LiveData of the dispenser list for whichever outlet the outlet repository has
 * selected. On creation it registers an observer of the outlet state on the main looper. Empty,
 * Error and Loading outlet states are mirrored here, while a newly selected outlet first fetches
 * the dispenser image base URL and then calls loadDispensers. loadDispensers publishes Loading,
 * requests the list and subscribes to per-dispenser updates, which are merged into the published
 * list by serial number. currentOutletId ties list callbacks to the latest request, so a late
 * answer for an earlier outlet is dropped.
 */
package com.sydenex.android.cep.freestyle.provider

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.freestyle.model.FreestyleOutlet
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.OnDispenserUpdateSubscription
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.cep.myCoke.extensions.setOrPost

class FreestyleDispenserRepository {
    /**
     * Starts in Loading, so observers see a loading state until the outlet observer or a list
     * request publishes something else.
     */
    private val mutableState = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = mutableState
    /**
     * Stays empty until the config call returns a value; a null result is also stored as empty.
     */
    private var baseUrl: String = ""
    /**
     * Written by loadDispensers and read inside the SDK callbacks, which may run on other threads;
     * volatile makes the latest write visible there.
     */
    @Volatile
    private var currentOutletId: String = ""

    /**
     * Loading while a list request is pending, Available with the merged list, and Error when the
     * outlet state or the list request failed.
     */
    sealed class State {
        object Loading : State()
        class Available(val dispensers: List<FreestyleDispenser>) : State()
        object Error : State()
    }

    companion object {
        /**
         * Created eagerly, so its init block runs on the first use of the companion.
         */
        private val instance = FreestyleDispenserRepository()

        fun getInstance() = instance
    }

    /**
     * The post defers registering the outlet observer to the main looper, whichever thread first
     * created the instance.
     */
    init {
        LogUtil.i("")
        // Start observing the outlet state from the main thread
        Handler(Looper.getMainLooper()).post {
            LogUtil.i("Switch to main thread")
            observeOutletState()
        }
    }

    private fun observeOutletState() {
        // Local to the observer lambda. It is reset on every non-Available state, so the same
        // outlet reloads after an interruption: A → Loading → A loads twice, while A → A loads
        // once.
        var lastOutletId = ""
        FreestyleOutletRepository.getInstance().state.observeForever {
            when (it) {
                FreestyleOutletRepository.State.Empty -> {
                    lastOutletId = ""
                    mutableState.setOrPost(State.Available(emptyList()))
                }
                is FreestyleOutletRepository.State.Error -> {
                    lastOutletId = ""
                    mutableState.setOrPost(State.Error)
                }
                FreestyleOutletRepository.State.Loading -> {
                    lastOutletId = ""
                    mutableState.setOrPost(State.Loading)
                }
                is FreestyleOutletRepository.State.Available -> {
                    val freestyleOutlet = it.selected
                    if (lastOutletId != freestyleOutlet.id) {
                        lastOutletId = freestyleOutlet.id
                        loadBaseUrl(freestyleOutlet)
                    }
                }
            }
        }
    }

    /**
     * Public entry point, also reached from loadBaseUrl, and can be called for any outlet id.
     */
    fun loadDispensers(outletId: String) {

        LogUtil.i("Dispensers load start for outlet $outletId")
        // Set before the request starts, so the guards in its callbacks compare against this
        // call's id.
        currentOutletId = outletId
        mutableState.setOrPost(State.Loading)
        FreestyleCrewManagerWrapper.getDispensers(
            outletId,
            object : Listener<ListDispensersForOutletQuery.Data>() {
                override fun onError(error: FreestyleCrewError) {
                    // Drops the result if another loadDispensers call has started since.
                    if (outletId != currentOutletId) return
                    mutableState.setOrPost(State.Error)
                }

                override fun onSuccess(result: ListDispensersForOutletQuery.Data) {
                    if (outletId != currentOutletId) return
                    val dispensers =
                        result.listDispensersForOutlet()?.map { FreestyleDispenser(it) }
                            ?: emptyList()
                    mutableState.setOrPost(State.Available(dispensers))
                    LogUtil.i("Dispensers loaded for outlet $outletId with ${dispensers.size} dispensers")
                }
            }

        )

        // The update subscription has no currentOutletId guard, so its merges apply to whatever
        // list is published at that moment.
        FreestyleCrewManagerWrapper.setDispenserUpdate(outletId,
            object : Listener<OnDispenserUpdateSubscription.Data>() {
                override fun onError(error: FreestyleCrewError) {
                    LogUtil.i("Current freestyle dispenser update failed: $error")
                }

                override fun onSuccess(result: OnDispenserUpdateSubscription.Data) {
                    // Reads the published list and writes back a new one; updates that arrive
                    // while the state is Loading or Error are ignored.
                    val currentState = state.value
                    val serialNumber = result.onDispenserUpdate()?.serialNumber()
                    if (currentState is State.Available) {
                        // A copy is made so the list held by the previous Available state is not
                        // changed in place.
                        val dispensers = currentState.dispensers.toMutableList()
                        val existingPos = dispensers.indexOfFirst {
                            it.serialNumber == serialNumber
                        }
                        // For example, with [S1, S2], an update for S2 replaces index 1 with a
                        // dispenser built from the update and the old entry. An update for S3 is
                        // appended, giving three entries.
                        if (existingPos >= 0) {
                            dispensers[existingPos] = FreestyleDispenser(
                                result.onDispenserUpdate(),
                                dispensers[existingPos]
                            )
                        } else {
                            LogUtil.i("Current freestyle dispenser added with : $serialNumber")
                            dispensers.add(
                                FreestyleDispenser(
                                    result.onDispenserUpdate()
                                )
                            )
                        }
                        mutableState.setOrPost(State.Available(dispensers))
                        LogUtil.i("Current freestyle dispenser updated: $serialNumber")
                    }
                }
            }
        )
    }

    private fun loadBaseUrl(outlet: FreestyleOutlet) {
        // The dispenser list is loaded whether or not this config lookup succeeds.
        GetConfigManager.getDispenserImageBaseUrl("dispenser_image_base_url", object : com.sydenex.android.cep.base.provider.listeners.Listener<String>() {
            override fun onError(exception: FCException) {
                // On error baseUrl keeps its previous value, and loading continues.
                loadDispensers(outlet.id)
            }

            override fun onSuccess(result: String?) {
                setBaseUrl(result ?: "")
                LogUtil.i("Dispenser Base URL: ${getBaseUrl()}")
                loadDispensers(outlet.id)
            }
        })
    }

    private fun setBaseUrl(newUrl: String) {
        baseUrl = newUrl
    }

    /**
     * Returns whatever the last successful config lookup stored, which may be empty.
     */
    fun getBaseUrl(): String = baseUrl

}
