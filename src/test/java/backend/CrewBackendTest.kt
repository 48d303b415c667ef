package backend

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewEnvironment
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewManager
import com.sydenex.android.freestyle.crew.sdk.api.CreatePairingMutation
import com.sydenex.android.freestyle.crew.sdk.api.DeletePairingForMutation
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.ListOutletsQuery
import com.sydenex.android.freestyle.crew.sdk.api.TickTaskMutation
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationHistory
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermission
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermissionItem
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.networkingsdk.NetworkEngine
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The crew SDK's calls against the backend stand-in, through the SDK's own classes as the app joins them:
 * pairing, outlets, dispensers and cleaning over GraphQL, and the notification service over REST.
 */
@RunWith(RobolectricTestRunner::class)
class CrewBackendTest {
    private val crew = FreestyleCrewManager.getInstance()
    private val backend = BackendServer.start()

    @Before
    fun signIn() {
        backend.reset()
        val context = ApplicationProvider.getApplicationContext<Application>()
        NetworkEngine.getInstance().init(2)
        crew.setup(context)
        crew.setEnvironment(context, FreestyleCrewEnvironment.PROD)
        crew.setJwt(context, backend.token("sam"))
    }

    /** Runs one SDK call and waits for its listener: the result, or the SDK's error. */
    private fun <T> await(call: (Listener<T>) -> Unit): Any? {
        val done = CountDownLatch(1)
        var outcome: Any? = null
        call(object : Listener<T>() {
            override fun onSuccess(result: T) { outcome = result; done.countDown() }
            override fun onError(error: FreestyleCrewError) { outcome = error; done.countDown() }
        })
        assertTrue("no answer", done.await(20, TimeUnit.SECONDS))
        return outcome
    }

    private fun outletIds(): List<String> =
        (await(crew::getOutlets) as ListOutletsQuery.Data).listOutlets()!!.map { it.outletId() }

    @Test
    fun pairingWithAScannedCodeAddsTheOutletAndTickingATaskShowsInItsDispenser() {
        await<String> { crew.setDisplayName("Sam T", true, it) }
        assertEquals(listOf("FS-0500111111"), outletIds())
        assertTrue(await<CreatePairingMutation.Data> { crew.createPairing("NO-SUCH-CODE", 33.75, -84.39, it) } is FreestyleCrewError.InvalidCode)
        await<CreatePairingMutation.Data> { crew.createPairing("PAIR-ARENA-4K9M", 33.75, -84.40, it) }
        assertEquals(listOf("FS-0500111111", "FS-0500666666"), outletIds())

        await<TickTaskMutation.Data> { crew.tickTask("FS-0500111111", "FS9100-0001", 12, it) }
        val dispensers = await<ListDispensersForOutletQuery.Data> { crew.getDispensers("FS-0500111111", listener = it) }
            as ListDispensersForOutletQuery.Data
        val item = dispensers.listDispensersForOutlet()!!.first { it.serialNumber() == "FS9100-0001" }
            .cleaningTasks()!!.flatMap { it.cleaningTaskItems()!! }.first { it.taskItemId() == 12 }
        assertTrue(item.checked())
        assertEquals("Sam T", item.username())

        await<DeletePairingForMutation.Data> { crew.deleteOutlet("FS-0500666666", it) }
        assertEquals(listOf("FS-0500111111"), outletIds())
    }

    @Test
    fun notificationsAreMarkedReadAndDeletedAndPermissionsKept() {
        val history = await(crew::getNotificationHistory) as NotificationHistory
        val unread = history.notifications.first { !it.read }
        await<Unit> { crew.markNotificationAsRead(unread.id, it) }
        await<Unit> { crew.deleteNotification(history.notifications.last().id, it) }
        val after = (await(crew::getNotificationHistory) as NotificationHistory).notifications
        assertEquals(history.notifications.size - 1, after.size)
        assertTrue(after.first { it.id == unread.id }.read)

        await<Unit> { crew.setNotificationPermissions(NotificationPermission(listOf(NotificationPermissionItem("orders", false))), it) }
        val permissions = await(crew::getNotificationPermissions) as NotificationPermission
        assertEquals(false, permissions.permissions.first { it.category == "orders" }.state)
    }

    @Test
    fun aTokenTheBackendDidNotIssueIsAnInvalidJwt() {
        crew.setJwt(ApplicationProvider.getApplicationContext(), backend.token("sam").dropLast(3) + "abc")
        assertTrue(await(crew::getNotificationPermissions) is FreestyleCrewError.InvalidJwtError)
    }
}
