/*
 * Stand-in game server (test scope): the LotoFoot booster of the sports book. A booster bet is a
 * solo sports bet tied to a 2-digit number on a Loto draw (the lottery's next open draws, with the
 * BORLETTE multipliers that the Loto configuration pays). It is taken at the odd the request
 * names while the event still offers it and the draw is still open; the stake is taken at
 * checkout. When the draw closes, a bet whose number is one of the draw's three lots pays its
 * amount x its odd x that lot's multiplier (the sports result itself is not played here). The
 * player's live and past booster checkouts are listed by page; the recommendation offers one bet
 * a football event (its first active odd) on the next open draw, with a number made from the
 * event and the draw.
 */
package com.belbetec.standin

import java.util.concurrent.ConcurrentHashMap

/** The BORLETTE multipliers (1st, 2nd, 3rd lot) that a booster bet is boosted by. */
private val BOOSTER_MULTIPLIERS = listOf(50, 20, 10)
private const val BOOSTER_AMOUNT = 10.0

class SportsBoosterBook(private val state: State) {
    class Bet(
        val id: Long, val event: SportsBook.Event, val odd: SportsBook.Odd, val value: Double, val amount: Double,
        val draw: Draw, val number: String, val uuid: String,
    ) {
        val created = java.util.Date()
    }

    class Checkout(val id: Long, val player: Player, val bets: List<Bet>, val transactionUuid: Any?, val transactionId: Any?) {
        val created = java.util.Date()
        val amount get() = money(bets.sumOf { it.amount })
        /** Which lot (0..2) the bet's number came out as, or -1; null while the draw is open. */
        fun lot(bet: Bet): Int? = if (!bet.draw.closed) null else bet.draw.lots.indexOf(bet.number)
        fun prize(bet: Bet): Double = lot(bet)?.takeIf { it >= 0 }?.let { money(bet.amount * bet.value * BOOSTER_MULTIPLIERS[it]) } ?: 0.0
        val prize get() = money(bets.sumOf { prize(it) })
        var paid = false
    }

    val checkouts = ConcurrentHashMap<Long, Checkout>()

    /** The draws a booster bet may name: the next open draw of each lottery, with their games. */
    fun drawsJson() = state.lottery.liveDraws().map { it.json() + mapOf("games" to listOf(gameJson())) }

    private fun gameJson() = mapOf(
        "gameSettings" to mapOf(
            "active" to true, "game" to "BORLETTE", "wagerConfigurations" to listOf(wagerConfig()),
            "firstPrizeMultiplier" to BOOSTER_MULTIPLIERS[0], "secondPrizeMultiplier" to BOOSTER_MULTIPLIERS[1],
            "thirdPrizeMultiplier" to BOOSTER_MULTIPLIERS[2],
        ),
    )

    /** Pays the checkouts whose draws have closed since the last look (once each). */
    fun settle(p: Player) {
        state.lottery.tick()
        checkouts.values.filter { it.player === p && !it.paid && it.bets.all { b -> b.draw.closed } }.forEach { c ->
            c.paid = true
            state.payPrize(p, c.prize, "SPORTS", c.id)
        }
    }

    fun detailsJson(c: Checkout) = mapOf(
        "acceptOddsChanges" to true, "amount" to c.amount, "betTransactionId" to c.transactionId, "created" to dateTime(c.created),
        "id" to c.id, "prize" to if (c.paid) c.prize else null, "status" to if (c.paid) "PROCESSED" else "ACCEPTED",
        "betTransactionUuid" to c.transactionUuid, "winTransactionUuid" to null,
        "bets" to c.bets.map { b ->
            val lot = c.lot(b)
            mapOf(
                "amount" to b.amount, "event" to state.sports.checkoutEventJson(b.event), "created" to dateTime(b.created),
                "id" to b.id, "odd" to b.value, "updatedOdd" to b.odd.value, "prize" to if (c.paid) c.prize(b) else null,
                "refundTransactionUuid" to null, "status" to if (c.paid) "PROCESSED" else "ACCEPTED",
                "oddDetails" to mapOf("m" to b.odd.market, "o" to b.odd.outcome),
                "lotteryBooster" to mapOf(
                    "draw" to b.draw.json() + mapOf("winningNumber" to b.draw.pick3),
                    "number" to b.number,
                    "m1" to BOOSTER_MULTIPLIERS[0], "m2" to BOOSTER_MULTIPLIERS[1], "m3" to BOOSTER_MULTIPLIERS[2],
                    "betResult1" to lot?.let { if (it == 0) "HAPPENED" else "DID_NOT_HAPPEN" },
                    "betResult2" to lot?.let { if (it == 1) "HAPPENED" else "DID_NOT_HAPPEN" },
                    "betResult3" to lot?.let { if (it == 2) "HAPPENED" else "DID_NOT_HAPPEN" },
                ),
            )
        },
    )

