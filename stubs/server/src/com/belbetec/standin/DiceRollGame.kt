/*
 * Stand-in game server (test scope): dice roll (crown and anchor) in plain rounds over STOMP, and
 * its REST endpoints. A round is announced (game-scheduled), opens for bets until closeTime
 * (game-started), then three dice of six symbols ("a".."f") are rolled (game-ended). A bet (SEND
 * .../messages/bet: amount, symbol) takes its stake at once (bet-accepted / bet-rejected); a bet
 * whose symbol shows n times pays stake x (n + 1) as cash. The next round is announced at the roll
 * and opens [pauseMs] later: the time the app's dice page takes to throw and land the dice (eight
 * turns of 120 ms, assets/dist-dice-roll) and for the player to read the bets and prize, which the
 * app shows until that round opens. A test may set [nextRoll].
 */
package com.belbetec.standin

import java.util.Date

private val SYMBOLS = listOf("a", "b", "c", "d", "e", "f")

class DiceBet(val id: Int, val player: Player, val amount: Double, val symbol: String) {
    val created = Date()
    var gameId: String? = null
    var prize: Double? = null
    var roll: List<String>? = null
    val multiplier get() = roll?.let { r -> r.count { it == symbol }.let { if (it == 0) 0 else it + 1 } }

    fun user() = mapOf("userId" to player.userId, "nickname" to player.nickname, "avatarUrl" to null, "phone" to player.phone)
    fun json() = mapOf("betId" to id.toString(), "user" to user(), "amount" to amount, "prize" to prize, "currency" to "HTG", "details" to mapOf("symbol" to symbol))
}

class DiceRollGame(private val state: State) : LiveGame {
    override val path = "/v1/betting/crownandanchor/stomp"
    override val events = "/user/v1/betting/crownandanchor/events"
    var roundMs = 10_000L
    var pauseMs = 5_000L
    var nextRoll: List<String>? = null

    val bets = mutableListOf<DiceBet>()
    val pastGames = mutableListOf<Triple<String, List<String>, Date>>()
    private var gameId = "D" + state.nextId()
    private var open = false
    private var at = System.currentTimeMillis() + pauseMs

    private fun started() = mapOf("gameId" to gameId, "bets" to bets.filter { it.gameId == gameId }.map { it.json() },
        "closeTime" to dateTime(Date(at)), "now" to dateTime())

    override fun joined(peer: Peer) =
        if (open) peer.event("game-started", started()) else peer.event("game-scheduled", mapOf("gameId" to gameId, "startTime" to dateTime(Date(at))))

    override fun tick(peers: Peers) {
        val now = System.currentTimeMillis()
        if (now < at) return
        if (!open) {
            open = true
            at = now + roundMs
            peers.event("game-started", started())
            return
        }
        val roll = nextRoll ?: List(3) { SYMBOLS[random.nextInt(SYMBOLS.size)] }
        nextRoll = null
        val round = bets.filter { it.gameId == gameId }
        for (b in round) {
            b.roll = roll
            b.prize = money(b.amount * b.multiplier!!)
            state.payPrize(b.player, b.prize!!, "CROWNANDANCHOR", b.id)
        }
        peers.event("game-ended", mapOf("gameId" to gameId, "gameResult" to mapOf("symbols" to roll.map { mapOf("name" to it) }),
            "bets" to round.map { mapOf("betId" to it.id.toString(), "prize" to it.prize) }))
        pastGames.add(0, Triple(gameId, roll, Date()))
        log("$path round $gameId rolled $roll")
        gameId = "D" + state.nextId()
        open = false
        at = now + pauseMs
        peers.event("game-scheduled", mapOf("gameId" to gameId, "startTime" to dateTime(Date(at))))
    }

