/*
 * Stand-in game server (test scope): bingo over STOMP, and its REST endpoints. Cards are 5x5
 * (column n holds numbers 15n+1..15n+15). A round is scheduled (game-scheduled: closeTime,
 * drawTime), takes bets until closeTime (SEND .../messages/bet: cardIds, amount; the stake is
 * amount per card, answered with bets-accepted or bets-rejected), then draws (draw-started), one
 * ball every [ballMs] (game-result-updated with the balls so far, bets-updated when a card gets a
 * pattern), and ends after [balls] balls or a blackout (game-ended). A pattern pays stake x its
 * multiplier as cash when the round ends. A test may set [nextBalls] and move [closeAt].
 */
package com.belbetec.standin

import java.util.Date

/** The patterns and multipliers of the configuration, and the cells (row, column) each covers. */
private val PATTERNS = linkedMapOf(
    "LINE" to 2.0, "FOUR_CORNERS" to 3.0, "SQUARE" to 5.0, "THREE_BY_THREE" to 10.0, "BLACKOUT" to 50.0,
)

private fun patternCells(type: String, numbers: List<List<Int>>, drawn: Set<Int>): List<List<Pair<Int, Int>>> {
    val all = (0..4).flatMap { r -> (0..4).map { c -> r to c } }
    val candidates = when (type) {
        "LINE" -> (0..4).map { r -> (0..4).map { r to it } } + (0..4).map { c -> (0..4).map { it to c } }
        "FOUR_CORNERS" -> listOf(listOf(0 to 0, 0 to 4, 4 to 0, 4 to 4))
        "SQUARE" -> listOf(all.filter { (r, c) -> r == 0 || r == 4 || c == 0 || c == 4 })
        "THREE_BY_THREE" -> listOf(all.filter { (r, c) -> r in 1..3 && c in 1..3 })
        else -> listOf(all)
    }
    return candidates.filter { cells -> cells.all { (r, c) -> numbers[r][c] in drawn } }
}

/** Card [id] of the deck: the same numbers every time. */
fun bingoCard(id: Int): List<List<Int>> {
    val rnd = java.util.Random(id.toLong())
    val columns = (0..4).map { c -> (1..15).map { 15 * c + it }.shuffled(rnd).take(5) }
    return (0..4).map { r -> (0..4).map { c -> columns[c][r] } }
}

class BingoBet(val id: Int, val player: Player, val cardId: Int, val amount: Double, val gameId: String) {
    val created = Date()
    var patterns: List<Pair<String, List<Pair<Int, Int>>>> = emptyList()
    var prize: Double? = null
    var winningNumbers: List<Int>? = null

    fun user() = mapOf("userId" to player.userId.toString(), "nickname" to player.nickname, "avatarUrl" to null)
    fun json() = mapOf("id" to id.toString(), "cardId" to cardId.toString(), "amount" to amount, "currency" to "HTG", "user" to user(),
        "prize" to (prize ?: 0.0), "winningPatterns" to patterns.map { (t, _) -> mapOf("type" to t, "multiplier" to PATTERNS.getValue(t)) },
        "created" to dateTime(created))
}

class BingoGame(private val state: State) : LiveGame {
    override val path = "/v1/betting/bingo/stomp"
    override val events = "/user/v1/betting/bingo/events"
    var bettingMs = 10_000L
    var ballMs = 500L
    var balls = 40
    var nextBalls: List<Int>? = null
    val deckSize = 300

    val bets = mutableListOf<BingoBet>()
    val favourites = mutableMapOf<Long, MutableSet<Int>>()
    private var gameId = "B" + state.nextId()
    private var drawing = false
    /** When the round that takes bets now closes (epoch ms). */
    var closeAt = System.currentTimeMillis() + bettingMs
    private var nextBallAt = 0L
    private var drawn = mutableListOf<Int>()
    private var order: List<Int> = emptyList()

    private fun roundBets(p: Player? = null) = bets.filter { it.gameId == gameId && (p == null || it.player === p) }

    private fun scheduled(peer: Peer) = peer.event("game-scheduled", mapOf("gameId" to gameId,
        "myBets" to roundBets(peer.player).map { it.json() }, "closeTime" to dateTime(Date(closeAt)), "drawTime" to dateTime(Date(closeAt))))

