/*
 * Stand-in game server (test scope): keno, played at once on each checkout. Each checkout draws
 * 20 of the numbers 1..80; a bet of s numbers (1..10) with h of them drawn pays wager x the
 * configuration's multiplier for (h, s) as cash. A test may set [nextDraw].
 */
package com.belbetec.standin

import java.util.Date

/** Multipliers by spots, then hits. */
private val PAYTABLE: Map<Int, Map<Int, Int>> = mapOf(
    1 to mapOf(1 to 3), 2 to mapOf(2 to 9), 3 to mapOf(2 to 2, 3 to 16), 4 to mapOf(2 to 1, 3 to 5, 4 to 50),
    5 to mapOf(3 to 2, 4 to 15, 5 to 300), 6 to mapOf(3 to 1, 4 to 5, 5 to 70, 6 to 1500),
    7 to mapOf(3 to 1, 4 to 2, 5 to 15, 6 to 300, 7 to 5000), 8 to mapOf(4 to 2, 5 to 10, 6 to 50, 7 to 1000, 8 to 10000),
    9 to mapOf(4 to 1, 5 to 5, 6 to 25, 7 to 250, 8 to 2500, 9 to 25000),
    10 to mapOf(5 to 2, 6 to 15, 7 to 100, 8 to 1000, 9 to 5000, 10 to 50000),
)

class KenoCheckout(val id: Int, val player: Player, val bets: List<Map<String, Any?>>, val betTx: Long, val winTx: Long?) {
    val created = Date()
    @Suppress("UNCHECKED_CAST")
    val totalWager get() = money(bets.sumOf { it["wager"] as Double })
    val totalPrize get() = money(bets.sumOf { it["prize"] as Double })
}

class KenoBook {
    val checkouts = mutableListOf<KenoCheckout>()
    var nextDraw: List<Int>? = null
}

private fun Call.kenoCheckout(c: KenoCheckout) = mapOf(
    "bets" to c.bets.map { it + ("checkoutId" to c.id) + ("userId" to c.player.userId) }, "betTxId" to c.betTx, "betTxUuid" to null,
    "checkoutId" to c.id, "created" to dateTime(c.created), "currency" to "HTG", "status" to "PROCESSED", "totalPrize" to c.totalPrize,
    "totalWager" to c.totalWager, "userId" to c.player.userId, "winTxId" to c.winTx, "winTxUuid" to null,
)

