/*
 * Shared singleton holding two observable values: the in-app banner notification currently shown
 * and the state of the notification history. showNotification publishes a banner, if both the
 * message and the user preference allow it, and arms a 7-second timer on the main looper that
 * clears it again. History calls (load, mark as read, delete) go through
 * FreestyleCrewManagerWrapper. Each first posts Loading, then either reloads the history on
 * success or posts a generic SDK Error. Updates use postValue, so observers receive them
 * asynchronously.
 */
package com.sydenex.android.cep.myCoke.provider.notification

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.myCoke.extensions.setOrPost
import com.sydenex.android.cep.myCoke.model.Notification
import com.sydenex.android.cep.myCoke.model.NotificationHistoryItem
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationHistory
import com.sydenex.android.loggingsdk.util.LogUtil

class NotificationRepository {

    /**
     * The current notification to show
     */
    private val mutableNotification: MutableLiveData<Notification?> = MutableLiveData()
    val notification: LiveData<Notification?> = mutableNotification

    /**
     * Giving the banner LiveData an initial null value lets hasNotification emit false at once. A
     * map over a LiveData with no value would emit nothing.
     */
    init {
        LogUtil.i("Load initial notification value")
        mutableNotification.setOrPost(null)
    }

    /**
     * True if there is a notification ready to display
     */
    val hasNotification: LiveData<Boolean> = notification.map { it != null }

    /**
     * Time in milliseconds (7 seconds) a shown banner stays before it is cleared automatically.
     */
    private val hideDelayMillis = 7000L
    /**
     * Bound to the main looper, so the auto-clear runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun showNotification(newNotification: Notification) {
        /*  If the new notification is not explicitly marked as "not to be shown",
            and the general preference for showing an in-app banner
            is set to "show", then updating the livedata and starting the
            hide timer.
         */
        if (newNotification.data["showInApp"] != "false" &&
            !AppPreferences.getInstance().isInAppNotificationHidden()) {
            mutableNotification.postValue(newNotification)
            scheduleAutoClear()
        }
        //Always reloads the notification history
        loadNotificationHistory()
    }

    fun clearNotification() {
        mutableNotification.postValue(null)
    }

    fun dismissNotification() {
        // Uses the current LiveData value. A banner posted but not yet delivered is not the one
        // deleted. The deletion goes through deleteNotification, which also reloads the history.
        notification.value?.let { deleteNotification(it.id) }
        clearNotification()
    }

    fun markAsRead(notificationId: String) {
        LogUtil.i("")
        // Loading is posted before the SDK call. On success the follow-up reload posts Loading
        // again and then the new history.
        mutableState.postValue(NotificationState.Loading)

        FreestyleCrewManagerWrapper.markAsRead(
            notificationId,
            object : com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener<Unit>() {
                override fun onSuccess(result: Unit) {
                    LogUtil.i("Success")
                    loadNotificationHistory()
                }

                override fun onError(error: FreestyleCrewError) {
                    LogUtil.e("Failed with: $error")
                    // The SDK error is only logged. Observers get a generic technical error.
                    mutableState.postValue(NotificationState.Error(TechnicalException(TechnicalErrorType.FREESTYLE_CREW_SDK_GENERIC)))
                }
            }
        )
    }

    /**
     * Starts as Loading until the first history result arrives.
     */
    private val mutableState = MutableLiveData<NotificationState>(NotificationState.Loading)
    val state: LiveData<NotificationState> = mutableState

    fun loadNotificationHistory() {
        LogUtil.i("")
        mutableState.postValue(NotificationState.Loading)

        FreestyleCrewManagerWrapper.getNotificationHistory(
            object : com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener<NotificationHistory>() {
                override fun onSuccess(result: NotificationHistory) {
                    LogUtil.i("Success: ${result.notifications.size}")
                    // Each SDK notification is wrapped one-to-one. An empty history gives
                    // Available with an empty list, not an Error.
                    mutableState.postValue(NotificationState.Available(
                        result.notifications.map { NotificationHistoryItem(it) }
                    ))
                }

                override fun onError(error: FreestyleCrewError) {
                    LogUtil.e("Failed with: $error")
                    mutableState.postValue(NotificationState.Error(TechnicalException(TechnicalErrorType.FREESTYLE_CREW_SDK_GENERIC)))
                }
            }
        )
    }

    fun deleteNotification(notificationId: String) {
        LogUtil.i("")
        mutableState.postValue(NotificationState.Loading)

        FreestyleCrewManagerWrapper.deleteNotification(
            notificationId,
            object : com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener<Unit>() {
                override fun onSuccess(result: Unit) {
                    LogUtil.i("Success")
                    loadNotificationHistory()
                }

                override fun onError(error: FreestyleCrewError) {
                    LogUtil.e("Failed with: $error")
                    mutableState.postValue(NotificationState.Error(TechnicalException(TechnicalErrorType.FREESTYLE_CREW_SDK_GENERIC)))
                }
            }
        )
    }

    private fun scheduleAutoClear() {
        // Passing null removes every pending callback on this handler. A second banner therefore
        // restarts the full delay: banners at 0 s and 5 s clear at 12 s, not 7 s.
        handler.removeCallbacksAndMessages(null) //Deletes any pending execution
        handler.postDelayed({ clearNotification() }, hideDelayMillis)
    }

    companion object {
        /**
         * Created eagerly when the companion loads, so the init block and main-looper handler are
         * set up then.
         */
        private val INSTANCE = NotificationRepository()

        @JvmStatic
        fun getInstance(): NotificationRepository = INSTANCE
    }
}
