/*
 * Stand-in game server (test scope): dominoes over STOMP, and its REST endpoints. A game deals
 * the 28 tiles of a double-six set (tile "Tab", a <= b) in a shuffled order: the first tile opens
 * the line (prevSteps of game-started), then each step takes bets on four offers until its
 * closeTime and draws the next tile (step-closed). A drawn tile that fits an open end of the line
 * is played against the end tile (linkedTo); one that fits neither end is passed (linkedTo null).
 * Offers: HIT (the tile is played), MISS (it is passed), TWO_HEADED (it fits both ends), DOUBLE
 * (it is a double); each offer lists its matchingTiles among the tiles not yet drawn and pays
 * stake x odd, the odd being the remaining tiles over the matching ones less a margin. After
 * [steps] steps the game ends (game-ended with the tiles left) and a new one starts. A test may
 * set [nextTiles] (the order of the next game) or [deal] them at once, and move [closeAt].
 */
package com.belbetec.standin

import java.util.Date

private val DOMINO_TILES = (0..6).flatMap { a -> (a..6).map { b -> "T$a$b" } }

private fun top(tile: String) = tile[1].digitToInt()
private fun bottom(tile: String) = tile[2].digitToInt()

class DominoesBet(
    val id: Int, val player: Player, val offerId: String, val type: String, val odd: Double, val amount: Double, val gameId: String,
) {
    val created = Date()
    var result: Map<String, Any?>? = null
    var prize: Double? = null

    fun user() = mapOf("userId" to player.userId, "nickname" to player.nickname, "firstName" to player.firstName,
        "lastName" to player.lastName, "avatarUrl" to null, "phone" to player.phone)
}

class DominoesGame(private val state: State) : LiveGame {
    override val path = "/v1/betting/dominoes/stomp"
    override val events = "/user/v1/betting/dominoes/events"
    var stepMs = 5_000L
    var pauseMs = 2_000L
    var steps = 12
    var margin = 0.95
    var nextTiles: List<String>? = null

    val bets = mutableListOf<DominoesBet>()
    private var gameId = "D" + state.nextId()
    private var order: List<String> = emptyList()
    private var step = 0

    /** The line: its tiles left to right, and its open numbers at either end. */
    private val line = ArrayDeque<String>()
    private var leftOpen = 0
    private var rightOpen = 0
    private val history = mutableListOf<Pair<String, String?>>()
    private var offers: List<Map<String, Any?>> = emptyList()
    var playing = false
        private set

    /** When the current step closes, or (between games) when the next game starts (epoch ms). */
    var closeAt = System.currentTimeMillis() + pauseMs

    private fun left() = order.drop(step)

    /** Where [tile] goes: the end tile it links to and the new open number, or null if it fits neither end. */
    private fun fit(tile: String): Pair<Boolean, Int>? {
        val (a, b) = top(tile) to bottom(tile)
        return when {
            a == leftOpen -> true to b
            b == leftOpen -> true to a
            a == rightOpen -> false to b
            b == rightOpen -> false to a
            else -> null
        }
    }

    private fun wins(type: String, tile: String) = when (type) {
        "HIT" -> fit(tile) != null
        "MISS" -> fit(tile) == null
        "TWO_HEADED" -> (top(tile) == leftOpen && bottom(tile) == rightOpen) || (top(tile) == rightOpen && bottom(tile) == leftOpen)
        else -> top(tile) == bottom(tile)
    }

    private fun makeOffers(): List<Map<String, Any?>> {
        val remaining = left()
        return listOf("MISS", "HIT", "TWO_HEADED", "DOUBLE").mapNotNull { type ->
            val matching = remaining.filter { wins(type, it) }
            if (matching.isEmpty() || matching.size == remaining.size) return@mapNotNull null
            mapOf("id" to "$gameId-$step-$type", "type" to type, "odd" to money(remaining.size.toDouble() / matching.size * margin).coerceAtLeast(1.01),
                "matchingTiles" to matching)
        }
    }

