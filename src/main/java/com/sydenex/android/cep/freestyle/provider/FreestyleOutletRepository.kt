/*
 * A single shared repository that fetches Freestyle outlets and dispensers through
 * FreestyleCrewManagerWrapper callbacks. It exposes the results in two ways: as a LiveData State,
 * or as suspend functions that turn each callback into an APIResult. loadOutlets and fetchOutlets
 * both move the state from Loading to Empty, Error or Available, and pick the selected outlet from
 * AppPreferences. selectOutlet writes the choice to preferences and changes the selection only
 * while the state is Available. refreshGeofences refreshes the crew geofences, then looks up the
 * radius, then reloads outlets, so those steps run in that order.
 */
package com.sydenex.android.cep.freestyle.provider

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.freestyle.model.FreestyleOutlet
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.geofence.GetFreestyleGeofenceRadiusOperation
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.freestyle.crew.sdk.api.DeletePairingForMutation
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.ListOutletsQuery
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import com.sydenex.android.cep.myCoke.extensions.setOrPost

class FreestyleOutletRepository {

    /**
     * Starts as Loading, so observers see Loading until the first load reports Empty, Error or
     * Available.
     */
    private val mutableState = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = mutableState

    /**
     * Derived from state, so it follows every state change with no separate bookkeeping.
     */
    val isLoading = state.map { it is State.Loading }