    /** One bet a football event on the next open draw: the event's first active odd, its number from event and draw. */
    fun recommendationJson(): Map<String, Any?> {
        val draw = state.lottery.liveDraws().minByOrNull { it.at } ?: return mapOf("bets" to emptyList<Any>())
        val bets = state.sports.events.filter { it.sport == "soccer" && it.status == "NS" }.mapNotNull { e ->
            val odd = e.odds.firstOrNull { it.active } ?: return@mapNotNull null
            mapOf(
                "amount" to BOOSTER_AMOUNT,
                "event" to state.sports.checkoutEventJson(e),
                "lotteryBooster" to mapOf(
                    "draw" to draw.json() + mapOf("winningNumber" to null, "games" to listOf(gameJson())),
                    "number" to "%02d".format(((e.id * 31 + draw.id) % 100).toInt()),
                ),
                "oddDetails" to mapOf("id" to odd.id, "m" to odd.market, "o" to odd.outcome, "v" to odd.value, "a" to odd.active, "ml" to true),
            )
        }
        return mapOf("bets" to bets)
    }
}

private fun Map<String, Any?>.number(key: String) = (this[key] as? Number)?.toDouble() ?: (this[key] as? String)?.toDoubleOrNull()

fun sportsBoosterRoutes(r: Routes) {
    r.player("GET", "v2/betting/sports/lotteries/draws") { ok(state.sportsBooster.drawsJson()) }
    r.player("GET", "v2/betting/sports/checkouts/solo/boost/recommendation") { ok(state.sportsBooster.recommendationJson()) }

    // One checkout per event and draw; a bet whose odd moved or closed, whose draw is closed or
    // whose number is not two digits is not taken.
    r.player("POST", "v2/betting/sports/checkouts/solo/boost") { p ->
        @Suppress("UNCHECKED_CAST")
        val requested = (body["checkouts"] as? List<Map<String, Any?>>).orEmpty()
        @Suppress("UNCHECKED_CAST")
        val all = requested.flatMap { (it["bets"] as? List<Map<String, Any?>>).orEmpty() }
        if (all.isEmpty()) return@player fail(400, "error.betting.sport.noBets")
        val total = all.sumOf { it.number("amount") ?: 0.0 }
        if (total <= 0) return@player fail(400, "error.betting.sport.invalidAmount")
        if (!state.canPay(p, total)) return@player noMoney()
        state.lottery.tick()
        val answers = requested.map { checkout ->
            @Suppress("UNCHECKED_CAST")
            val bets = (checkout["bets"] as? List<Map<String, Any?>>).orEmpty().map { b ->
                val found = state.sports.odd((b.number("oddId") ?: 0.0).toLong())
                val draw = state.lottery.draw((b.number("drawId") ?: 0.0).toLong())
                val value = b.number("v") ?: 0.0
                val number = b["lotteryNumber"]?.toString().orEmpty()
                val reason = when {
                    found == null || !found.second.active || kotlin.math.abs(found.second.value - value) > 1e-9 -> "oddChanged"
                    draw == null || draw.closed -> "drawClosed"
                    !Regex("\\d{2}").matches(number) -> "invalidNumber"
                    else -> null
                }
                Triple(b, reason, if (reason == null) SportsBoosterBook.Bet(
                    state.nextId(), found!!.first, found.second, value, b.number("amount") ?: 0.0, draw!!, number, b["uuid"].toString(),
                ) else null) to found
            }
            val accepted = bets.mapNotNull { it.first.third }
            val id = if (accepted.isEmpty()) null else state.nextId()
            var transaction: Map<String, Any?>? = null
            if (id != null) {
                transaction = state.stake(p, money(accepted.sumOf { it.amount }), "SPORTS", id)
                state.sportsBooster.checkouts[id] = SportsBoosterBook.Checkout(id, p, accepted, transaction?.get("requestUuid"), transaction?.get("id"))
            }
            mapOf(
                "id" to id, "status" to if (id != null) "ACCEPTED" else "REJECTED", "betTransactionUuid" to transaction?.get("requestUuid"),
                "bets" to bets.map { (t, found) ->
                    val (b, reason, _) = t
                    mapOf(
                        "uuid" to b["uuid"].toString(), "amount" to b.number("amount"), "odd" to b.number("v"),
                        "updatedOdd" to found?.second?.value, "reason" to reason,
                        "status" to when (reason) { null -> "ACCEPTED"; "oddChanged" -> "ODD_CHANGED"; else -> "REJECTED" },
                    )
                },
            )
        }
        ok(mapOf("checkouts" to answers))
    }

    // The player's booster checkouts: live while a draw is open, past once all have closed.
    for (past in listOf(false, true)) {
        r.player("GET", "v2/betting/sports/checkouts/solo/boost/${if (past) "past" else "live"}") { p ->
            state.sportsBooster.settle(p)
            val list = state.sportsBooster.checkouts.values.filter { c -> c.player === p && c.bets.all { it.draw.closed } == past }
                .sortedByDescending { it.id }
            page(list, 20, state.sportsBooster::detailsJson)
        }
    }
    r.player("GET", "v2/betting/sports/checkouts/solo/boost/{id}") { p ->
        state.sportsBooster.settle(p)
        val c = state.sportsBooster.checkouts[path("id").toLongOrNull()]?.takeIf { it.player === p }
            ?: return@player fail(404, "error.betting.sport.checkoutNotFound")
        ok(state.sportsBooster.detailsJson(c))
    }
}