    private fun roundBets() = bets.filter { it.gameId == gameId }

    private fun started(peer: Peer) = peer.event("game-started", mapOf("gameId" to gameId, "now" to dateTime(),
        "step" to mapOf("number" to step, "closeTime" to dateTime(Date(closeAt)), "betOffers" to offers,
            "bets" to roundBets().filter { it.result == null }.map { b ->
                mapOf("betId" to b.id.toString(), "betOfferId" to b.offerId, "user" to b.user(), "currency" to "HTG", "amount" to b.amount)
            }),
        "prevSteps" to history.mapIndexed { i, (t, l) -> mapOf("number" to i, "result" to mapOf("tile" to t, "linkedTo" to l)) }))

    override fun joined(peer: Peer) {
        if (playing) started(peer)
        else peer.event("game-scheduled", mapOf("gameId" to gameId, "startTime" to dateTime(Date(closeAt)), "now" to dateTime()))
    }

    private fun startGame(peers: Peers, now: Long) {
        order = nextTiles ?: DOMINO_TILES.shuffled(random)
        nextTiles = null
        val first = order[0]
        line.clear(); line += first
        leftOpen = top(first); rightOpen = bottom(first)
        history.clear(); history += first to null
        step = 1
        playing = true
        closeAt = now + stepMs
        offers = makeOffers()
        peers.forEach { started(it) }
    }

    override fun tick(peers: Peers) {
        val now = System.currentTimeMillis()
        if (now < closeAt) return
        if (!playing) return startGame(peers, now)
        val tile = order[step]
        val prevTiles = listOf(line.first(), line.last())
        val fits = fit(tile)
        val linkedTo = when {
            fits == null -> null
            fits.first -> line.first().also { line.addFirst(tile); leftOpen = fits.second }
            else -> line.last().also { line.addLast(tile); rightOpen = fits.second }
        }
        val result = mapOf("tile" to tile, "linkedTo" to linkedTo, "prevTiles" to prevTiles)
        // The offers were made against the ends as they stood before this tile.
        val closedOffers = offers.map { it["id"] as String to (it["matchingTiles"] as List<*>).contains(tile) }
        val won = closedOffers.filter { it.second }.map { it.first }.toSet()
        val settled = roundBets().filter { it.result == null }
        for (b in settled) {
            b.result = result
            b.prize = if (b.offerId in won) money(b.amount * b.odd) else 0.0
            state.payPrize(b.player, b.prize!!, "DOMINOES", b.id)
        }
        history += tile to linkedTo
        step++
        val over = step > steps || step >= order.size
        offers = if (over) emptyList() else makeOffers()
        closeAt = now + if (over) pauseMs else stepMs
        peers.event("step-closed", mapOf("number" to step - 1, "result" to mapOf("tile" to tile, "linkedTo" to linkedTo),
            "bets" to settled.map { mapOf("betId" to it.id.toString(), "m" to if (it.offerId in won) it.odd else null, "prize" to it.prize) },
            "betOffers" to closedOffers.map { (id, win) -> mapOf("betOfferId" to id, "win" to win) },
            "nextStep" to if (over) null else mapOf("number" to step, "betOffers" to offers, "closeTime" to dateTime(Date(closeAt)))))
        if (!over) return
        peers.event("game-ended", mapOf("gameId" to gameId, "tilesLeft" to left()))
        log("$path game $gameId ended after ${step - 1} steps")
        gameId = "D" + state.nextId()
        playing = false
        peers.forEach { joined(it) }
    }

    /** Drops the game being played (its bets stay unsettled) and deals [tiles] at the next tick. */
    fun deal(tiles: List<String>) {
        nextTiles = tiles
        playing = false
        closeAt = 0
    }

