/*
 * Stand-in game server (test scope): STOMP over WebSocket for the live games, as the app's
 * com.belbetec.stomp client speaks it. A socket opens on a game's path (Environment's *Wss URLs);
 * CONNECT must carry a current access token in "Authentication" (else ERROR and close, and the
 * app reconnects with a refreshed one); SUBSCRIBE/UNSUBSCRIBE keep the topics of the socket; a
 * SEND goes to the game; the game's events go out as MESSAGE frames to each socket subscribed to
 * the game's events topic.
 */
package com.belbetec.standin

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A live game behind one STOMP socket path. */
interface LiveGame {
    /** The socket path, e.g. /v1/betting/crash/stomp. */
    val path: String

    /** The topic its events go to, e.g. /user/v1/betting/crash/events. */
    val events: String

    /** Called every [tickMs] on the games' thread. */
    fun tick(peers: Peers)

    /** A peer subscribed to [events]: tell it where the game stands. */
    fun joined(peer: Peer)

    /** A SEND frame from [peer]. */
    fun received(peer: Peer, destination: String, body: String, peers: Peers)
}

class Peer(val socket: WebSocket, val game: LiveGame) {
    var player: Player? = null
    val topics = mutableMapOf<String, String>()

    fun send(topic: String, value: Any?) {
        val id = synchronized(topics) { topics[topic] } ?: return
        socket.send("MESSAGE\nsubscription:$id\ndestination:$topic\nmessage-id:${ids.incrementAndGet()}\ncontent-type:application/json\n\n${toJson(value)}\u0000")
    }

    /** An event of the game ({"type": ..., "payload": ...}). */
    fun event(type: String, payload: Any?) = send(game.events, mapOf("type" to type, "payload" to payload))

    /**
     * A refused bet: the game's rejection event ([type]) with the [reason] (e.g. [NO_MONEY] when
     * State.stake took nothing) and what the game's client reads of the bet ([fields]: its externalId, ...).
     */
    fun rejected(reason: String, vararg fields: Pair<String, Any?>, type: String = "bet-rejected") =
        event(type, mapOf("reason" to reason, *fields))

    companion object {
        private val ids = AtomicLong()
    }
}

class Peers(private val all: List<Peer>, private val game: LiveGame) {
    fun event(type: String, payload: Any?) = all.filter { it.game === game }.forEach { it.event(type, payload) }
    fun of(player: Player) = all.filter { it.game === game && it.player === player }

    /** Each peer of the game (for games whose events go to several topics). */
    fun forEach(action: (Peer) -> Unit) = all.filter { it.game === game }.forEach(action)
}

class LiveGames(private val state: State) {
    private val peers = CopyOnWriteArrayList<Peer>()
    private var timer: ScheduledExecutorService? = null
    val tickMs = 100L

    fun start() {
        timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in games").apply { isDaemon = true } }.also {
            it.scheduleAtFixedRate({
                state.games.forEach { g ->
                    try {
                        synchronized(g) { g.tick(Peers(peers, g)) }
                    } catch (e: Exception) {
                        log("${g.path} tick failed: $e")
                    }
                }
            }, tickMs, tickMs, TimeUnit.MILLISECONDS)
        }
    }

    fun stop() {
        timer?.shutdownNow()
        peers.forEach { it.socket.close(1001, null) }
        peers.clear()
    }

    /** The WebSocket upgrade of a game's socket path, or null for other requests. */
    fun upgrade(request: RecordedRequest): MockResponse? {
        val game = state.games.firstOrNull { it.path == request.requestUrl?.encodedPath } ?: return null
        if (request.getHeader("Upgrade")?.equals("websocket", ignoreCase = true) != true) return null
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            var peer: Peer? = null

            override fun onOpen(webSocket: WebSocket, response: Response) {
                peer = Peer(webSocket, game).also { peers += it }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                text.split('\u0000').filter { it.isNotBlank() }.forEach { frame(peer ?: return, it.trimStart('\r', '\n')) }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
                peers.remove(peer)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                peers.remove(peer)
            }
        })
    }

    private fun frame(peer: Peer, text: String) {
        val head = text.substringBefore("\n\n")
        val body = text.substringAfter("\n\n", "")
        val lines = head.split("\n")
        val headers = lines.drop(1).associate { it.substringBefore(':') to it.substringAfter(':', "") }
        val game = peer.game
        when (lines[0].trim()) {
            "CONNECT", "STOMP" -> {
                val session = state.sessionFor(headers["Authentication"])
                if (session == null || session.expired) {
                    peer.socket.send("ERROR\nmessage:error.unauthorized.tokenInvalid\n\n\u0000")
                    peer.socket.close(1008, "unauthorized")
                    return
                }
                peer.player = session.player
                peer.socket.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\u0000")
            }
            "SUBSCRIBE" -> {
                synchronized(peer.topics) { peer.topics[headers["destination"].orEmpty()] = headers["id"].orEmpty() }
                if (headers["destination"] == game.events) synchronized(game) { game.joined(peer) }
            }
            "UNSUBSCRIBE" -> synchronized(peer.topics) { peer.topics.remove(headers["destination"]) }
            "SEND" -> if (peer.player != null) {
                synchronized(game) { game.received(peer, headers["destination"].orEmpty(), body, Peers(peers, game)) }
            }
        }
    }
}
