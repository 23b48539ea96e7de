/*
 * Tests StompClient against a MockWebServer that upgrades one request to a WebSocket answered by
 * broker, a minimal STOMP peer. Frames the client sends are queued in frames and read in order by
 * nextFrame. serverSocket lets a test push frames or close the socket from the server side. The
 * tests cover the CONNECT frame followed by pending SUBSCRIBE frames, filtering of MESSAGE frames
 * by subscription id, SEND framing, a 1001 close, a dropped connection and connect with no
 * headers.
 */
package com.belbetec.stomp

import com.belbetec.stomp.model.StompSubscription
import com.belbetec.stomp.model.StompSubscriptionMessage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StompClientImplTest {

    private val server = MockWebServer()
    /**
     * Filled on OkHttp's socket thread and drained on the test thread, hence a blocking queue.
     */
    private val frames = LinkedBlockingQueue<String>()
    private var serverSocket: WebSocket? = null

    /** A STOMP broker that answers CONNECT with CONNECTED and hands every frame to the test. */
    private val broker = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            serverSocket = webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // CONNECTED is sent before the frame is queued, so the client may already count as
            // connected by the time the test reads CONNECT.
            if (text.startsWith("CONNECT\n")) webSocket.send("CONNECTED\nversion:1.2\n\n\u0000")
            frames.add(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answering the close completes the close handshake, so the client sees the socket as
            // closed.
            webSocket.close(code, null)
        }
    }

    @Before
    fun setUp() {
        // Only one upgrade response is queued, so each test opens a single socket.
        server.enqueue(MockResponse().withWebSocketUpgrade(broker))
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun nextFrame(): String = frames.poll(30, TimeUnit.SECONDS) ?: error("no frame")

    @Test
    fun connectsWithHeadersResubscribesAndDeliversOnlyMatchingMessages() = runBlocking {
        val client = StompClient.createClient(server.url("/stomp").toString())
        val events = StompSubscription("sub-1", "/user/v1/betting/crash/events")
        val bets = StompSubscription("sub-2", "/v1/betting/crash/messages/bet")
        // Subscribed before connect; the SUBSCRIBE frame is expected right after CONNECT.
        client.subscribe(events)

        client.connect { mapOf("accept-version" to "1.1,1.2", "Authentication" to "token-1") }

        // Headers appear in the order the map gives them, which mapOf keeps as insertion order.
        assertEquals("CONNECT\naccept-version:1.1,1.2\nAuthentication:token-1\n\n\u0000", nextFrame())
        assertEquals("SUBSCRIBE\nid:sub-1\ndestination:/user/v1/betting/crash/events\n\n\u0000", nextFrame())
        assertTrue(client.isConnected.value)

        // The frame for sub-9 must be ignored, so the first Message state is the sub-1 one.
        serverSocket!!.send("MESSAGE\nsubscription:sub-9\ndestination:/user/v1/betting/crash/events\n\n{\"x\":0}\u0000")
        serverSocket!!.send("MESSAGE\nsubscription:sub-1\ndestination:/user/v1/betting/crash/events\n\n{\"x\":1}\u0000")
        val message = withTimeout(30_000) { client.state.first { it is StompClientState.Message } }
        assertEquals(
            StompClientState.Message(StompSubscriptionMessage("sub-1", "/user/v1/betting/crash/events", "{\"x\":1}")),
            message
        )

        client.sendMessage(bets, "{\"amount\":10}")
        assertEquals("SEND\nid:sub-2\ndestination:/v1/betting/crash/messages/bet\n\n{\"amount\":10}\u0000", nextFrame())
        client.disconnect()
    }

    @Test
    fun serverCloseWithGoingAwayIsNotRetried() = runBlocking {
        val client = StompClient.createClient(server.url("/stomp").toString())
        client.connect { mapOf("Authentication" to "token-1") }
        withTimeout(30_000) { client.state.first { it == StompClientState.Connected } }

        // 1001 is the WebSocket going-away code; the client must end Disconnected with
        // failedReconnecting false rather than retry.
        serverSocket!!.close(1001, "bye")

        assertEquals(
            StompClientState.Disconnected(failedReconnecting = false),
            withTimeout(30_000) { client.state.first { it is StompClientState.Disconnected } }
        )
        assertEquals(false, client.isConnected.value)
    }

    @Test
    fun aDroppedConnectionIsNoLongerReportedConnected() = runBlocking {
        val client = StompClient.createClient(server.url("/stomp").toString())
        client.connect { mapOf("Authentication" to "token-1") }
        withTimeout(30_000) { client.state.first { it == StompClientState.Connected } }

        // Shutting the server down drops the socket abruptly, which must surface as an Error
        // state.
        server.shutdown()

        withTimeout(30_000) { client.state.first { it is StompClientState.Error } }
        assertEquals(false, client.isConnected.value)
        client.disconnect()
    }

    @Test(expected = RuntimeException::class)
    fun connectWithoutHeadersThrows() {
        StompClient.createClient(server.url("/stomp").toString()).connect { emptyMap() }
    }
}
