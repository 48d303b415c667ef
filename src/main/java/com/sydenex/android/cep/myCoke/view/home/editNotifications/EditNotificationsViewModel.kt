/*
 * Loads the user's notification toggles and saves changes to them through the Freestyle Crew SDK.
 * setup first checks that the app may post notifications. It then nests the options request inside
 * a successful permissions request, so both must succeed before the state becomes Ready. Observers
 * read results through state. permissionItems holds the last list that was loaded or saved;
 * savePermissions shows it while a save runs and falls back to it on failure. An auth failure in
 * any SDK call clears the stored user and reports a deactivated-user error.
 */
package com.sydenex.android.cep.myCoke.view.home.editNotifications

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import com.sydenex.android.cep.base.infrastructure.common.ErrorConstants
import com.sydenex.android.cep.base.infrastructure.common.NotificationPermissionManager
import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.infrastructure.utils.FreestyleCrewManagerWrapper
import com.sydenex.android.cep.base.provider.listeners.Listener as ProviderListener
import com.sydenex.android.cep.myCoke.model.NotificationOption
import com.sydenex.android.cep.myCoke.model.NotificationPermissionItem
import com.sydenex.android.cep.myCoke.provider.notification.GetNotificationOptionsOperation
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermission
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@StabilityInferred(parameters = 0)
class EditNotificationsViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Starts as Loading, so observers show progress until setup reports a result.
     */
    private val mutableState = MutableStateFlow<EditNotificationState>(EditNotificationState.Loading)
    val state: StateFlow<EditNotificationState> = mutableState.asStateFlow()

    /**
     * With a rendezvous channel each send waits for a collector, and receiveAsFlow hands each
     * event to a single collector.
     */
    private val eventChannel = Channel<EditNotificationEvent>(Channel.RENDEZVOUS)
    val events: Flow<EditNotificationEvent> = eventChannel.receiveAsFlow()

    /**
     * Changes only when a load succeeds or a save is confirmed, so it always reflects what the
     * server last accepted or returned.
     */
    private var permissionItems: List<NotificationPermissionItem> = mutableListOf()

    fun showMissingDevicePermission() {
        mutableState.value = EditNotificationState.MissingDevicePermission
    }

    fun setup(isEnable: Boolean) {
        mutableState.value = EditNotificationState.Loading
        // If notifications are off for the app at device level, no SDK call is made and the state
        // goes straight to MissingDevicePermission.
        if (!NotificationPermissionManager.instance.isNotificationEnabled(getApplication())) {
            showMissingDevicePermission()
            return
        }
        FreestyleCrewManagerWrapper.getNotificationPermissions(object : Listener<NotificationPermission>() {
            override fun onSuccess(notificationPermission: NotificationPermission) {
                // The options request starts only after the permissions call succeeds, because
                // each option's toggle is looked up in the returned permissions.
                GetNotificationOptionsOperation(object :
                    ProviderListener<NotificationOption>() {
                    override fun onSuccess(notificationOption: NotificationOption) {
                        // The options decide which toggles appear and in what order. For example,
                        // options A and B with permissions holding only category A set to true
                        // give A on and B off. Permissions for categories with no matching option
                        // are dropped.
                        permissionItems =
                            notificationOption.items.map { item ->
                                val notificationItem =
                                    notificationPermission.permissions.find { item1 -> item1.category == item.id }
                                if (notificationItem == null) {
                                    NotificationPermissionItem(
                                        item.id,
                                        item.displayName,
                                        false
                                    )
                                } else {
                                    NotificationPermissionItem(
                                        item.id,
                                        item.displayName,
                                        notificationItem.state
                                    )
                                }
                            }
                        mutableState.value = EditNotificationState.Ready(permissionItems)
                    }

                    // A failure at either step ends in Error, so no partial list is shown.
                    override fun onError(fcException: FCException) {
                        mutableState.value = EditNotificationState.Error(fcException)
                    }
                }).executeInNewThread()
            }

            override fun onError(freestyleCrewError: FreestyleCrewError) {
                // The error body is matched case-insensitively against the auth-failure marker to
                // tell a deactivated account from other SDK errors.
                if (freestyleCrewError.body.contains(ErrorConstants.authFailure, true)) {
                    UserRepository.getInstance().setUser(null)
                    mutableState.value = EditNotificationState.Error(
                        BusinessException(BusinessErrorType.DEACTIVATED_USER_TYPE)
                    )
                } else {
                    mutableState.value = EditNotificationState.Error(
                        TechnicalException(TechnicalErrorType.FREESTYLE_CREW_SDK_GENERIC)
                    )
                }
            }
        })
    }

    /**
     * Sends the whole list, not just the changed toggle. position is the index of the toggle just
     * changed, and it must be a valid index into notificationPermissionList for the error path.
     */
    fun savePermissions(
        notificationPermissionList: List<NotificationPermissionItem>,
        position: Int
    ) {
        // Shows the last confirmed list with the second argument true while the request runs; both
        // outcomes set it back to false.
        mutableState.value = EditNotificationState.Ready(permissionItems, true)
        // Maps each app item to the SDK item type of the same name, keeping category and state.
        val notificationPermission = NotificationPermission(notificationPermissionList.map {
            com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermissionItem(
                it.category, it.state
            )
        })

        FreestyleCrewManagerWrapper.updateNotificationPermissions(
            notificationPermission,
            object : Listener<Unit>() {
                override fun onSuccess(result: Unit) {
                    // The submitted list becomes the confirmed list only once the SDK accepts it.
                    permissionItems = notificationPermissionList
                    mutableState.value = EditNotificationState.Ready(permissionItems, false)
                }

                override fun onError(freestyleCrewError: FreestyleCrewError) {
                    // Clears the in-progress flag before the error state below replaces it.
                    mutableState.value = EditNotificationState.Ready(permissionItems, false)
                    // Revert the toggle that could not be saved
                    val item = notificationPermissionList[position]
                    // Flips the changed item in the caller's list in place, so it holds its
                    // previous value again. The same item is passed along with the technical
                    // error.
                    item.state = !item.state
                    if (freestyleCrewError.body.contains(ErrorConstants.authFailure, true)) {
                        UserRepository.getInstance().setUser(null)
                        mutableState.value = EditNotificationState.Error(
                            BusinessException(BusinessErrorType.DEACTIVATED_USER_TYPE)
                        )
                    } else {
                        mutableState.value = EditNotificationState.Error(
                            TechnicalException(TechnicalErrorType.FREESTYLE_CREW_SDK_GENERIC),
                            item
                        )
                    }
                }
            })
    }
}