    private fun drawStarted(peer: Peer) = peer.event("draw-started", mapOf("gameId" to gameId,
        "myBets" to roundBets(peer.player).map { it.json() }, "winningNumbers" to drawn.toList(), "betsCount" to roundBets().size,
        "usersCount" to roundBets().map { it.player }.distinct().size, "closeTime" to dateTime(Date(closeAt)),
        "winningBets" to roundBets().filter { it.patterns.isNotEmpty() }.map { it.json() }))

    override fun joined(peer: Peer) = if (drawing) drawStarted(peer) else scheduled(peer)

    override fun tick(peers: Peers) {
        val now = System.currentTimeMillis()
        if (!drawing) {
            if (now < closeAt) return
            drawing = true
            drawn = mutableListOf()
            order = nextBalls ?: (1..75).shuffled(random)
            nextBalls = null
            nextBallAt = now + ballMs
            peers.forEach { drawStarted(it) }
            return
        }
        if (now < nextBallAt) return
        nextBallAt = now + ballMs
        drawn += order[drawn.size]
        peers.event("game-result-updated", mapOf("gameId" to gameId, "winningNumbers" to drawn.toList()))
        val set = drawn.toSet()
        val won = roundBets().filter { bet ->
            val numbers = bingoCard(bet.cardId)
            val found = PATTERNS.keys.mapNotNull { t -> patternCells(t, numbers, set).firstOrNull()?.let { t to it } }
            (found.size != bet.patterns.size).also { bet.patterns = found }
        }
        if (won.isNotEmpty()) peers.event("bets-updated", mapOf("gameId" to gameId, "winningBets" to won.map { it.json() }))
        val blackout = roundBets().any { b -> b.patterns.any { it.first == "BLACKOUT" } }
        if (drawn.size < minOf(balls, order.size) && !blackout) return
        for (b in roundBets()) {
            b.winningNumbers = drawn.toList()
            b.prize = money(b.amount * b.patterns.sumOf { PATTERNS.getValue(it.first) })
            state.payPrize(b.player, b.prize!!, "BINGO", b.id)
        }
        peers.forEach { peer ->
            peer.event("game-ended", mapOf("gameId" to gameId, "winningNumbers" to drawn.toList(), "myBets" to roundBets(peer.player).map { it.json() }))
        }
        log("$path round $gameId ended after ${drawn.size} balls")
        gameId = "B" + state.nextId()
        drawing = false
        closeAt = now + bettingMs
        peers.forEach { scheduled(it) }
    }

    override fun received(peer: Peer, destination: String, body: String, peers: Peers) {
        if (destination != "/v1/betting/bingo/messages/bet") return
        @Suppress("UNCHECKED_CAST")
        val request = (moshiAny.fromJson(body.ifBlank { "{}" }) as? Map<String, Any?>).orEmpty()
        val cardIds = (request["cardIds"] as? List<*>).orEmpty().mapNotNull { it?.toString()?.toIntOrNull() }
        val amount = (request["amount"] as? Number)?.toDouble() ?: 0.0
        fun reject(reason: String) = peer.rejected(reason, "externalId" to null, type = "bets-rejected")
        when {
            cardIds.isEmpty() || cardIds.any { it !in 1..deckSize } -> return reject("error.bet.bingo.cardNotFound")
            drawing -> return reject("error.bet.bingo.gameNotStarted")
            amount < 1 -> return reject("error.bet.bingo.amountTooLow")
        }
        val player = peer.player!!
        val first = state.nextId().toInt()
        state.stake(player, amount * cardIds.size, "BINGO", first) ?: return reject(NO_MONEY)
        val placed = cardIds.mapIndexed { i, c -> BingoBet(if (i == 0) first else state.nextId().toInt(), player, c, amount, gameId) }
        bets += placed
        peer.event("bets-accepted", mapOf("gameId" to gameId, "myBets" to placed.map { it.json() }))
    }
}

