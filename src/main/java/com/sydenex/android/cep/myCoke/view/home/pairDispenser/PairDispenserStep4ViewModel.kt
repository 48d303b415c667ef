/*
 * Runs the pairing of a scanned dispenser code as a chain of callbacks and reports progress
 * through one State LiveData. found posts OutletPairedStarted and sets the display name. On
 * success, requestPairing sends the code with the location stored by setLocation, and a returned
 * outlet id is saved to preferences. The outlet's dispensers are then listed to post
 * OutletPairedCompleted. Each failure along the chain posts an error state and schedules Tip1 to
 * follow it after a delay, with the tip timer guarded together with onCleared.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.NotificationPermissionManager
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.freestyle.crew.sdk.api.CreatePairingMutation
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Timer
import java.util.TimerTask

class PairDispenserStep4ViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Delay before a scheduled Tip1 replaces an error state: 3000 ms is 3 s.
     */
    private val pairingTimeoutMs = 3000L

    private var tipTimer: Timer? = null
    /**
     * Set only in onCleared and read by scheduleTip under the same lock, so no timer is created
     * after clearing.
     */
    private var isCleared = false

    /**
     * Starts as PendingPermissions; updates use postValue because they come from listener
     * callbacks and the Timer thread, and postValue delivers on the main thread, keeping only the
     * latest value if several are posted before delivery.
     */
    private val mutableState: MutableLiveData<State> = MutableLiveData(State.PendingPermissions)
    val state: LiveData<State> = mutableState
    /**
     * True only while the current state is OutletPairedStarted; any error, tip or completion state
     * turns it false again.
     */
    val isPairingStarted: LiveData<Boolean> = state.map { it is State.OutletPairedStarted }
    val preferenceFlag: Boolean by lazy { AppPreferences.instance.isBarcodeScanEmulatorFake }

    /**
     * Must be set through setLocation before requestPairing runs, or pairing stops at its null
     * check.
     */
    private var currentLocation: Location? = null

    private fun showTip1() {
        LogUtil.i("")
        mutableState.postValue(State.Tip1)
    }

    @SuppressLint("MissingPermission")
    fun requestPairing(code: String) {
        LogUtil.i("Location $currentLocation")
        // With no location stored, only an error is logged and no state is posted, so a flow begun
        // by found stays at OutletPairedStarted.
        currentLocation?.also { location ->
            createPairing(code, location)
        } ?: LogUtil.e("For some reason, location is still null")
    }

    private fun createPairing(code: String, location: Location) {

        FreestyleCrewManagerWrapper.createPairing(
            code,
            location.latitude,
            location.longitude,
            object : Listener<CreatePairingMutation.Data?>() {
                override fun onError(error: FreestyleCrewError) {
                    LogUtil.e("createPairing Failed with $error")
                    // The two code errors get their own states; any other error is wrapped in
                    // GenericError so the observer can read it.
                    when (error) {
                        is FreestyleCrewError.InvalidCodePattern -> mutableState.postValue(State.InvalidCodePattern)
                        is FreestyleCrewError.InvalidCode -> mutableState.postValue(State.InvalidCode)
                        else -> mutableState.postValue(State.GenericError(error))
                    }

                    scheduleTip()
                }

                override fun onSuccess(result: CreatePairingMutation.Data?) {
                    LogUtil.i("Display name set")

                    // The last value is whole seconds since the stored pair-button tap, by integer
                    // division: a gap of 12,900 ms gives 12.
                    fun trackPairingComplete(outletId: String?) {
                        Analytics.instance.trackEventWithValues(
                            "DISPENSER_PAIRING_COMPLETE",
                            outletId,
                            code,
                            location.latitude.toString(),
                            location.longitude.toString(),
                            ((System.currentTimeMillis() - AppPreferences.instance.analyticsPairButtonTap) / 1000).toString()
                        )
                    }

                    // takeIf turns a null result, null outlet id or empty string into null, which
                    // sends control to the run branch; a non-empty id goes through also, which
                    // returns it non-null so the elvis branch is skipped.
                    result?.createPairing()?.outletId()
                        .takeIf { !it.isNullOrEmpty() }
                        ?.also {
                            onOutletPaired(it)
                            trackPairingComplete(it)
                        }
                        ?: run {
                            LogUtil.e("Paired but could not get a outlet id")
                            mutableState.postValue(State.GenericError())
                            scheduleTip()
                        }
                }
            })
    }

    fun found(code: String) {
        LogUtil.i("Code found $code")

        mutableState.postValue(State.OutletPairedStarted)

        // Reads the user's current value once; it is not observed, so a later change has no effect
        // on this attempt.
        val user: User? = UserRepository.getInstance().user.value
        val isUserPresent = user != null
        // Text before the first '@'; an email with no '@' gives the whole string, and a present
        // user with no email gives null.
        val currentEmailId: String? = user?.email?.split("@")?.getOrNull(0)
        // A present user sends the email prefix, possibly null; with no user the stored username
        // is sent instead, and isUserPresent is passed along with it.
        val displayName: String? = if (isUserPresent) currentEmailId else AppPreferences.instance.username

        FreestyleCrewManager.getInstance().setDisplayName(
            displayName,
            isUserPresent,
            object : Listener<String?>() {
                override fun onError(error: FreestyleCrewError) {
                    LogUtil.e("Failed with $error")

                    mutableState.postValue(State.GenericError(error))
                    scheduleTip()
                }

                override fun onSuccess(info: String?) {
                    LogUtil.i("Display name set")
                    FullStoryManager.getSharedInstance()
                        .logInfo("Dispenser DisplayName", displayName ?: "")

                    // Pairing starts only after the display name is set; a display-name error ends
                    // the chain at this point.
                    requestPairing(code)
                }
            })
    }

    private fun onOutletPaired(outletId: String) {
        LogUtil.i("Outlet paired $outletId")

        val context = getApplication<ApplicationEx>().applicationContext

        // The outlet id is stored and the bottler flag cleared before refreshGeofences is called.
        AppPreferences.instance.currentFreestyleOutletId = outletId
        AppPreferences.instance.isBottlerOutletSelected = false

        FreestyleOutletRepository.getInstance().refreshGeofences(context)

        FreestyleCrewManagerWrapper.listDispensersForOutlet(
            outletId,
            object : Listener<ListDispensersForOutletQuery.Data?>() {
                override fun onError(error: FreestyleCrewError) {
                    LogUtil.e("Failed with $error")
                    mutableState.postValue(State.GenericError(error))
                    scheduleTip()
                }

                override fun onSuccess(result: ListDispensersForOutletQuery.Data?) {
                    LogUtil.i("Received new dispensers information")
                    // A null result or null list counts as 0 dispensers.
                    val dispensersCount = result?.listDispensersForOutlet()?.size ?: 0

                    // Notifications are initialised before OutletPairedCompleted is posted.
                    NotificationPermissionManager.instance.initNotifications()

                    mutableState.postValue(State.OutletPairedCompleted(dispenserCount = dispensersCount))
                }
            })
    }


    /**
     * Shares the instance lock with onCleared, so a call either finishes scheduling before the
     * timer is cancelled or sees isCleared and returns.
     */
    @Synchronized
    private fun scheduleTip() {
        LogUtil.i("")
        // Without this return, a call after onCleared would start a fresh Timer whose non-daemon
        // thread nothing cancels.
        if (isCleared) return
        // Each call schedules a one-shot task on a shared Timer, cancelled in onCleared. After
        // 3 s Tip1 replaces whatever state is current.
        val timer = tipTimer ?: Timer(false).also { tipTimer = it }
        // Overlapping errors each add a task, so Tip1 can be posted more than once, 3 s after each
        // error.
        timer.schedule(object : TimerTask() {
            override fun run() {
                showTip1()
            }
        }, pairingTimeoutMs)
    }

    fun onTipRequested() {
        LogUtil.i("")
        // Posts Tip1 at once, independent of any pending timer task.
        showTip1()
    }

    @Synchronized
    override fun onCleared() {
        isCleared = true
        // Cancel discards pending tasks, so no Tip1 follows clearing; a cancelled Timer also
        // rejects new tasks, which is why the field is set to null too.
        tipTimer?.cancel()
        tipTimer = null
        super.onCleared()
    }

    fun setLocation(location: Location) {
        currentLocation = location
    }

    /**
     * The objects are single instances compared by identity; GenericError and
     * OutletPairedCompleted are plain classes, so each post is a new instance never equal to an
     * earlier one.
     */
    sealed class State {
        object PendingPermissions : State()
        object Tip1 : State()

        object OutletPairedStarted : State()
        /**
         * error is null when pairing succeeded but returned no usable outlet id.
         */
        class GenericError(val error: FreestyleCrewError? = null) : State()
        class OutletPairedCompleted(val dispenserCount: Int) : State()
        object InvalidCode : State()
        object InvalidCodePattern : State()
    }

}