    override fun received(peer: Peer, destination: String, body: String, peers: Peers) {
        if (destination != "/v1/betting/dominoes/messages/bet") return
        @Suppress("UNCHECKED_CAST")
        val request = (moshiAny.fromJson(body.ifBlank { "{}" }) as? Map<String, Any?>).orEmpty()
        val offerId = request["betOfferId"]?.toString()
        val amount = (request["amount"] as? Number)?.toDouble() ?: 0.0
        fun reject(reason: String) = peer.rejected(reason, "externalId" to offerId)
        val offer = offers.firstOrNull { it["id"] == offerId }
        when {
            !playing || offer == null -> return reject("error.bet.dominoes.betOfferNotFound")
            amount < 1 -> return reject("error.bet.dominoes.amountTooLow")
        }
        val player = peer.player!!
        val id = state.nextId().toInt()
        state.stake(player, amount, "DOMINOES", id) ?: return reject(NO_MONEY)
        val bet = DominoesBet(id, player, offerId!!, offer!!["type"] as String, offer["odd"] as Double, amount, gameId)
        bets += bet
        peers.event("bet-accepted", mapOf("bet" to mapOf("betId" to id.toString(), "betOfferId" to offerId, "user" to bet.user(),
            "amount" to amount, "currency" to "HTG")))
    }
}

fun dominoesRoutes(r: Routes) {
    r.player("GET", "v1/betting/dominoes/game-configurations") {
        val g = state.dominoes
        ok(listOf(mapOf("type" to "DOMINOES", "id" to 1, "tenantId" to null, "name" to "Dominoes", "coverImageUrl" to null, "order" to 1,
            "backgroundSoundUrl" to null, "active" to true, "wagersAllowed" to listOf(5, 10, 25, 50), "defaultWager" to 10, "currency" to "HTG",
            "wagerConfigurations" to listOf(mapOf("currency" to "HTG", "minBet" to 5, "maxBet" to 1_000, "defaultWager" to 10,
                "wagersAllowed" to listOf(5, 10, 25, 50))),
            "beforeRoundDurationMillis" to g.pauseMs, "stepDurationMillis" to g.stepMs, "margin" to 1 - g.margin, "topBetsReportCount" to 25,
            "created" to dateTime(), "roundDurationMillis" to g.stepMs * g.steps, "resultDrawingDurationMillis" to 1_000)))
    }
    fun bet(b: DominoesBet) = mapOf("odd" to b.odd, "amount" to b.amount, "prize" to b.prize, "details" to mapOf("type" to b.type),
        "result" to (b.result ?: mapOf("tile" to null, "linkedTo" to null, "prevTiles" to emptyList<String>())))
    fun checkout(b: DominoesBet) = mapOf("id" to b.id, "amount" to b.amount, "prize" to b.prize, "created" to dateTime(b.created),
        "bets" to listOf(bet(b)), "currency" to "HTG", "status" to if (b.result == null) "ACCEPTED" else "PROCESSED")
    r.player("GET", "v1/betting/dominoes/checkouts") { p ->
        val g = state.dominoes
        val mine = synchronized(g) { g.bets.filter { it.player === p }.reversed() }
        page(mine, 25) { checkout(it) }
    }
    r.player("GET", "v1/betting/dominoes/checkouts/{id}") { p ->
        val g = state.dominoes
        val bet = synchronized(g) { g.bets.firstOrNull { it.player === p && it.id.toString() == path("id") } }
            ?: return@player fail(404, "error.bet.dominoes.checkoutNotFound")
        ok(checkout(bet))
    }
    r.player("GET", "v1/betting/dominoes/top-bets") {
        val g = state.dominoes
        ok(synchronized(g) { g.bets.filter { (it.prize ?: 0.0) > 0 }.sortedByDescending { it.prize }.take(25) }.map { b ->
            mapOf("player" to mapOf("userId" to b.player.userId, "phone" to b.player.phone, "firstName" to b.player.firstName,
                "lastName" to b.player.lastName, "nickname" to b.player.nickname, "avatarUrl" to null),
                "amount" to b.amount, "multiplier" to b.odd, "prize" to b.prize, "currency" to "HTG", "created" to dateTime(b.created),
                "details" to mapOf("bet" to mapOf("type" to b.type), "result" to b.result))
        })
    }
}