fun bingoRoutes(r: Routes) {
    r.player("GET", "v1/betting/bingo/game-configurations") {
        val g = state.bingo
        ok(listOf(mapOf("id" to 1, "tenantId" to null, "name" to "Bingo", "coverImageUrl" to null, "order" to 1, "backgroundSoundUrl" to null,
            "active" to true, "wagersAllowed" to listOf(5, 10, 25, 50), "defaultWager" to 10, "currency" to "HTG",
            "wagerConfigurations" to listOf(mapOf("currency" to "HTG", "minBet" to 5, "maxBet" to 1_000, "defaultWager" to 10,
                "wagersAllowed" to listOf(5, 10, 25, 50))),
            "roundDurationMillis" to g.bettingMs, "resultDrawingDurationMillis" to g.ballMs * g.balls,
            "payoutConfiguration" to PATTERNS.map { (t, m) -> mapOf("pattern" to t, "multiplier" to m) },
            "topBetsReportCount" to 25, "maxCardsPerCheckout" to 10, "minCardsPerCheckout" to 1, "created" to dateTime())))
    }
    r.player("GET", "v1/betting/bingo/cards") { p ->
        val g = state.bingo
        val ids = synchronized(g) {
            val favourites = g.favourites[p.userId].orEmpty()
            when (query("cardsFilter")) {
                "FAVORITE" -> favourites.sorted()
                "LAST_PLAYED" -> g.bets.filter { it.player === p }.lastOrNull()?.let { last -> g.bets.filter { it.player === p && it.gameId == last.gameId }.map { it.cardId } }.orEmpty()
                else -> (1..g.deckSize).toList()
            }.map { it to (it in favourites) }
        }
        page(ids, 100) { (id, fav) -> mapOf("id" to id.toString(), "numbers" to bingoCard(id), "favorite" to fav) }
    }
    for (method in listOf("POST", "DELETE")) r.player(method, "v1/betting/bingo/cards/{id}/favorite") { p ->
        val g = state.bingo
        val id = path("id").toIntOrNull()?.takeIf { it in 1..g.deckSize } ?: return@player fail(400, "error.bingo.cardNotFound")
        synchronized(g) { g.favourites.getOrPut(p.userId) { mutableSetOf() }.let { if (method == "POST") it += id else it -= id } }
        ok(mapOf("id" to id.toString()))
    }
    fun bet(b: BingoBet) = mapOf("amount" to b.amount, "prize" to b.prize, "card" to mapOf("id" to b.cardId.toString(), "numbers" to bingoCard(b.cardId)),
        "winningPatterns" to b.patterns.map { (t, cells) -> mapOf("type" to t, "multiplier" to PATTERNS.getValue(t), "cells" to cells.map { (r, c) -> mapOf("row" to r, "col" to c) }) })
    r.player("GET", "v1/betting/bingo/checkouts") { p ->
        val g = state.bingo
        val mine = synchronized(g) { g.bets.filter { it.player === p }.groupBy { it.gameId }.values.reversed() }
        page(mine) { round ->
            val first = round.first()
            mapOf("id" to first.id, "amount" to round.sumOf { it.amount }, "prize" to round.mapNotNull { it.prize }.takeIf { it.size == round.size }?.sum(),
                "created" to dateTime(first.created), "bets" to round.map { bet(it) }, "currency" to "HTG",
                "status" to if (first.prize == null) "ACCEPTED" else "PROCESSED", "winningNumbers" to first.winningNumbers)
        }
    }
    r.player("GET", "v1/betting/bingo/top-bets") {
        val g = state.bingo
        ok(synchronized(g) { g.bets.filter { (it.prize ?: 0.0) > 0 }.sortedByDescending { it.prize }.take(25) }.map { b ->
            mapOf("player" to mapOf("userId" to b.player.userId, "phone" to b.player.phone, "firstName" to b.player.firstName,
                "lastName" to b.player.lastName, "nickname" to b.player.nickname, "avatarUrl" to null),
                "amount" to b.amount, "multiplier" to b.patterns.sumOf { PATTERNS.getValue(it.first) }, "prize" to b.prize, "currency" to "HTG",
                "created" to dateTime(b.created), "details" to mapOf("winningNumbers" to b.winningNumbers, "bet" to bet(b)))
        })
    }
}
