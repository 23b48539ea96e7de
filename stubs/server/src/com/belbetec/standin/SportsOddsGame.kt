/*
 * Stand-in game server (test scope): the sports event pusher. A STOMP socket on the sports path
 * (Environment's sportWss); every ten seconds one odd of an event not yet started moves, in the
 * book that the sports checkouts check against, and the event goes out as the app's FixtureEvent
 * ({"data": event, "eventType"}) to the all-events topic and to that event's topic.
 */
package com.belbetec.standin

class SportsOddsGame(private val state: State) : LiveGame {
    override val path = "/stomp"
    override val events = "/topic/soccer/events"
    private var ticks = 0

    /** Test API: whether the odds move (a test that picks odds on the screen holds them still). */
    @Volatile var moving = true

    private fun fixtureEvent(e: SportsBook.Event) = mapOf(
        "eventType" to "ODDS_CHANGED",
        "data" to mapOf(
            "id" to e.id, "minute" to null, "second" to null, "status" to e.status, "period" to null, "currentScore" to null,
            "odds" to e.odds.map { o -> mapOf("id" to o.id, "m" to o.market, "o" to o.outcome, "v" to o.value, "a" to o.active, "ml" to true) },
        ),
    )

    private fun push(peers: Peers, e: SportsBook.Event) {
        val value = fixtureEvent(e)
        peers.forEach { peer ->
            peer.send(events, value)
            peer.send("$events/${e.id}", value)
        }
    }

    override fun tick(peers: Peers) {
        if (++ticks % 100 != 0 || !moving) return
        val open = state.sports.events.filter { it.status == "NS" }
        if (open.isEmpty()) return
        val event = open[random.nextInt(open.size)]
        val odd = event.odds[random.nextInt(event.odds.size)]
        synchronized(state.sports) {
            val step = (1 + random.nextInt(4)) * 0.05 * (if (random.nextBoolean()) 1 else -1)
            odd.value = money(maxOf(1.05, odd.value + step))
        }
        push(peers, event)
    }

    override fun joined(peer: Peer) = Unit

    override fun received(peer: Peer, destination: String, body: String, peers: Peers) = Unit
}
