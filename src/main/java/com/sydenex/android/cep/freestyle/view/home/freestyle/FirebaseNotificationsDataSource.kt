/*
 * Implements NotificationItemDataSource by turning two callback-based GetConfigManager calls into
 * suspend functions that return APIResult. Each public fetch delegates to a private await
 * function. That function suspends in suspendCancellableCoroutine, registers a Listener, and
 * resumes with Success holding the result or Failure holding a generic TechnicalException. The
 * exception passed to onError is never forwarded, so callers cannot tell error causes apart. The
 * class is open, so subclasses may override either fetch.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.DispenserColorModel
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.NotificationAlertData
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

open class FirebaseNotificationsDataSource : NotificationItemDataSource {

    override suspend fun fetchDispenserColors(): APIResult<DispenserColorModel, FCException> {
        return awaitDispenserColors()
    }

    override suspend fun fetchNotificationAlerts(): APIResult<NotificationAlertData, FCException> {
        return awaitNotificationAlerts()
    }

    /**
     * The isActive checks make the coroutine resume at most once, because a second resume, or one
     * after cancellation, would otherwise throw. No cancellation handler is registered, so a
     * cancelled request still reaches the listener, whose callback is then ignored.
     */
    private suspend fun awaitDispenserColors() : APIResult<DispenserColorModel, FCException> =
        suspendCancellableCoroutine { continuation ->
            GetConfigManager.getDispenserColor(object : Listener<DispenserColorModel>() {
                override fun onError(exception: FCException) {
                    // The received exception is dropped, and every error is reported as
                    // TechnicalErrorType.GENERIC.
                    if (continuation.isActive) continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
                }

                override fun onSuccess(result: DispenserColorModel) {
                    if (continuation.isActive) continuation.resume(Success(result))
                }
            })
        }

    /**
     * Same suspend-and-resume pattern as awaitDispenserColors, applied to the notification banner
     * request.
     */
    private suspend fun awaitNotificationAlerts() : APIResult<NotificationAlertData, FCException> =
        suspendCancellableCoroutine { continuation ->
            GetConfigManager.getNotificationBanner(object : Listener<NotificationAlertData>() {
                override fun onError(exception: FCException) {
                    if (continuation.isActive) continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
                }

                override fun onSuccess(result: NotificationAlertData) {
                    // A JsonSyntaxException escaping the resume call is turned into a generic
                    // Failure, not thrown into the listener's caller.
                    try {
                        if (continuation.isActive) continuation.resume(Success(result))
                    } catch (e: JsonSyntaxException) {
                        if (continuation.isActive) continuation.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
                    }
                }
            })
        }
}
