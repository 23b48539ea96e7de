/*
 * Stand-in game server (test scope): Hi-Lo in plain rounds over STOMP, and its REST endpoints.
 * A round opens (game-started) with the previous card and the offers it allows: higher, lower,
 * red, black, face (A, K, Q, J), number (2-10), ace, joker; each offer's odd is 0.95 x 53 / the
 * cards of a 53-card deck (joker included) that win it. Bets (SEND .../messages/bet with a
 * betOfferId) take the stake at once (bet-accepted / bet-rejected). At closeTime a card is drawn
 * (game-ended): a winning bet pays stake x odd as cash; the next round opens at once. A test may
 * set [nextCard] (a PlayingCard name such as "A1", "K3", "JOKER").
 */
package com.belbetec.standin

import java.util.Date

private val SUITS = listOf("HEART", "DIAMOND", "SPADE", "CLUB")
private val LETTERS = "ABCDEFGHIJKLM"

/** PlayingCard names: letter A..M for 14, 2..13 (A is 14), digit 1..4 for the suit. */
private val DECK = LETTERS.flatMap { l -> (1..4).map { "$l$it" } } + "JOKER"

private fun value(card: String) = if (card == "JOKER") null else if (card[0] == 'A') 14 else LETTERS.indexOf(card[0]) + 1
private fun red(card: String) = card != "JOKER" && card[1] in "12"

private fun wins(card: String, type: String, property: String?, prev: String): Boolean {
    val v = value(card)
    return when (type) {
        "VALUE_HIGHER" -> v != null && v > (value(prev) ?: 0)
        "VALUE_LOWER" -> v != null && v < (value(prev) ?: 15)
        else -> when (property) {
            "JOKER" -> v == null
            "A" -> v == 14
            "FACE" -> v != null && v >= 11
            "NUMBER" -> v != null && v <= 10
            "RED" -> red(card)
            "BLACK" -> v != null && !red(card)
            else -> false
        }
    }
}

class HiLoBet(val id: String, val player: Player, val amount: Double, val offer: Map<String, Any?>, val prev: String, val externalId: String?) {
    val created = Date()
    var gameId: String? = null
    var status = "ACCEPTED"
    var prize: Double? = null
    var result: String? = null

    fun details() = mapOf("property" to offer["property"], "type" to offer["type"])

    fun json(): Map<String, Any?> = mapOf(
        "id" to id, "user" to crashUser(player) - "email", "amount" to amount, "odd" to offer["odd"], "prize" to prize,
        "status" to status, "created" to dateTime(created), "currency" to "HTG", "externalId" to externalId, "details" to details(),
    )
}

class HiLoGame(private val state: State) : LiveGame {
    override val path = "/v1/betting/hilo/stomp"
    override val events = "/user/v1/betting/hilo/events"
    var roundMs = 10_000L
    var nextCard: String? = null

    val bets = mutableListOf<HiLoBet>()
    val pastGames = mutableListOf<Triple<String, String, Date>>()
    private var gameId = "H" + state.nextId()
    private var prev = DECK[random.nextInt(DECK.size)]
    private var closeAt = System.currentTimeMillis() + roundMs
    private var offers = offers(prev)

    private fun offers(prev: String): List<Map<String, Any?>> =
        (listOf("VALUE_HIGHER" to null, "VALUE_LOWER" to null) + listOf("RED", "BLACK", "FACE", "NUMBER", "A", "JOKER").map { "HAS_PROPERTY" to it })
            .mapNotNull { (type, property) ->
                val count = DECK.count { wins(it, type, property, prev) }
                if (count == 0) null else mapOf("id" to "$type-${property ?: ""}-${state.nextId()}", "odd" to money(0.95 * DECK.size / count),
                    "property" to property, "type" to type, "win" to false)
            }

    private fun started() = mapOf(
        "id" to gameId, "bets" to bets.filter { it.gameId == gameId }.map { it.json() }, "closeTime" to dateTime(Date(closeAt)),
        "prevGameResult" to mapOf("symbol" to mapOf("name" to prev)), "betOffers" to offers,
    )

    override fun joined(peer: Peer) = peer.event("game-started", started())

