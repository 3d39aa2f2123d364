/*
 * Robolectric tests of SaldoWebSocket against a MockWebServer. One test queues a refused upgrade
 * and then a working one to check reconnection. The other queues only the refusal with
 * reconnection turned off. The listener records statuses and text messages into copy-on-write
 * lists, which OkHttp's threads fill while waitFor polls them from the test thread.
 */
package com.braterel.websocket

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.braterel.websocket.client.SaldoWebSocket
import com.braterel.websocket.client.SaldoWebSocketListener
import com.braterel.websocket.client.entities.WebSocketConnectionStatus
import com.braterel.websocket.client.entities.WebSocketMessage
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaldoWebSocketTest {

    private val server = MockWebServer()
    private val statuses = CopyOnWriteArrayList<WebSocketConnectionStatus>()
    private val messages = CopyOnWriteArrayList<String>()
    private val listener = object : SaldoWebSocketListener {
        override fun onNewConnectionStatus(status: WebSocketConnectionStatus) { statuses += status }
        override fun onNewMessage(message: WebSocketMessage.Text) { messages += message.message }
        override fun onNewByteMessage(message: WebSocketMessage.Bytes) {}
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls every 20 ms for up to 10 s and fails naming the awaited step. The condition may itself
     * advance the main looper.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    @Test
    fun reconnectsAfterAFailureAndDeliversTheServersMessages() {
        // Responses are served in queue order. The first connect gets 503, so the upgrade fails.
        // The second upgrades, and the server sends "sync please" as soon as it opens.
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("sync please")
            }

            // Answers the client's close with the same code, so the close handshake completes and
            // the client can report Disconnected.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }
        }))
        server.start()
        val socket = SaldoWebSocket(
            ApplicationProvider.getApplicationContext(), server.url("/ws").toString(), listener = listener
        )

        socket.connectToWebSocket()
        // The looper is only advanced after Error is recorded, so the delayed reconnection is
        // scheduled before time is run.
        waitFor("the refused upgrade") { WebSocketConnectionStatus.Error in statuses }
        // the reconnection waits on the main looper
        waitFor("the message") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); messages.isNotEmpty() }

        assertEquals(listOf("sync please"), messages)
        assertEquals(WebSocketConnectionStatus.Connected, statuses.last())
        // Two requests: the refused upgrade and the reconnection.
        assertEquals(2, server.requestCount)
        socket.disconnectFromWebSocket()
        waitFor("the close") { statuses.last() == WebSocketConnectionStatus.Disconnected }
    }

    @Test
    fun aSocketThatDoesNotReconnectStaysInError() {
        server.enqueue(MockResponse().setResponseCode(503))
        server.start()
        val socket = SaldoWebSocket(
            ApplicationProvider.getApplicationContext(), server.url("/ws").toString(),
            reconnectOnErrors = false, listener = listener
        )

        socket.connectToWebSocket()
        waitFor("the refused upgrade") { WebSocketConnectionStatus.Error in statuses }
        // Thirty seconds of looper time would run any delayed reconnection. requestCount staying
        // at 1 shows none was scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

        assertEquals(1, server.requestCount)
        assertTrue(messages.isEmpty())
    }
}
