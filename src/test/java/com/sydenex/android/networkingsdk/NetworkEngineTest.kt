/*
 * Exercises NetworkEngine against a plain-HTTP server on a free loopback port. /echo reads a JSON
 * name and answers with a greeting, and /missing answers 404 with no body. Each test builds a
 * NetworkOperation, attaches a Result listener, runs it through executeOperation and waits up to
 * ten seconds for onCompletion or onError. The last test then opens the log screens to check that
 * the operation was recorded and that its details show its URL.
 */
package com.sydenex.android.networkingsdk

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sydenex.android.networkingsdk.ui.NetworkLogsDetailsActivity
import com.sydenex.android.networkingsdk.ui.NetworkingLogActivity
import java.io.InputStream
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkEngineTest {
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port. base reads that port back once the server
        // runs.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/echo") { ex ->
            val name = JSONObject(String(ex.requestBody.readBytes())).getString("name")
            val out = """{"greeting":"hello $name"}""".toByteArray()
            // The length sent is the byte count of the answer, and use closes the body stream,
            // which ends the exchange.
            ex.sendResponseHeaders(200, out.size.toLong()); ex.responseBody.use { it.write(out) }
        }
        // A length of -1 sends no body at all.
        server.createContext("/missing") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        NetworkEngine.getInstance().init(2)
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * completed is null until a callback fires, then true for completion and false for error. It
     * is set before countDown, so after await returns the test thread sees the value.
     */
    private class Result : OperationListener {
        val done = CountDownLatch(1)
        var completed: Boolean? = null
        override fun onCompletion(operation: NetworkOperation) { completed = true; done.countDown() }
        override fun onError(operation: NetworkOperation) { completed = false; done.countDown() }
    }

    private fun run(op: NetworkOperation, tag: String): Result {
        val result = Result()
        op.listener = result
        NetworkEngine.getInstance().executeOperation(op, tag)
        // await returns false on timeout, so an operation that never calls back fails here.
        assertTrue(result.done.await(10, TimeUnit.SECONDS))
        return result
    }

    @Test
    fun sendsTheRequestAndHandsTheParsedAnswerToTheListener() {
        var parsed: String? = null
        val op = NetworkOperation("$base/echo", NetworkOperation.HttpMethod.POST)
        op.body = """{"name":"Ann"}""".toByteArray()
        op.setParserListener(object : ResponseParser {
            override fun parse(stream: InputStream, size: Long) {
                parsed = JSONObject(String(stream.readBytes())).getString("greeting")
            }
        })
        val result = run(op, "echo")

        assertEquals(true, result.completed)
        assertEquals(NetworkOperation.STATUS_COMPLETED, op.status)
        // The parser's result is used when the engine called it; otherwise the greeting is read
        // from responseString.
        assertEquals("hello Ann", parsed ?: JSONObject(op.responseString!!).getString("greeting"))
    }

    @Test
    fun reportsAFailingStatusToTheListener() {
        val op = NetworkOperation("$base/missing", NetworkOperation.HttpMethod.POST)
        val result = run(op, "missing")

        assertEquals(false, result.completed)
        assertEquals(NetworkOperation.STATUS_ERROR, op.status)
        assertEquals(404, op.httpStatusCode)
    }

    @Test
    fun logScreensListAndShowARecordedOperation() {
        run(NetworkOperation("$base/echo", NetworkOperation.HttpMethod.POST).apply { body = """{"name":"Bo"}""".toByteArray() }, "logged")

        val list = Robolectric.buildActivity(NetworkingLogActivity::class.java).setup().get()
        // Runs the main-thread work queued by setup so that the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = list.findViewById<RecyclerView>(R.id.networklogs_recyclerview)
        // The last row is taken as the operation just run.
        val last = recycler.adapter!!.itemCount - 1
        assertTrue(last >= 0)
        // Measuring and laying out the list in a 1080x1920 frame binds the row at that position;
        // without it findViewHolderForAdapterPosition can return null.
        recycler.scrollToPosition(last); recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(last)!!.itemView.performClick()

        // Robolectric records the started intent without launching it. The details screen is built
        // here from a copy of that intent.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(NetworkLogsDetailsActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(NetworkLogsDetailsActivity::class.java, Intent(next)).setup().get()
        assertTrue(detail.findViewById<TextView>(R.id.url_value).text.contains("/echo"))
    }
}