    override fun tick(peers: Peers) {
        if (System.currentTimeMillis() < closeAt) return
        val card = nextCard ?: DECK[random.nextInt(DECK.size)]
        nextCard = null
        val round = bets.filter { it.gameId == gameId }
        for (b in round) {
            b.result = card
            b.status = "PROCESSED"
            val won = wins(card, b.offer["type"] as String, b.offer["property"] as String?, b.prev)
            b.prize = if (won) money(b.amount * (b.offer["odd"] as Double)) else 0.0
            state.payPrize(b.player, b.prize!!, "HILO", b.id.drop(1))
        }
        peers.event("game-ended", mapOf("id" to gameId, "gameResult" to mapOf("symbol" to mapOf("name" to card)), "bets" to round.map { it.json() }))
        pastGames.add(0, Triple(gameId, card, Date()))
        log("$path round $gameId drew $card after $prev")
        gameId = "H" + state.nextId()
        prev = card
        offers = offers(card)
        closeAt = System.currentTimeMillis() + roundMs
        peers.event("game-started", started())
    }

    override fun received(peer: Peer, destination: String, body: String, peers: Peers) {
        if (destination != "/v1/betting/hilo/messages/bet") return
        @Suppress("UNCHECKED_CAST")
        val request = (moshiAny.fromJson(body.ifBlank { "{}" }) as? Map<String, Any?>).orEmpty()
        val externalId = request["externalId"] as String?
        val amount = (request["amount"] as? Number)?.toDouble() ?: 0.0
        val offer = offers.firstOrNull { it["id"] == request["betOfferId"] }
            ?: return peer.rejected("error.bet.hilo.offerNotFound", "externalId" to externalId)
        if (amount < 1) return peer.rejected("error.bet.hilo.amountTooLow", "externalId" to externalId)
        val bet = HiLoBet("L" + state.nextId(), peer.player!!, amount, offer, prev, externalId).also { it.gameId = gameId }
        state.stake(bet.player, amount, "HILO", bet.id.drop(1)) ?: return peer.rejected(NO_MONEY, "externalId" to externalId)
        bets += bet
        peer.event("bet-accepted", mapOf("bet" to bet.json()))
    }
}

fun hiloRoutes(r: Routes) {
    r.player("GET", "v1/betting/hilo/game-configurations/my") {
        ok(mapOf("id" to 1, "name" to "Hi-Lo", "backgroundSoundUrl" to null, "coverImageUrl" to null, "roundDurationMillis" to state.hilo.roundMs,
            "topBetsReportCount" to 25, "tenantId" to null, "wagerConfigurations" to listOf(mapOf("currency" to "HTG", "minBet" to 1, "maxBet" to 10_000,
                "defaultWager" to 25, "wagersAllowed" to listOf(10, 25, 50, 100, 250), "presetWagers" to listOf(10, 25, 50, 100)))))
    }
    r.player("GET", "v1/betting/hilo/games") {
        val g = state.hilo
        ok(synchronized(g) { g.pastGames.take(50) }.map { (id, card, at) -> mapOf("id" to id, "created" to dateTime(at), "result" to mapOf("symbol" to mapOf("name" to card))) })
    }
    r.player("GET", "v1/betting/hilo/checkouts/top-bets") {
        val g = state.hilo
        ok(synchronized(g) { g.bets.filter { (it.prize ?: 0.0) > 0 }.sortedByDescending { it.prize }.take(25) }.map { b ->
            mapOf("player" to crashUser(b.player) - "email", "amount" to b.amount, "multiplier" to b.offer["odd"], "prize" to b.prize,
                "currency" to "HTG", "created" to dateTime(b.created),
                "details" to mapOf("bet" to b.details(), "result" to mapOf("symbol" to b.result), "prevResult" to mapOf("symbol" to b.prev)))
        })
    }
    fun checkout(b: HiLoBet) = mapOf(
        "id" to b.id.drop(1).toLong(), "amount" to b.amount, "prize" to b.prize, "created" to dateTime(b.created), "currency" to "HTG", "status" to b.status,
        "bets" to listOf(mapOf("odd" to b.offer["odd"], "amount" to b.amount, "prize" to b.prize, "details" to b.details(),
            "result" to b.result?.let { mapOf("symbol" to it) }, "prevResult" to mapOf("symbol" to b.prev))),
    )
    r.player("GET", "v1/betting/hilo/checkouts") { p ->
        val g = state.hilo
        val mine = synchronized(g) { g.bets.filter { it.player === p }.reversed() }
        page(mine, 20) { checkout(it) }
    }
    r.player("GET", "v1/betting/hilo/checkouts/{id}") { p ->
        val g = state.hilo
        synchronized(g) { g.bets.firstOrNull { it.player === p && it.id.drop(1) == path("id") } }?.let { ok(checkout(it)) }
            ?: fail(400, "error.checkout.notFound")
    }
}