@Suppress("UNCHECKED_CAST")
fun kenoRoutes(r: Routes) {
    r.player("GET", "v1/betting/keno/game-configurations/my") {
        val byHits = mutableMapOf<String, MutableMap<String, Int>>()
        PAYTABLE.forEach { (spots, row) -> row.forEach { (hits, m) -> byHits.getOrPut(hits.toString()) { mutableMapOf() }[spots.toString()] = m } }
        ok(mapOf("id" to 1, "version" to 1, "name" to "Keno", "numberOfDraws" to listOf(1), "multipliers" to byHits, "coverImageUrl" to null,
            "wagerConfigurations" to listOf(mapOf("currency" to "HTG", "minBet" to 1, "maxBet" to 5000, "defaultWager" to 10,
                "wagersAllowed" to listOf(5, 10, 25, 50, 100), "presetWagers" to listOf(5, 10, 25, 50)))))
    }
    r.player("POST", "v2/betting/keno/checkouts") { p ->
        val book = state.keno
        if ((num("gameConfigurationVersion") ?: 1.0).toInt() != 1) return@player fail(400, "error.bet.keno.gameConfigurationChanged")
        val requested = (body["bets"] as? List<Map<String, Any?>>).orEmpty()
        fun reasonOf(b: Map<String, Any?>): String? {
            val numbers = (b["numbers"] as List<Number>).map { it.toInt() }
            val wager = (b["wager"] as Number).toDouble()
            return when {
                numbers.size !in 1..10 || numbers.toSet().size != numbers.size || numbers.any { it !in 1..80 } -> "error.bet.keno.numbersInvalid"
                wager < 1 || wager > 5000 -> "error.bet.keno.wagerOutOfLimit"
                else -> null
            }
        }
        val accepted = requested.filter { reasonOf(it) == null }
        val stake = accepted.sumOf { (it["wager"] as Number).toDouble() }
        val id = state.nextId().toInt()
        val betTx = if (accepted.isEmpty()) 0L else (state.stake(p, stake, "KENO", id) ?: return@player noMoney())["id"] as Long
        val drawn = synchronized(book) { book.nextDraw.also { book.nextDraw = null } } ?: (1..80).shuffled(random).take(20)
        val bets = accepted.map { b ->
            val numbers = (b["numbers"] as List<Number>).map { it.toInt() }
            val wager = (b["wager"] as Number).toDouble()
            val hits = numbers.count { it in drawn }
            mapOf("betId" to state.nextId(), "uuid" to b["uuid"], "gameConfigurationId" to 1, "numbers" to numbers,
                "prize" to money(wager * (PAYTABLE[numbers.size]?.get(hits) ?: 0)), "wager" to wager, "winningNumbers" to drawn, "created" to dateTime())
        }
        val prize = money(bets.sumOf { it["prize"] as Double })
        val winTx = state.payPrize(p, prize, "KENO", id)?.get("id") as Long?
        val checkout = KenoCheckout(id, p, bets.map { it - "uuid" }, betTx, winTx)
        if (bets.isNotEmpty()) synchronized(book) { book.checkouts += checkout }
        log("keno checkout $id drew $drawn: prize $prize")
        ok(mapOf("checkoutId" to id, "totalWager" to money(stake), "totalPrize" to prize,
            "bets" to requested.map { b ->
                val bet = bets.firstOrNull { it["uuid"] == b["uuid"] }
                mapOf("accepted" to (bet != null), "reason" to reasonOf(b), "uuid" to b["uuid"], "bet" to bet?.minus("uuid"))
            }))
    }
    r.player("GET", "v3/betting/keno/checkouts/top-bets") {
        val book = state.keno
        val top = synchronized(book) { book.checkouts.flatMap { c -> c.bets.map { c to it } } }
            .filter { (it.second["prize"] as Double) > 0 }.sortedByDescending { it.second["prize"] as Double }.take(25)
        ok(top.map { (c, b) ->
            mapOf("amount" to b["wager"], "checkoutId" to c.id, "created" to dateTime(c.created), "currency" to "HTG",
                "details" to mapOf("numbers" to b["numbers"], "winningNumbers" to b["winningNumbers"]),
                "multiplier" to money((b["prize"] as Double) / (b["wager"] as Double)), "prize" to b["prize"],
                "player" to mapOf("avatarUrl" to null, "nickname" to c.player.nickname, "phone" to c.player.phone, "tenantId" to "belbetec", "userId" to c.player.userId))
        })
    }
    r.player("GET", "v3/betting/keno/checkouts") { p ->
        val book = state.keno
        page(synchronized(book) { book.checkouts.filter { it.player === p }.reversed() }, 20) { kenoCheckout(it) }
    }
    r.player("GET", "v3/betting/keno/checkouts/{id}") { p ->
        val book = state.keno
        synchronized(book) { book.checkouts.firstOrNull { it.player === p && it.id.toString() == path("id") } }?.let { ok(kenoCheckout(it)) }
            ?: fail(400, "error.checkout.notFound")
    }
    r.player("GET", "v2/betting/keno/checkouts/{id}/bets/my") { p ->
        val book = state.keno
        val c = synchronized(book) { book.checkouts.firstOrNull { it.player === p && (it.id.toString() == path("id") || it.betTx.toString() == path("id")) } }
            ?: return@player fail(400, "error.checkout.notFound")
        ok(c.bets.map { it + ("checkoutId" to c.id) - "userId" })
    }
}
