package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dispenser card's state rules: the crew status string to label, badge colour and dimming; the alert counts. */
@RunWith(RobolectricTestRunner::class)
class FreestyleItemModelTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun card(status: String, notAvailable: Int = 0, due: Int = 0) = FreestyleItemModel.EquipmentFreestyleDispenserItemModel(
        FreestyleDispenser("FS9100-01", "Front counter", listOf(), listOf(), "9100", status, notAvailable, 0, due, "red", "", "", "", "", "", "", 0L, 0L),
        "#F40009", context
    )

    /** Both critical states read "Needs attention" in red, NOT_FOUND is grey and dimmed, anything else (even "normal") is normal. */
    @Test
    fun statusGivesLabelColourAndDimming() {
        val cards = listOf("CRITICAL", "CRITICAL_CLEANING", "NOT_FOUND", "ATTENTION_NEEDED", "critical", "").map { card(it) }
        assertEquals(listOf("Needs attention", "Needs attention", "Not found", "Normal", "Normal", "Normal"), cards.map { it.statusLabel })
        assertEquals(
            listOf(R.color.coke_red, R.color.coke_red, R.color.mc_grey_8, R.color.light_green, R.color.light_green, R.color.light_green),
            cards.map { it.statusColor }
        )
        assertEquals(listOf(false, false, true, false, false, false), cards.map { it.hasOpacity })
    }

    /** No alerts: no "not available" line and "Complete"; with alerts, both counts and their sum for Manage. */
    @Test
    fun countsGiveAlertTexts() {
        val quiet = card("NORMAL")
        assertEquals(listOf("", "Complete", "false", "0"), listOf(quiet.notAvailable, quiet.cleaningTasks, "${quiet.hasAlerts}", "${quiet.totalStatusValue}"))
        val busy = card("CRITICAL", notAvailable = 2, due = 1)
        assertEquals(listOf("2 not available", "1 cleaning tasks due", "true", "3"), listOf(busy.notAvailable, busy.cleaningTasks, "${busy.hasAlerts}", "${busy.totalStatusValue}"))
    }
}
