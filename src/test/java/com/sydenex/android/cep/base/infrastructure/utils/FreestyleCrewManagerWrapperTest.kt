package com.sydenex.android.cep.base.infrastructure.utils

import android.Manifest
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.TestSession
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.ListOutletsQuery
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.GeofenceBroadcastReceiver
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationHistory
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermission
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermissionItem
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.google.android.gms.location.Geofence
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The crew SDK's jobs as the app calls them, through FreestyleCrewManagerWrapper with the JWT that the app's sign-in
 * hands the SDK, against the backend stand-in (GraphQL for outlets, dispensers, cleaning and pairing; REST for the
 * notification service).
 */
@RunWith(RobolectricTestRunner::class)
class FreestyleCrewManagerWrapperTest {
    private val crew = FreestyleCrewManagerWrapper
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
    }

    @After
    fun signOut() = TestSession.signOut()

    /** One wrapper call, answered on the main thread: its result, or the SDK's error. */
    private fun <T> call(block: (Listener<T>) -> Unit): Any? = TestSession.await("crew call") {
        suspendCoroutine { done ->
            block(object : Listener<T>() {
                override fun onSuccess(result: T) = done.resume(result)
                override fun onError(error: FreestyleCrewError) = done.resume(error)
            })
        }
    }

    private fun outletIds() = (call(crew::listOutlets) as ListOutletsQuery.Data).listOutlets()!!.map { it.outletId() }

    private fun dispensers(outletId: String) =
        (call<ListDispensersForOutletQuery.Data> { crew.listDispensersForOutlet(outletId, it) } as ListDispensersForOutletQuery.Data)
            .listDispensersForOutlet()!!

    private fun history() = (call(crew::getNotificationHistory) as NotificationHistory).notifications

    @Test
    fun aTickedCleaningTaskShowsInTheOutletsDispensers() {
        assertEquals(listOf("FS-0500111111"), outletIds())
        call<Any> { crew.tickTask("FS9100-0001", "FS-0500111111", 12, it) }
        val item = dispensers("FS-0500111111").first { it.serialNumber() == "FS9100-0001" }
            .cleaningTasks()!!.flatMap { it.cleaningTaskItems()!! }.first { it.taskItemId() == 12 }
        assertTrue(item.checked())
        assertEquals("Sam T", item.username())
    }

    @Test
    fun pairingWithAScannedCodeAndUnpairing() {
        // The pairing screen first names this device after the user's e-mail, then sends the scanned code.
        call<String> { FreestyleCrewManager.getInstance().setDisplayName("sam.taylor", true, it) }
        assertTrue(call<Any> { crew.createPairing("NO-SUCH-CODE", 33.75, -84.39, it) } is FreestyleCrewError.InvalidCode)
        call<Any> { crew.createPairing("PAIR-ARENA-4K9M", 33.75, -84.40, it) }
        assertEquals(listOf("FS-0500111111", "FS-0500666666"), outletIds())
        call<Any> { crew.deletePairingFor("FS-0500666666", it) }
        assertEquals(listOf("FS-0500111111"), outletIds())

        call<Any> { crew.deleteDispenserForUser("FS-0500111111", "FS7100-0002", it) }
        assertEquals(listOf("FS9100-0001"), dispensers("FS-0500111111").map { it.serialNumber() })
    }

    @Test
    fun notificationsAreMarkedReadAndDeletedAndPermissionsKept() {
        val before = history()
        val unread = before.first { !it.read }
        call<Unit> { crew.markAsRead(unread.id, it) }
        call<Unit> { crew.deleteNotification(before.last().id, it) }
        val after = history()
        assertEquals(before.size - 1, after.size)
        assertTrue(after.first { it.id == unread.id }.read)

        call<Unit> { crew.updateNotificationPermissions(NotificationPermission(listOf(NotificationPermissionItem("orders", false))), it) }
        val permissions = call(crew::getNotificationPermissions) as NotificationPermission
        assertEquals(false, permissions.permissions.first { it.category == "orders" }.state)

        // A token the backend did not issue is the SDK's InvalidJwtError.
        crew.updateStatusFromToken(FreestyleCrewManager.getInstance().jwt!!.dropLast(3) + "abc")
        assertTrue(call(crew::getNotificationPermissions) is FreestyleCrewError.InvalidJwtError)
    }

    /**
     * The device enters a paired outlet's geofence while the notification service refuses the call: the event stays
     * queued (across a reboot, which sets the geofences up again) and is sent when the app retries the queue.
     */
    @Test
    fun aGeofenceEventIsQueuedAndSentOnRetry() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(Unit, call<Unit> { crew.refreshCrewGeofences(false, context, it) })
        val token = FreestyleCrewManager.getInstance().jwt
        val notifications = history().size

        crew.updateStatusFromToken("refused")
        // The region by its identifier (the SDK takes that as well as the UUID it registered the region under).
        val fence = Geofence.Builder().setRequestId("Freestyle-FS-0500111111").setCircularRegion(33.7573, -84.388, 100f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        // Both come through the manifest's receiver: the geofence event on the SDK's explicit intent, the boot by its action.
        broadcast(Intent(context, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(marshall(fence as Parcelable))))
        Thread.sleep(1000) // the send's own thread reads the (refused) token as it starts

        crew.updateStatusFromToken(token)
        registration()?.cancel() // the reboot drops the registered geofences: the boot registers the stored regions again
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
        assertNotNull(registration())
        assertEquals(notifications, history().size)
        val end = System.currentTimeMillis() + 10_000
        while (history().size == notifications && System.currentTimeMillis() < end) {
            FreestyleCrewManager.getInstance().retryPendingGeofenceEvents()
            Thread.sleep(200)
        }
        assertEquals("dispenser", history().first().category)
        assertEquals(notifications + 1, history().size)
    }

    /** Setting the geofences while the crew service refuses the token answers that error, so the Freestyle tab leaves Loading. */
    @Test
    fun geofencesAnswerTheErrorWhenTheOutletsCannotBeFetched() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        crew.updateStatusFromToken("refused")
        assertTrue(call<Unit> { crew.refreshCrewGeofences(false, context, it) } is FreestyleCrewError)
    }

    /** The intent that the SDK hands the geofencing client with each region it registers. */
    private fun registration() = PendingIntent.getBroadcast(context, 0, Intent(context, GeofenceBroadcastReceiver::class.java),
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)

    private fun broadcast(intent: Intent) {
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun marshall(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        return parcel.marshall().also { parcel.recycle() }
    }
}
