package com.sydenex.android.cep.myCoke

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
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
 * AddressRepository's init posts the registration of its observer of the user to the main looper. The app's start builds
 * it (ApplicationEx -> QualtricsManager), so when the first test class of a JVM never runs the main looper, Robolectric
 * drops that message at the test's end and the repository never follows a sign-out again (outlets stay Available): this
 * makes the dropped registration, as the message would have.
 */
fun restoreDroppedUserObserver() {
    shadowOf(Looper.getMainLooper()).idle()
    val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(UserRepository.getInstance().user) as Iterable<*>
    if (observers.none { (it as Map.Entry<*, *>).key!!.javaClass.name.startsWith(AddressRepository::class.java.name + "$") }) {
        AddressRepository.Companion::class.java.getDeclaredMethod("observeLoggedUser", AddressRepository::class.java)
            .apply { isAccessible = true }.invoke(AddressRepository.Companion, AddressRepository.getInstance())
    }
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
