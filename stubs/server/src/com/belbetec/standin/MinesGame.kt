/*
 * Stand-in game server (test scope): social mines in plain rounds over STOMP, and its REST
 * endpoints. A 5 x 5 grid ("row:col" cells) hides [mines] mines. Bets are taken while a round is
 * scheduled (game-scheduled; a bet made later plays the next round). In the round (game-started)
 * the server opens one cell per step (cell-selected, step-closed): a safe cell raises the
 * multiplier to 0.97 x C(25, k) / C(25 - mines, k) for k safe cells; a mine ends the round
 * (game-ended) and bets still in it are lost. A cash-out (SEND .../messages/cashout) pays stake x
 * the current multiplier as cash (bet-cashedout). A test may set [nextMines].
 */
package com.belbetec.standin

import java.util.Date

private const val ROWS = 5
private const val COLS = 5
private val CELLS = (0 until ROWS).flatMap { r -> (0 until COLS).map { c -> "$r:$c" } }

class MinesBet(val id: String, val player: Player, val amount: Double, val externalId: String?) {
    val created = Date()
    var gameId: String? = null
    var status = "PENDING"
    var multiplier: Double? = null
    var prize: Double? = null

    fun json() = mapOf("id" to id, "user" to mapOf("userId" to player.userId, "nickname" to player.nickname, "avatarUrl" to null, "phone" to player.phone),
        "amount" to amount, "m" to multiplier, "prize" to prize, "currency" to "HTG", "externalId" to externalId)
}

class MinesGame(private val state: State) : LiveGame {
    override val path = "/v1/betting/mines-social/stomp"
    override val events = "/user/v1/betting/mines-social/events"
    var mines = 3
    var beforeRoundMs = 8_000L
    var stepMs = 3_000L
    var nextMines: List<String>? = null

    val bets = mutableListOf<MinesBet>()
    val pastGames = mutableListOf<Triple<String, List<String>, Double>>()
    private var gameId = "M" + state.nextId()
    private var running = false
    private var at = System.currentTimeMillis() + beforeRoundMs
    private var mineCells = emptyList<String>()
    private val opened = mutableListOf<String>()

    /** The multiplier after [k] safe cells. */
    fun multiplier(k: Int): Double {
        var m = 0.97
        for (i in 0 until k) m *= (CELLS.size - i).toDouble() / (CELLS.size - mines - i)
        return money(m)
    }

    private fun risk() = money(mines.toDouble() / (CELLS.size - opened.size))

    private fun scheduled() = mapOf("gameId" to gameId, "bets" to bets.filter { it.gameId == gameId }.map { it.json() },
        "startTime" to dateTime(Date(at)), "now" to dateTime())

    private fun started() = mapOf(
        "gameId" to gameId, "openedCells" to opened.toList(), "bets" to bets.filter { it.gameId == gameId }.map { it.json() }, "now" to dateTime(),
        "step" to mapOf("closeTime" to dateTime(Date(at)), "m" to multiplier(opened.size), "nextM" to multiplier(opened.size + 1),
            "number" to opened.size + 1, "mineRisk" to risk(), "selectedCell" to null),
    )

    override fun joined(peer: Peer) = if (running) peer.event("game-started", started()) else peer.event("game-scheduled", scheduled())

    override fun tick(peers: Peers) {
        val now = System.currentTimeMillis()
        if (now < at) return
        if (!running) {
            running = true
            mineCells = nextMines ?: CELLS.shuffled(random).take(mines)
            nextMines = null
            opened.clear()
            bets.filter { it.gameId == gameId }.forEach { it.status = "IN_GAME" }
            at = now + stepMs
            peers.event("game-started", started())
            return
        }
        val cell = CELLS.filter { it !in opened }.let { it[random.nextInt(it.size)] }
        val number = opened.size + 1
        val mine = cell in mineCells
        peers.event("cell-selected", mapOf("number" to number, "cell" to cell))
        if (!mine) opened += cell
        val done = mine || opened.size == CELLS.size - mines
        at = now + stepMs
        peers.event("step-closed", mapOf("number" to number, "cell" to cell, "m" to multiplier(opened.size), "nextM" to multiplier(opened.size + 1),
            "mine" to mine, "mineRisk" to risk(), "nextStepCloseTime" to if (done) null else dateTime(Date(at))))
        if (!done) return
        val m = multiplier(opened.size)
        for (b in bets.filter { it.gameId == gameId && it.status == "IN_GAME" }) {
            if (mine) {
                b.status = "LOST"; b.prize = 0.0
            } else cashOut(b, m, peers)
        }
        peers.event("game-ended", mapOf("gameId" to gameId, "m" to m, "result" to mapOf("mines" to mineCells)))
        pastGames.add(0, Triple(gameId, mineCells, m))
        log("$path round $gameId ended at x$m after ${opened.size} cells (mines $mineCells)")
        gameId = "M" + state.nextId()
        running = false
        at = now + beforeRoundMs
        bets.filter { it.status == "PENDING" }.forEach { it.gameId = gameId }
        peers.event("game-scheduled", scheduled())
    }

