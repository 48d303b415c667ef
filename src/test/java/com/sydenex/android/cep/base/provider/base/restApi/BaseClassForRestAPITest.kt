/*
 * Runs the order status request through OrderStatusRepository while signed in through TestSession.
 * It checks the parsed answer for a valid token and the error type for a token the server refuses.
 * orderStatus turns the listener's answer into either the model or the error type, and
 * TestSession.await blocks until one arrives. The After step signs out, so the saved token does
 * not carry into the next test.
 */
package com.sydenex.android.cep.base.provider.base.restApi

import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.OrderDetails
import com.sydenex.android.cep.myCoke.model.datamodels.JWTToken
import com.sydenex.android.cep.myCoke.provider.orders.OrderStatusRepository
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An operation on BaseClassForRestAPI (the order status call) as the app makes it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BaseClassForRestAPITest {

    /** The repository's answer: the order, or the error's type. */
    private fun orderStatus(): Any? = TestSession.await("order status") {
        // Resumes only while active, so a late or repeated callback is dropped instead of
        // throwing.
        suspendCancellableCoroutine<Any?> { c ->
            OrderStatusRepository.getInstance().fetchOrderStatus("1001", "8000001001", object : Listener<OrderDetails>() {
                override fun onSuccess(result: OrderDetails?) { if (c.isActive) c.resume(result) }
                override fun onError(fcException: FCException) { if (c.isActive) c.resume(fcException.errorType) }
            })
        }
    }

    @After
    fun signOut() = TestSession.signOut()

    @Test
    fun sendsTheUsersTokenAndParsesTheAnswer() {
        TestSession.signIn()
        val order = orderStatus() as OrderDetails
        assertEquals("PO-7781", order.poNumber)
        // Entries of trackingInfo are nullable, hence the safe call when mapping them to codes.
        assertEquals(listOf("1Z999AA10123456784"), order.trackingInfo.map { it?.trackingCode })
    }

    @Test
    fun rejectedTokenIsTheAppsUnauthorizedError() {
        TestSession.signIn()
        // a token the backend did not issue (or has let expire)
        JWTTokenManager.getInstance().saveToken(JWTToken("eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiJzYW0ifQ.c2ln"))
        // The token saved above replaces the one stored at sign-in, so this request carries it and
        // must map the refusal to HTTP_UNAUTHORIZED.
        assertEquals(TechnicalErrorType.HTTP_UNAUTHORIZED, orderStatus())
    }
}
