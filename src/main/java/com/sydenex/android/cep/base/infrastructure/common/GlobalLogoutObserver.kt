package com.sydenex.android.cep.base.infrastructure.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Tells the open screens that the session ended without the user asking (the token could not be renewed).
 * Observers only hear logouts announced after they started observing.
 */
object GlobalLogoutObserver {

    private val logoutCount = MutableLiveData(0)
    private var pending = 0

    fun observe(owner: LifecycleOwner, onLogout: () -> Unit) {
        val seen = logoutCount.value ?: 0
        logoutCount.observe(owner) { count ->
            if (count > seen) onLogout()
        }
    }

    /**
     * May be called from any thread.
     */
    fun notifyLogout() {
        synchronized(this) {
            pending++
            logoutCount.postValue(pending)
        }
    }

}
