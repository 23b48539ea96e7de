/*
 * Stand-in game server (test scope): STOMP over WebSocket for the live games.
 */
package com.belbetec.standin

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class LiveGames(private val state: State) {
    fun start() {}
    fun stop() {}
    fun upgrade(request: RecordedRequest): MockResponse? = null
}
