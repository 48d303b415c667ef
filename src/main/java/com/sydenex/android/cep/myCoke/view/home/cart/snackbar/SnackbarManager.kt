/*
 * Tracks at most one showing and one waiting snackbar as records that pair a duration with a
 * weakly held callback. A new show request replaces the waiting record and asks the showing one to
 * dismiss; the waiting one is promoted at once only if nothing is showing, otherwise when
 * onDismissed reports the showing one gone. Timeouts are delayed main-looper messages carrying
 * their record and end in a timeout dismissal. Most methods that read or change the records hold
 * lock.
 */
package com.sydenex.android.cep.myCoke.view.home.cart.snackbar

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class SnackbarManager private constructor() {
    /**
     * currentRecord is the snackbar on screen; nextRecord waits for it to leave.
     */
    var currentRecord: SnackbarRecord? = null
    var nextRecord: SnackbarRecord? = null
    val lock: Any = Any()

    // Message 0 signals that a record's display time has run out.
    val handler: Handler = Handler(Looper.getMainLooper()) { message ->
        when (message.what) {
            0 -> {
                // Records that are no longer current or next are ignored by onTimeout.
                onTimeout(message.obj as SnackbarRecord)
                true
            }

            else -> false
        }
    }

    companion object {
        private var instance: SnackbarManager? = null
        /**
         * Created on the first call; later calls return that same instance.
         */
        fun getInstance(): SnackbarManager {
            if (instance == null) {
                instance = SnackbarManager()
            }
            return instance as SnackbarManager
        }
    }

    class SnackbarRecord(var duration: Int, callback: Callback) {
        /**
         * The callback is held weakly, so once it is collected matchesCallback returns false and
         * dismissRecord does nothing.
         */
        val callbackReference: WeakReference<Callback> = WeakReference(callback)
        /**
         * Compares by identity, and a null callback never matches.
         */
        fun matchesCallback(callback: Callback?): Boolean =
            callback != null && callbackReference.get() === callback
    }

    fun onTimeout(snackbarRecord: SnackbarRecord?) {
        synchronized(lock) {
            if (currentRecord === snackbarRecord || nextRecord === snackbarRecord) {
                dismissRecord(snackbarRecord, MCSnackbar.Callback.DISMISS_EVENT_TIMEOUT)
            }
        }
    }

    fun clearCurrent() {
        currentRecord = null
    }

    /**
     * Returns true only if the callback is still reachable; the records stay unchanged until
     * onDismissed runs.
     */
    fun dismissRecord(snackbarRecord: SnackbarRecord?, event: Int): Boolean {
        val callback = snackbarRecord?.callbackReference?.get()
        return callback?.let {
            it.dismiss(event)
            true
        } == true
    }

    interface Callback {
        fun show()
        fun dismiss(event: Int)
    }

    fun scheduleTimeout(snackbarRecord: SnackbarRecord?) {
        val record: SnackbarRecord = snackbarRecord ?: return
        // Indefinite snackbars never get a timeout.
        if (record.duration == MCSnackbar.LENGTH_INDEFINITE) {
            return
        }
        // Non-positive durations fall back to 1.5s for short snackbars and 2.75s otherwise.
        val delay = if (record.duration <= 0) {
            if (record.duration == MCSnackbar.LENGTH_SHORT) 1500 else 2750
        } else {
            // Positive durations are milliseconds, so 4000 times out after four seconds.
            record.duration
        }
        // Messages whose object is this record are removed first, so each record has at most one
        // pending timeout.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(
            Message.obtain(handler, 0, record), delay.toLong()
        )
    }

    /**
     * Callers hold lock; if the waiting callback was collected, nothing is shown and currentRecord
     * ends null.
     */
    fun showNext() {
        nextRecord?.let {
            currentRecord = it
            nextRecord = null
            val callback = it.callbackReference.get()
            if (callback != null) {
                callback.show()
                return
            }
            currentRecord = null
        }
    }

    fun show(duration: Int, callback: Callback) {
        synchronized(lock) {
            when {
                // Showing the current snackbar again only sets its duration and restarts its
                // timer.
                isCurrent(callback) -> {
                    currentRecord?.duration = duration
                    handler.removeCallbacksAndMessages(currentRecord)
                    scheduleTimeout(currentRecord)
                    return
                }

                // Any other callback replaces the waiting record, and the replaced one is dropped
                // without a dismiss event.
                isNext(callback) -> nextRecord?.duration = duration
                else -> nextRecord = SnackbarRecord(duration, callback)
            }

            val current = currentRecord
            when {
                // A reachable current snackbar is asked to leave, and the next one appears through
                // onDismissed; with none, or a collected one, the next is promoted now.
                current != null && dismissRecord(
                    current,
                    MCSnackbar.Callback.DISMISS_EVENT_CONSECUTIVE
                ) -> return

                else -> {
                    currentRecord = null
                    showNext()
                }
            }
        }
    }

    fun dismiss(callback: Callback, event: Int) {
        synchronized(lock) {
            when {
                // Only the callback is notified here; the records are cleared by onDismissed.
                isCurrent(callback) -> dismissRecord(currentRecord, event)
                isNext(callback) -> dismissRecord(nextRecord, event)
            }
        }
    }

    private fun isNext(callback: Callback): Boolean =
        nextRecord?.matchesCallback(callback) == true

    private fun isCurrent(callback: Callback): Boolean =
        currentRecord?.matchesCallback(callback) == true

    fun isCurrentOrNext(callback: Callback): Boolean {
        return synchronized(lock) {
            isCurrent(callback) || isNext(callback)
        }
    }

    fun onDismissed(callback: Callback) {
        synchronized(lock) {
            if (isCurrent(callback)) {
                currentRecord = null
                if (nextRecord != null) {
                    showNext()
                }
            }
        }
    }

    /**
     * resume and restart both restart the full delay, not the time that was left.
     */
    fun resume(callback: Callback) {
        synchronized(lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(currentRecord)
            }
        }
    }

    fun restart(callback: Callback) {
        synchronized(lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(currentRecord)
            }
        }
    }

    /**
     * Cancels the pending timeout without dismissing, so the snackbar stays until resume or
     * restart schedules it again.
     */
    fun removeCallback(callback: Callback) {
        synchronized(lock) {
            if (isCurrent(callback)) {
                handler.removeCallbacksAndMessages(currentRecord)
            }
        }
    }
}
