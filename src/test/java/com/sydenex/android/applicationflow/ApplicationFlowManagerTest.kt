/*
 * Checks that ApplicationFlowManager writes a "pipe;" header line from initialize and then one
 * line per message to a single file. A false last argument gives "=>" and a true one gives ">>",
 * and messages sent after disableAppFlowLogs are dropped.
 */
package com.sydenex.android.applicationflow

import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationFlowManagerTest {
    @Test
    fun recordsMessagesInTheFlowFileUntilDisabled() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ApplicationFlowManager.initialize("flowtest", ApplicationFlowManager.AppFlowType.MSC_GEN, "pipe", context)
        ApplicationFlowManager.addMessage("App", "SDK", "hi", false)
        ApplicationFlowManager.addMessage("SDK", "App", "done", true)
        ApplicationFlowManager.disableAppFlowLogs()
        ApplicationFlowManager.addMessage("App", "SDK", "dropped", false)

        // single() fails if the directory holds no file or more than one.
        val file = File(context.externalCacheDir, "flowtest").listFiles()!!.single()
        assertEquals(listOf("pipe;", "App=>SDK[label=\"hi\"];", "SDK>>App[label=\"done\"];"), file.readLines())
    }
}