    override fun received(peer: Peer, destination: String, body: String, peers: Peers) {
        if (destination != "/v1/betting/crownandanchor/messages/bet") return
        @Suppress("UNCHECKED_CAST")
        val request = (moshiAny.fromJson(body.ifBlank { "{}" }) as? Map<String, Any?>).orEmpty()
        val symbol = request["symbol"] as? String ?: "a"
        val amount = (request["amount"] as? Number)?.toDouble() ?: 0.0
        fun reject(reason: String) = peer.rejected(reason, "details" to mapOf("symbol" to symbol))
        when {
            symbol !in SYMBOLS -> return reject("error.bet.crownandanchor.symbolNotFound")
            !open -> return reject("error.bet.crownandanchor.gameNotStarted")
            amount < 1 -> return reject("error.bet.crownandanchor.amountTooLow")
        }
        val bet = DiceBet(state.nextId().toInt(), peer.player!!, amount, symbol).also { it.gameId = gameId }
        state.stake(bet.player, amount, "CROWNANDANCHOR", bet.id) ?: return reject(NO_MONEY)
        bets += bet
        peer.event("bet-accepted", mapOf("bet" to bet.json()))
    }
}

fun diceRollRoutes(r: Routes) {
    r.player("GET", "v1/betting/crownandanchor/game-configurations") {
        ok(listOf(mapOf("id" to 1, "name" to "Crown and Anchor", "backgroundSoundUrl" to null, "coverImageUrl" to null, "order" to 1, "active" to true,
            "roundDurationMillis" to state.diceRoll.roundMs, "topBetsReportCount" to 25, "tenantId" to null,
            "wagerConfigurations" to listOf(mapOf("currency" to "HTG", "minBet" to 1, "maxBet" to 10_000, "defaultWager" to 25,
                "wagersAllowed" to listOf(10, 25, 50, 100, 250), "presetWagers" to listOf(10, 25, 50, 100))),
            "payouts" to (1..3).map { mapOf("matchCount" to it, "multiplier" to it + 1) })))
    }
    r.player("GET", "v1/betting/crownandanchor/games") {
        val g = state.diceRoll
        ok(synchronized(g) { g.pastGames.take(50) }.map { (id, roll, at) -> mapOf("id" to id, "result" to mapOf("symbols" to roll.map { mapOf("name" to it) }), "created" to dateTime(at)) })
    }
    fun bet(b: DiceBet) = mapOf("gameId" to b.gameId, "amount" to b.amount, "prize" to b.prize, "multiplier" to b.multiplier,
        "details" to mapOf("symbol" to b.symbol), "result" to b.roll?.let { r -> mapOf("symbols" to r.map { mapOf("name" to it) }) })
    fun user(b: DiceBet) = mapOf("userId" to b.player.userId, "tenantId" to "belbetec", "phone" to b.player.phone, "role" to b.player.role,
        "avatarUrl" to null, "nickname" to b.player.nickname)
    fun checkout(b: DiceBet) = mapOf("type" to "CROWNANDANCHOR", "id" to b.id, "userId" to b.player.userId, "user" to user(b),
        "status" to if (b.roll == null) "ACCEPTED" else "PROCESSED", "amount" to b.amount, "prize" to b.prize, "currency" to "HTG",
        "bets" to listOf(bet(b)), "created" to dateTime(b.created), "updated" to null)
    r.player("GET", "v1/betting/crownandanchor/top-bets") {
        val g = state.diceRoll
        ok(synchronized(g) { g.bets.filter { (it.prize ?: 0.0) > 0 }.sortedByDescending { it.prize }.take(25) }.map { b ->
            mapOf("checkoutId" to b.id.toString(), "player" to user(b), "amount" to b.amount, "prize" to b.prize, "multiplier" to b.multiplier,
                "currency" to "HTG", "created" to dateTime(b.created),
                "details" to mapOf("bet" to mapOf("symbol" to b.symbol), "result" to mapOf("symbols" to b.roll!!.map { mapOf("name" to it) })))
        })
    }
    r.player("GET", "v1/betting/crownandanchor/checkouts") { p ->
        val g = state.diceRoll
        page(synchronized(g) { g.bets.filter { it.player === p }.reversed() }, 20) { checkout(it) - "type" - "user" }
    }
    r.player("GET", "v1/betting/crownandanchor/checkouts/{id}") { p ->
        val g = state.diceRoll
        synchronized(g) { g.bets.firstOrNull { it.player === p && it.id.toString() == path("id") } }?.let { ok(checkout(it)) }
            ?: fail(400, "error.checkout.notFound")
    }
}
