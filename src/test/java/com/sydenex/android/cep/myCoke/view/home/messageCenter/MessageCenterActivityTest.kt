/*
 * Tests the message center with the backend's seeded notification history. Before each test, the
 * backend is reset, the user signs in, the history is loaded through NotificationRepository, the
 * activity is opened and the first message is awaited. The tests click rows, swipe them and use
 * the sheet's buttons. They check results through the view model's historyItems and through the
 * titles in its Ready state. After each test, screens are closed, the user signs out and
 * NotificationActionManager's shared state is reset, so a deep link set by one test is not seen by
 * the next.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionState
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.settings.OpenScreens
import com.sydenex.android.cep.myCoke.view.home.settings.answerAlert
import com.sydenex.android.cep.myCoke.view.home.settings.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessageCenterActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: MessageCenterActivity
    private lateinit var viewModel: MessageCenterViewModel
    private val screens = OpenScreens()

    /** Signed in, the history loaded as the account tab loads it, the message center opened from there. */
    @Before
    fun open() {
        backend.BackendServer.start().reset()
        TestSession.signIn()
        // Loaded before the activity opens, so the screen has the history to show when it starts.
        NotificationRepository.getInstance().loadNotificationHistory()
        activity = screens.open(MessageCenterActivity::class.java)
        viewModel = ViewModelProvider(activity)[MessageCenterViewModel::class.java]
        compose.waitFor("messages") { compose.onAllNodes(hasText("Running low")).fetchSemanticsNodes().isNotEmpty() }
    }

    @After
    fun signOut() {
        screens.closeAll()
        TestSession.signOut()
        // The manager is a shared instance that outlives the activity, so the state set in
        // messageTextLeadsToItsPage is cleared here.
        NotificationActionManager.getSharedInstance().reset()
    }

    /**
     * Null once the message is gone from historyItems; the deletion test relies on this.
     */
    private fun message(title: String) = viewModel.historyItems?.firstOrNull { it.title == title }

    /**
     * The cast fails unless the state is Ready. Entries that are not messages are dropped, so only
     * message titles are compared.
     */
    private fun shown(): List<String> = (viewModel.stateLiveData.value as MessageCenterState.Ready).notificationList
        .filterIsInstance<MessageCenterItemModel.Item>().map { it.title }

    /**
     * Opening an unread message marks it read and shows it (title above text) in the sheet; the sheet's delete removes it
     * for good.
     */
    @Test
    fun openAndDeleteMessage() {
        assertEquals(listOf("Running low", "Technician scheduled", "Order delivered"), shown())
        assertFalse(message("Running low")!!.read)

        compose.onNodeWithText("Running low").performClick()
        compose.waitFor("read") { message("Running low")?.read == true }
        // The latest dialog is the sheet that the click above opened.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals("Running low", sheet.findViewById<TextView>(R.id.notificationMessage).text.toString())
        assertEquals("Replace the Cola Zero cartridge of dispenser FS9100-0001 soon.", sheet.findViewById<TextView>(R.id.bodyText).text.toString())
        // A bottom above 0 shows the title was laid out with height, and a bottom no greater than
        // the body's top puts it above the text. For example, a bottom of 48 with a top of 56
        // passes, while a bottom of 0 fails.
        assertTrue(sheet.findViewById<View>(R.id.notificationMessage).bottom in 1..sheet.findViewById<View>(R.id.bodyText).top)

        sheet.findViewById<View>(R.id.notificationBtnDeleteIcon).performClick()
        // The confirmation's message follows its title directly.
        compose.waitFor("alert laid out") { activity.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment")?.view?.isLaidOut == true }
        // requireView is safe only after the wait above, which made sure the fragment's view
        // exists.
        val alert = activity.supportFragmentManager.findFragmentByTag("FCAlertDialogFragment")!!.requireView()
        // Equal edges mean no space between the title and the message.
        assertEquals(alert.findViewById<View>(R.id.messageText).bottom, alert.findViewById<View>(R.id.alert_dialog_message).top)
        // Answers the confirmation with its positive action text, which starts the delete.
        compose.answerAlert(activity, activity.getString(R.string.message_center_delete_confirmation_positive_action))
        // Waiting for Ready as well means shown() is read from the refreshed list and not from a
        // state still being rebuilt.
        compose.waitFor("deleted") { message("Running low") == null && viewModel.stateLiveData.value is MessageCenterState.Ready }
        assertEquals(listOf("Technician scheduled", "Order delivered"), shown())
    }

    /** A message's text, tapped in its sheet, leads home to what it is about: "Running low" to its dispenser's ingredients. */
    @Test
    fun messageTextLeadsToItsPage() {
        compose.onNodeWithText("Running low").performClick()
        compose.waitFor("sheet laid out") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.bodyText)?.isLaidOut == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bodyText).performClick()
        // peekNextStartedActivity leaves the intent queued. The wait lasts until the app asks to
        // start HomeActivity.
        compose.waitFor("home") { shadowOf(activity).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        // The cast fails if the tap set any other kind of action state.
        val state = NotificationActionManager.getSharedInstance().state as NotificationActionState.DeepLinkToDispenserDetails
        assertEquals("FS9100-0001", state.dispenserSerialNumber)
        assertEquals(activity.getString(R.string.dispenserDetailsIngredientsTitle), state.selectedTab)
    }

    /** An unread row swiped open offers "Read", which marks it read without opening it; read rows offer only "Delete". */
    @Test
    fun readFromTheRow() {
        compose.onNodeWithText("Technician scheduled").performTouchInput { swipeLeft() }
        // Lets the swipe finish, so the row's actions are present before they are looked up.
        compose.waitForIdle()
        // The second unread row's action (rows run newest first: Running low, Technician scheduled, Order delivered).
        compose.onAllNodesWithText(activity.getString(R.string.message_center_btn_read))[1].performClick()
        compose.waitFor("read") { message("Technician scheduled")?.read == true }
        // No dialog means the message was marked read without its sheet being opened.
        assertNull(ShadowDialog.getLatestDialog())
        // Only the swiped row changes; the other unread message stays unread.
        assertFalse(message("Running low")!!.read)
    }
}
