/*
 * Builds the message center list by joining notification history pushed in through
 * onNotificationStateChanged with option categories fetched by loadNotificationOptions on a new
 * thread. Both results are cached in fields. checkAndMoveToReady publishes Ready only once
 * history, options and the header built from them are all present, so the two sources may arrive
 * in either order. Once state holds Error, later data no longer moves it to Ready; only
 * loadNotificationOptions or a Loading notification state resets it. setSelectedOption re-filters
 * the cached data without fetching, and delete and mark-as-read calls are passed to the repository
 * singleton.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.NotificationHistoryItem
import com.sydenex.android.cep.myCoke.model.NotificationOption
import com.sydenex.android.cep.myCoke.model.NotificationOptionItem
import com.sydenex.android.cep.myCoke.provider.notification.GetNotificationOptionsOperation
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.provider.notification.NotificationState
import com.sydenex.android.loggingsdk.util.LogUtil

class MessageCenterViewModel(application: Application) : AndroidViewModel(application) {

    private val state = MutableLiveData<MessageCenterState>(MessageCenterState.Loading)
    val stateLiveData: LiveData<MessageCenterState> = state

    /**
     * True exactly while the current state is Loading, and recomputed on every state change.
     */
    val loading: LiveData<Boolean> = state.map {
        it is MessageCenterState.Loading
    }

    /**
     * Cached results of the two sources; null means that source has not delivered yet.
     */
    private var optionItems: List<NotificationOptionItem>? = null
    var historyItems: List<NotificationHistoryItem>? = null

    /**
     * Current filter, where null shows every item; only setSelectedOption changes it.
     */
    var selectedOption: NotificationOptionItem? = null
        private set
    private var header: MessageCenterItemModel.Header? = null

    /**
     * Writes state.value, which LiveData allows only on the main thread, so this must be called
     * there.
     */
    fun onNotificationStateChanged(notificationState: NotificationState) {
        when (notificationState) {
            NotificationState.Loading -> {
                LogUtil.i("Loading")
                state.value = MessageCenterState.Loading
            }
            is NotificationState.Available -> {
                LogUtil.i("Available")
                historyItems = notificationState.history
                checkAndMoveToReady()
            }
            is NotificationState.Error -> {
                LogUtil.i("Error")
                showError(notificationState.exception)
            }
        }
    }

    /**
     * Returns silently while in Error or while any of history, options or header is missing, so it
     * is safe to call after each arrival and acts only on the last one.
     */
    private fun checkAndMoveToReady() {
        if (state.value is MessageCenterState.Error) {
            return
        }
        val items = historyItems ?: return
        val categories = optionItems ?: return
        val currentHeader = header ?: return

        // Each history item is paired with the option whose id equals its category, or with null
        // when none matches.
        val results = items.map { item ->
            MessageCenterItemModel.Item(
                item,
                categories.find { it.id == item.category },
                getApplication()
            )
        }

        // With a selected option id of 3, only items whose type is 3 are kept; the survivors are
        // then put in descending date order.
        val resultList = results
            .filter {
                selectedOption == null || it.type == selectedOption?.id
            }.sortedByDescending { it.date }

        // The list always has the header first and the footer last, even when the filter leaves
        // nothing between them.
        val selectedHistoryItems = listOf(currentHeader) + resultList + MessageCenterItemModel.Footer

        state.value = MessageCenterState.Ready(selectedHistoryItems)
    }

    fun deleteNotification(notificationId: String) {
        LogUtil.i("Delete: $notificationId")
        NotificationRepository.getInstance().deleteNotification(notificationId)
    }

    fun markAsRead(notificationId: String) {
        LogUtil.i("Mark as read: $notificationId")
        NotificationRepository.getInstance().markAsRead(notificationId)
    }

    /**
     * Keeps the first error: a second failure while already in Error is only logged, so observers
     * are not notified again.
     */
    private fun showError(exception: FCException) {
        val currentState = state.value
        if (currentState !is MessageCenterState.Error) {
            state.value = MessageCenterState.Error(exception)
        } else {
            LogUtil.i("Current state is already an error state")
        }
    }

    fun setSelectedOption(option: NotificationOptionItem?) {
        selectedOption = option
        checkAndMoveToReady()
    }

    /**
     * The callbacks below also set state.value, so the operation must deliver them on the main
     * thread even though it runs its work on a new one.
     */
    fun loadNotificationOptions() {
        state.value = MessageCenterState.Loading

        LogUtil.i("Trying to retrieve the notification options from RemoteConfig")
        GetNotificationOptionsOperation(object : Listener<NotificationOption>() {
            override fun onError(exception: FCException) {
                LogUtil.e("Failed with : $exception")
                showError(exception)
            }

            override fun onSuccess(result: NotificationOption) {
                LogUtil.i("Success: ${result.items.size}")
                optionItems = result.items
                // The header is built from the same option list as the categories, so tabs and
                // item categories come from one response.
                header = MessageCenterItemModel.Header(result.items)
                checkAndMoveToReady()
            }
        }).executeInNewThread()
    }

}
