/*
 * Checks that JwtDecode.isExpired compares the token's exp claim, in epoch seconds, with the
 * current time, and that a string it cannot read counts as expired.
 */
package com.sydenex.android.cep.base.infrastructure.common

import android.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JwtDecodeTest {

    /**
     * Encodes the header and claims as URL-safe Base64 without padding or wrapping, joins them
     * with dots and adds a fixed third segment.
     */
    private fun jwt(claims: String) = listOf("""{"alg":"HS256","typ":"JWT"}""", claims).joinToString(".", postfix = ".c2ln") {
        Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    @Test
    fun tellsAnExpiredTokenFromALiveOne() {
        val now = System.currentTimeMillis() / 1000
        // One hour ahead and one minute behind leave a wide margin either side of now.
        assertFalse(JwtDecode(jwt("""{"sub":"sam","exp":${now + 3600}}""")).isExpired)
        assertTrue(JwtDecode(jwt("""{"sub":"sam","exp":${now - 60}}""")).isExpired)
        // what cannot be read is not worth sending either
        assertTrue(JwtDecode("not-a-token").isExpired)
    }
}