    private fun cashOut(b: MinesBet, m: Double, peers: Peers) {
        b.status = "CASHED_OUT"
        b.multiplier = m
        b.prize = money(b.amount * m)
        state.payPrize(b.player, b.prize!!, "MINES_SOCIAL", b.id.drop(1))
        peers.event("bet-cashedout", mapOf("betId" to b.id, "m" to m, "prize" to b.prize))
    }

    override fun received(peer: Peer, destination: String, body: String, peers: Peers) {
        @Suppress("UNCHECKED_CAST")
        val request = (moshiAny.fromJson(body.ifBlank { "{}" }) as? Map<String, Any?>).orEmpty()
        when (destination) {
            "/v1/betting/mines-social/messages/bet" -> {
                val externalId = request["externalId"] as String?
                val amount = (request["amount"] as? Number)?.toDouble() ?: 0.0
                if (amount < 1) return peer.rejected("error.bet.mines.amountTooLow", "externalId" to externalId)
                val bet = MinesBet("S" + state.nextId(), peer.player!!, amount, externalId)
                state.stake(bet.player, amount, "MINES_SOCIAL", bet.id.drop(1)) ?: return peer.rejected(NO_MONEY, "externalId" to externalId)
                if (!running) bet.gameId = gameId
                bets += bet
                peer.event("bet-accepted", mapOf("bet" to bet.json()))
            }
            "/v1/betting/mines-social/messages/cashout" -> {
                val bet = bets.firstOrNull { it.id == request["betId"] && it.player === peer.player }
                if (bet != null && running && bet.gameId == gameId && bet.status == "IN_GAME" && opened.isNotEmpty()) {
                    cashOut(bet, multiplier(opened.size), peers)
                }
            }
        }
    }
}

fun minesRoutes(r: Routes) {
    r.player("GET", "v1/betting/mines-social/game-configurations") {
        val g = state.mines
        ok(listOf(mapOf("id" to 1, "name" to "Mines", "active" to true, "coverImageUrl" to null, "beforeRoundDurationMillis" to g.beforeRoundMs,
            "stepDurationMillis" to g.stepMs, "tenantId" to "belbetec", "topBetsReportCount" to 25, "cols" to COLS, "rows" to ROWS, "mines" to g.mines,
            "backgroundSoundUrl" to null, "payouts" to (1..CELLS.size - g.mines).map { mapOf("multiplier" to g.multiplier(it), "uncoveredCellsCount" to it) },
            "wagerConfigurations" to listOf(mapOf("currency" to "HTG", "minBet" to 1, "maxBet" to 10_000, "defaultWager" to 25,
                "wagersAllowed" to listOf(10, 25, 50, 100, 250), "presetWagers" to listOf(10, 25, 50, 100))))))
    }
    r.player("GET", "v1/betting/mines-social-voting/game-configurations") { ok(emptyList<Any>()) }
    r.player("GET", "v1/betting/mines-social/games") {
        val g = state.mines
        ok(synchronized(g) { g.pastGames.take(50) }.map { (id, mines, m) ->
            mapOf("id" to id, "created" to dateTime(), "maxMultiplier" to m, "result" to mapOf("mineCells" to mines.map { c ->
                mapOf("row" to c.substringBefore(':').toInt(), "col" to c.substringAfter(':').toInt()) }))
        })
    }
    fun short(p: Player) = mapOf("userId" to p.userId, "phone" to p.phone, "nickname" to p.nickname, "avatarUrl" to null)
    r.player("GET", "v1/betting/mines-social/top-bets") {
        val g = state.mines
        ok(synchronized(g) { g.bets.filter { (it.prize ?: 0.0) > 0 }.sortedByDescending { it.prize }.take(25) }.map { b ->
            mapOf("amount" to b.amount, "prize" to b.prize, "multiplier" to b.multiplier, "created" to dateTime(b.created), "currency" to "HTG", "player" to short(b.player))
        })
    }
    fun checkout(b: MinesBet) = mapOf("id" to b.id.drop(1).toLong(), "amount" to b.amount, "prize" to b.prize, "created" to dateTime(b.created),
        "currency" to "HTG", "status" to b.status, "user" to short(b.player), "refundAmount" to null,
        "bets" to listOf(mapOf("multiplier" to b.multiplier, "autoCashOut" to null, "amount" to b.amount, "prize" to b.prize,
            "externalId" to b.externalId, "refundAmount" to null)))
    r.player("GET", "v1/betting/mines-social/checkouts") { p ->
        val g = state.mines
        page(synchronized(g) { g.bets.filter { it.player === p }.reversed() }, 20) { checkout(it) }
    }
    r.player("GET", "v1/betting/mines-social/checkouts/{id}") { p ->
        val g = state.mines
        synchronized(g) { g.bets.firstOrNull { it.player === p && it.id.drop(1) == path("id") } }?.let { ok(checkout(it)) }
            ?: fail(400, "error.checkout.notFound")
    }
}