    fun loadOutlets() {
        LogUtil.i("Outlets load start")
        mutableState.setOrPost(State.Loading)

        FreestyleCrewManagerWrapper.fetchOutletsFromCrew(object : Listener<ListOutletsQuery.Data>() {
            override fun onError(error: FreestyleCrewError) {
                LogUtil.i("Failed with: $error")
                mutableState.setOrPost(State.Error(error))
            }

            override fun onSuccess(result: ListOutletsQuery.Data) {
                // A null list and an empty list are treated the same and both give State.Empty.
                // Past this check the list has at least one item, which is what lets
                // outlets.first() below run without throwing.
                if (result.listOutlets().isNullOrEmpty()) {
                    LogUtil.i("No freestyle outlets")
                    mutableState.setOrPost(State.Empty)
                    return
                }
                val outlets = result.listOutlets()?.map { FreestyleOutlet(it) } ?: emptyList()

                //If no bottler outlet is selected and the saved outlet is in the list keep it as selected else set first outlet as selected

                val selectedFreestyleOutlet = AppPreferences.getInstance().currentFreestyleOutletId
                // When the bottler flag is set, the saved freestyle id is ignored and selected
                // stays null, so the first outlet becomes the selection.
                val isBottlerOutletSelected = AppPreferences.getInstance().isBottlerOutletSelected
                var selected: FreestyleOutlet? = null
                if (!isBottlerOutletSelected) {
                    // Matches by id against the saved preference. If the saved id is missing from
                    // the new list, no match is found.
                    selected = outlets.firstOrNull { it.id == selectedFreestyleOutlet }
                    if (selected != null) {
                        AppPreferences.getInstance().currentFreestyleOutletId = selected.id
                        AppPreferences.getInstance().isBottlerOutletSelected = false
                    }
                }

                // Fallback example: saved id "42" and outlets ["7","9"] give no match, so the
                // state holds outlet "7" as selected. Preferences are not changed to "7" in that
                // case.
                mutableState.setOrPost(
                    State.Available(selected ?: outlets.first(), outlets))
                LogUtil.i("Outlets loaded")
                // Interpolates selected, not the outlet placed in the state, so the logged value
                // is null whenever the fallback to the first outlet was used.
                FullStoryManager.getSharedInstance().logInfo(
                    "freestyle outlet number",
                    "$selected, ${
                        outlets.map<FreestyleOutlet, String> { it.id }.joinToString(",")
                    } "
                )
                // Reached only after a non-empty list was published. Error and empty results do
                // not retry pending geofence events.
                FreestyleCrewManager.getInstance().retryPendingGeofenceEvents()
            }
        })
    }

    /**
     * Leaves the repository state untouched. The coroutine resumes once per listener callback. A
     * null or empty dispenser list gives Success with an empty list rather than Failure.
     */
    suspend fun getDispenserOnly(outletsId: String) =
        suspendCoroutine<APIResult<List<FreestyleDispenser>, FreestyleCrewError?>> { continuation ->
            FreestyleCrewManagerWrapper.fetchDispensersForOutlet(
                outletsId,
                object : Listener<ListDispensersForOutletQuery.Data>() {
                    override fun onError(error: FreestyleCrewError) {
                        continuation.resume(Failure(error))
                    }

                    override fun onSuccess(result: ListDispensersForOutletQuery.Data) {
                        if (result.listDispensersForOutlet().isNullOrEmpty()) {
                            LogUtil.i("No freestyle Dispenser")
                            continuation.resume(Success(emptyList()))
                            return
                        }
                        val outlets =
                            result.listDispensersForOutlet()?.map { FreestyleDispenser(it) }
                                ?: emptyList()
                        continuation.resume(Success(outlets))

                    }
                })
        }

    /**
     * Does the same work as loadOutlets, including the state updates, preference handling and
     * geofence retry, but also suspends until the crew call answers. The callers then get the
     * outlet list or the error directly.
     */
    suspend fun fetchOutlets() =
        suspendCoroutine<APIResult<List<FreestyleOutlet>, FreestyleCrewError?>> { continuation ->
            mutableState.setOrPost(State.Loading)

            FreestyleCrewManagerWrapper.fetchOutletsFromCrew(object :
                Listener<ListOutletsQuery.Data>() {
                override fun onError(error: FreestyleCrewError) {
                    LogUtil.i("Failed with: $error")
                    mutableState.setOrPost(State.Error(error))
                    continuation.resume(Failure(error))
                }

                override fun onSuccess(result: ListOutletsQuery.Data) {
                    if (result.listOutlets().isNullOrEmpty()) {
                        LogUtil.i("No freestyle outlets")
                        mutableState.setOrPost(State.Empty)
                        // An empty result is a Success with an empty list, not a Failure, so
                        // callers must check for emptiness themselves.
                        continuation.resume(Success(emptyList()))
                        return
                    }
                    val outlets =
                        result.listOutlets()?.map { FreestyleOutlet(it) } ?: emptyList()

                    //If no bottler outlet is selected and the saved outlet is in the list keep it as selected else set first outlet as selected

                    val selectedFreestyleOutlet =
                        AppPreferences.getInstance().currentFreestyleOutletId
                    val isBottlerOutletSelected =
                        AppPreferences.getInstance().isBottlerOutletSelected
                    var selected: FreestyleOutlet? = null
                    if (!isBottlerOutletSelected) {
                        selected = outlets.firstOrNull { it.id == selectedFreestyleOutlet }
                        if (selected != null) {
                            AppPreferences.getInstance().currentFreestyleOutletId = selected.id
                            AppPreferences.getInstance().isBottlerOutletSelected = false
                        }
                    }

                    mutableState.setOrPost(
                        State.Available(selected ?: outlets.first(), outlets))
                    LogUtil.i("Outlets loaded")
                    FullStoryManager.getSharedInstance().logInfo(
                        "freestyle outlet number",
                        "$selected, ${
                            outlets.map<FreestyleOutlet, String> { it.id }
                                .joinToString(",")
                        } "
                    )
                    FreestyleCrewManager.getInstance().retryPendingGeofenceEvents()
                    // Resumes only after the state has been published, so a caller that reads
                    // state after this returns sees Available.
                    continuation.resume(Success(outlets))
                }
            })
        }

    /**
     * Reads the outlet list without touching state or preferences and without retrying geofence
     * events. This makes it suitable when only the ids are wanted.
     */
    suspend fun getOutletsIdOnly() =
        suspendCoroutine<APIResult<List<FreestyleOutlet>, FreestyleCrewError?>> { continuation ->
            FreestyleCrewManagerWrapper.fetchOutletsFromCrew(object :
                Listener<ListOutletsQuery.Data>() {
                override fun onError(error: FreestyleCrewError) {
                    LogUtil.i("Failed with: $error")
                    continuation.resume(Failure(error))
                }
                override fun onSuccess(result: ListOutletsQuery.Data) {
                    if (result.listOutlets().isNullOrEmpty()) {
                        LogUtil.i("No freestyle outlets")
                        continuation.resume(Success(emptyList()))
                        return
                    }
                    val outlets =
                        result.listOutlets()?.map { FreestyleOutlet(it) } ?: emptyList()
                    continuation.resume(Success(outlets))
                }
            })
        }

    /**
     * With isDisable true the state is never changed, on success or on failure. Success also skips
     * the radius lookup and the outlet reload, so only the crew refresh itself runs.
     */
    internal fun refreshGeofences(context: Context, isDisable: Boolean = false) {
        LogUtil.i("Refresh geofences start")
        if (!isDisable) mutableState.setOrPost(State.Loading)

        FreestyleCrewManagerWrapper.refreshCrewGeofences(isDisable, context, object : Listener<Unit>() {

            override fun onError(error: FreestyleCrewError) {
                if (!isDisable) {
                    // A missing location permission does not end in an Error state. Outlets are
                    // still loaded, so the list can show even though geofencing could not be
                    // refreshed.
                    if(error is FreestyleCrewError.MissingLocationPermissions){
                        loadOutlets()
                        return
                    }
                    mutableState.setOrPost(State.Error(error))
                }
            }

            override fun onSuccess(result: Unit) {
                if (!isDisable) {
                    // The radius is looked up only after the geofences refreshed; outlets reload
                    // whether or not that lookup succeeds.
                    GetFreestyleGeofenceRadiusOperation(object : com.sydenex.android.cep.base.provider.listeners.Listener<Float>() {

                        override fun onError(error: FCException) {
                            // A failed radius lookup keeps the current radius
                            loadOutlets()
                        }

                        override fun onSuccess(result: Float) {
                            // The new radius is applied before the reload, so the geofence retry
                            // in loadOutlets runs with it in place.
                            FreestyleCrewManager.getInstance().setRadius(context, result)
                            loadOutlets()
                        }

                    }).executeInNewThread()
                }
            }
        })
    }

    /**
     * Any successful delete reports true, and the mutation data is not inspected. The outlet list
     * and state are not refreshed here, so callers must reload if they need to.
     */
    suspend fun removeFreeStyleOutlet(outletId: String) =
        suspendCoroutine<APIResult<Boolean, FreestyleCrewError?>> { continuation ->
            FreestyleCrewManagerWrapper.deleteOutletPairing(
                outletId,
                object : Listener<DeletePairingForMutation.Data>() {
                    override fun onError(error: FreestyleCrewError) {
                        continuation.resume(Failure(error))
                    }

                    override fun onSuccess(result: DeletePairingForMutation.Data) {
                        continuation.resume(Success(true))
                    }
                })
        }

    fun selectOutlet(outlet: FreestyleOutlet) {
        LogUtil.i("Select new outlet: $outlet")
        // Preferences are written before the state is checked, so the choice is kept even when the
        // state is not Available. For example, while Loading the id is saved and the bottler flag
        // is cleared, and the next load then picks this outlet if it is in the list.
        AppPreferences.getInstance().currentFreestyleOutletId = outlet.id
        AppPreferences.getInstance().isBottlerOutletSelected = false

        // Reuses the current outlet list. The new outlet is not checked for membership in that
        // list.
        val current = (state.value as? State.Available) ?: run {
            LogUtil.i("Selected outlet not updated because state is invalid")
            return
        }
        mutableState.setOrPost(State.Available(outlet, current.outlets))
        LogUtil.i("Selected outlet updated")

    }

/**
 * Each load moves through Loading to exactly one of Empty, Available or Error. selectOutlet
 * replaces an Available with another Available.
 */
sealed class State {

    object Loading : State()

    object Empty : State()

    /**
     * In the load paths, selected is always an element of outlets; only selectOutlet can set one
     * that is not.
     */
    class Available(val selected: FreestyleOutlet, val outlets: List<FreestyleOutlet>): State()
    /**
     * The error defaults to null, but every place shown here passes the crew error.
     */
    class Error(val error: FreestyleCrewError? = null): State()
}

/**
 * Joins the serial numbers with a comma through AppUtility.joinWithDelimiter. It sends the joined
 * text to FullStory and also writes it to the log.
 */
fun logDispenserItems(list: List<String>) {
    FullStoryManager.getSharedInstance().setFreestyleSerialNumbers(AppUtility.joinWithDelimiter(list, ","))
    LogUtil.i("dispenserItems:  ${AppUtility.joinWithDelimiter(list, ",")}")
}

    companion object {
        /**
         * Created eagerly with the companion, so every caller of getInstance shares one
         * mutableState and sees the same state.
         */
        private val instance = FreestyleOutletRepository()

        @JvmStatic
        fun getInstance(): FreestyleOutletRepository = instance
    }
}
