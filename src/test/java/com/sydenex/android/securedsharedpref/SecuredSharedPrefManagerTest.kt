/*
 * Writes a string, an int and a boolean through SecuredSharedPrefManager, reads them back, and
 * checks the default for a missing key. It then reads the token straight from the plain
 * preferences file of the same name. That raw value must not equal the text stored.
 */
package com.sydenex.android.securedsharedpref

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecuredSharedPrefManagerTest {
    @Test
    fun storesValuesEncryptedAndReadsThemBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = SecuredSharedPrefManager(context, "secured", Context.MODE_PRIVATE)
        prefs.putString("token", "abc.def")
        prefs.putInt("count", 7)
        prefs.putBoolean("flag", true)

        assertEquals("abc.def", prefs.getString("token"))
        assertEquals(7, prefs.getInt("count"))
        assertEquals(true, prefs.getBoolean("flag"))
        assertEquals("fallback", prefs.getString("missing", "fallback"))
        val raw = context.getSharedPreferences("secured", Context.MODE_PRIVATE).getString("token", null)
        assertNotEquals("abc.def", raw)
    }
}
