package com.sydenex.android.cep.myCoke

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.model.User
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric drops the messages still queued on the main looper when a test ends. A LiveData whose postValue message
 * was dropped keeps that value pending and never posts again, so an app singleton's state would stay frozen for every
 * later test class: this delivers such a pending value (the app's own LiveData are not touched otherwise).
 */
fun LiveData<*>.deliverDroppedPost() {
    shadowOf(Looper.getMainLooper()).idle()
    fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
    if (field("mPendingData").get(this) !== field("NOT_SET").get(null)) (field("mPostValueRunnable").get(this) as Runnable).run()
}

/**
 * Signs in on the backend's seed once the answers still on their way to an earlier class's screens (a token renewal,
 * a sign-out, an outlet reload: each may sign the user out) have landed; a sign-in that such a late answer spoils is
 * made again.
 */
fun signInAfterLeftovers(): User {
    val end = System.currentTimeMillis() + 1_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    BackendServer.start().reset()
    return runCatching { TestSession.signIn() }.getOrElse { TestSession.signIn() }
}
