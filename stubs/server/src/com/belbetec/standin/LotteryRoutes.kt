/*
 * Stand-in game server (test scope): the lottery (Loto) with its draws, checkouts and results.
 * Three lotteries draw twice a day (Haiti time); a draw closes when its time has passed (checked
 * on each call) or when a test calls LotteryBook.close. Its result is a 3-digit and a 4-digit
 * number, giving three 2-digit lots (last two of the first; the two halves of the second). Its own
 * plain rules pay each bet amount x the game's multiplier (the ones the configuration sends):
 * BORLETTE a lot (1st/2nd/3rd multiplier), DEGI the last digit of the 1st lot, MARRIAGE two lots,
 * TRIPLE all three lots, TROIS_CHIFFRES the 3-digit number, QUATRE_CHIFFRES_x_y lots x and y side
 * by side, EXTRA_3_x the 3-digit number and lot x.
 */
package com.belbetec.standin

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

private val ZONE: ZoneId = ZoneId.of("America/Port-au-Prince")

class LotteryDef(val id: Long, val name: String, val state: String)

val LOTTERIES = listOf(LotteryDef(1, "New York", "NY"), LotteryDef(2, "Florida", "FL"), LotteryDef(3, "Georgia", "GA"))
private val TIMES = listOf("Midi" to LocalTime.of(12, 30), "Swa" to LocalTime.of(21, 30))

/** Multipliers (1st, 2nd, 3rd) that the configuration sends and the draw pays. */
private val MULTIPLIERS = mapOf(
    "DEGI" to listOf(7, 0, 0), "BORLETTE" to listOf(50, 20, 10), "MARRIAGE" to listOf(1000, 0, 0),
    "TRIPLE" to listOf(10000, 0, 0), "TROIS_CHIFFRES" to listOf(500, 0, 0), "QUATRE_CHIFFRES_1_2" to listOf(5000, 0, 0),
    "QUATRE_CHIFFRES_1_3" to listOf(5000, 0, 0), "QUATRE_CHIFFRES_2_3" to listOf(5000, 0, 0),
    "EXTRA_3_2" to listOf(2000, 0, 0), "EXTRA_3_3" to listOf(2000, 0, 0),
)

class Draw(val id: Long, val lottery: LotteryDef, val date: LocalDate, val timeName: String, val time: LocalTime) {
    val at: Instant = ZonedDateTime.of(date, time, ZONE).toInstant()
    var pick3: String? = null
    var win4: String? = null
    val closed get() = pick3 != null
    val lots get() = listOf(pick3!!.takeLast(2), win4!!.take(2), win4!!.takeLast(2))

    fun dateJson(): Map<String, Any?> = mapOf(
        "date" to date.toString(),
        "drawTime" to mapOf("time" to "$time:00", "displayTime" to "$time:00", "timeName" to timeName),
        "drawDateTimeUtc" to dateTime(Date.from(at)), "displayDrawDateTimeUtc" to dateTime(Date.from(at)),
        "timezone" to ZONE.id,
    )

    fun json() = mapOf("id" to id, "lottery" to lottery.json(), "drawDate" to dateJson())

    /** The multiplier that a bet wins (0 = lost). */
    fun multiplier(game: String, n: List<String?>): Int {
        val (l1, l2, l3) = lots
        val m = MULTIPLIERS[game] ?: return 0
        return when (game) {
            "BORLETTE" -> lots.indexOf(n[0]).let { if (it < 0) 0 else m[it] }
            "DEGI" -> if (n[0] == l1.takeLast(1)) m[0] else 0
            "MARRIAGE" -> if (n[0] != null && n[1] != null && lots.containsAll(listOf(n[0], n[1]))) m[0] else 0
            "TRIPLE" -> if (n.sortedBy { it } == lots.sorted()) m[0] else 0
            "TROIS_CHIFFRES" -> if (n[0] == pick3) m[0] else 0
            "QUATRE_CHIFFRES_1_2" -> if (n[0] == l1 + l2) m[0] else 0
            "QUATRE_CHIFFRES_1_3" -> if (n[0] == l1 + l3) m[0] else 0
            "QUATRE_CHIFFRES_2_3" -> if (n[0] == l2 + l3) m[0] else 0
            "EXTRA_3_2" -> if (n[0] == pick3 && n[1] == l2) m[0] else 0
            "EXTRA_3_3" -> if (n[0] == pick3 && n[1] == l3) m[0] else 0
            else -> 0
        }
    }
}

fun LotteryDef.json() = mapOf("id" to id, "name" to name, "state" to state)

class LotteryBet(val betId: Long, val game: String, val amount: Double, val numbers: List<String?>) {
    var prize = 0.0
}

class LotteryCheckout(
    val id: Long, val player: Player, val draw: Draw, val bets: List<LotteryBet>, val betTransactionId: Long,
) {
    val created = Date()
    var winTransactionId: Long? = null
    val wager get() = money(bets.sumOf { it.amount })
    val prize get() = money(bets.sumOf { it.prize })

    fun json(): Map<String, Any?> = mapOf(
        "betCount" to bets.size, "betTransactionId" to betTransactionId,
        "bets" to bets.map {
            mapOf(
                "amount" to it.amount, "game" to it.game, "betId" to it.betId, "prize" to it.prize,
                "betNumbers" to mapOf("firstNumber" to it.numbers[0], "secondNumber" to it.numbers[1], "thirdNumber" to it.numbers[2]),
            )
        },
        "checkoutId" to id, "created" to dateTime(created), "drawDate" to draw.dateJson(), "belbetecDrawId" to draw.id,
        "prize" to prize, "userId" to player.userId, "wager" to wager, "winTransactionId" to winTransactionId,
        "lottery" to mapOf("id" to draw.lottery.id, "name" to draw.lottery.name),
    )
}

class LotteryBook(private val state: State) {
    val draws = mutableListOf<Draw>()
    val checkouts = mutableListOf<LotteryCheckout>()

    /** Makes the draws from five days back to tomorrow and closes those whose time has passed. */
    @Synchronized
    fun tick(now: Instant = Instant.now()) {
        val today = LocalDate.now(ZONE)
        for (d in -5L..1L) for (l in LOTTERIES) for ((name, time) in TIMES) {
            val date = today.plusDays(d)
            if (draws.none { it.lottery === l && it.date == date && it.timeName == name }) {
                draws += Draw(state.nextId(), l, date, name, time)
            }
        }
        draws.sortBy { it.at }
        draws.filter { !it.closed && !it.at.isAfter(now) }.forEach { close(it) }
    }

    /** The next open draw of each lottery. */
    @Synchronized
    fun liveDraws(): List<Draw> {
        tick()
        return LOTTERIES.mapNotNull { l -> draws.firstOrNull { it.lottery === l && !it.closed } }
    }

    /** Test API: closes [draw] with the given (or random) numbers and pays its winning bets. */
    @Synchronized
    fun close(draw: Draw, pick3: String? = null, win4: String? = null) {
        val random = java.util.Random(draw.id)
        draw.pick3 = pick3 ?: "%03d".format(random.nextInt(1000))
        draw.win4 = win4 ?: "%04d".format(random.nextInt(10000))
        log("draw ${draw.id} ${draw.lottery.name} ${draw.date} ${draw.timeName}: ${draw.pick3} ${draw.win4} (lots ${draw.lots})")
        for (c in checkouts.filter { it.draw === draw }) {
            c.bets.forEach { it.prize = money(it.amount * draw.multiplier(it.game, it.numbers)) }
            state.payPrize(c.player, c.prize, "LOTTERY", c.id)?.let { c.winTransactionId = it["id"] as Long }
        }
    }

    fun draw(id: Long) = synchronized(this) { draws.firstOrNull { it.id == id } }
}

fun wagerConfig() = mapOf(
    "currency" to "HTG", "minBet" to 1, "maxBet" to 5000, "defaultWager" to 10, "defaultWager2" to 25,
    "wagersAllowed" to listOf(5, 10, 25, 50, 100), "payoutLimit" to 1_000_000, "maximumPrize" to 1_000_000,
    "presetWagers" to listOf(5, 10, 25, 50), "defaultPresetWager" to 10,
)

private fun Call.myCheckouts(p: Player, closed: Boolean): List<LotteryCheckout> {
    state.lottery.tick()
    return synchronized(state.lottery) { state.lottery.checkouts.filter { it.player === p && it.draw.closed == closed }.reversed() }
}

private fun history(draw: Draw) = mapOf(
    "data" to MULTIPLIERS.keys.map { game ->
        val (l1, l2, l3) = draw.lots
        mapOf("game" to game, "winCombination" to when (game) {
            "BORLETTE", "DEGI" -> listOf(l1, l2, l3).map { mapOf("firstNumber" to it) }
            "TROIS_CHIFFRES" -> listOf(mapOf("firstNumber" to draw.pick3))
            else -> listOf(mapOf("firstNumber" to l1, "secondNumber" to l2, "thirdNumber" to l3))
        })
    },
    "endTime" to dateTime(Date.from(draw.at)), "drawTime" to draw.timeName, "belbetecDrawId" to draw.id,
)

@Suppress("UNCHECKED_CAST")
fun lotteryRoutes(r: Routes) {
    r.player("GET", "v4/betting/lotteries/lottery-configurations/my") {
        ok(
            mapOf(
                "solo" to mapOf(
                    "games" to MULTIPLIERS.map { (game, m) ->
                        mapOf(
                            "active" to true, "game" to game, "wagerConfigurations" to listOf(wagerConfig()),
                            "firstPrizeMultiplier" to m[0], "secondPrizeMultiplier" to m[1], "thirdPrizeMultiplier" to m[2],
                        )
                    },
                    "coverImageUrl" to null,
                ),
                "tirajMix" to tirajMixConfig(), "tirajPlus" to tirajPlusConfig(),
            )
        )
    }
    r.player("GET", "v4/betting/lotteries/live-draws") { ok(state.lottery.liveDraws().map { it.json() }) }
    r.player("GET", "v3/betting/lotteries") { ok(LOTTERIES.map { it.json() }) }
    r.open("GET", "lotteries/{lotteryId}/results") {
        val book = state.lottery
        book.tick()
        val closed = synchronized(book) { book.draws.filter { it.closed && it.lottery.id.toString() == path("lotteryId") }.reversed() }
        page(closed, 20) { d ->
            mapOf(
                "lotteryId" to d.lottery.id, "lotteryName" to d.lottery.name, "resultId" to d.id,
                "numbers" to d.pick3, "win4" to d.win4,
                "drawDateAndTime" to mapOf(
                    "date" to d.date.toString(), "endTime" to "${d.time}:00", "startTime" to null, "timeName" to d.timeName,
                    "timezone" to ZONE.id, "dateTimeUtc" to dateTime(Date.from(d.at)),
                    "displayDateTimeUtc" to dateTime(Date.from(d.at)), "displayTime" to "${d.time}:00",
                ),
            )
        }
    }

    r.player("POST", "v3/betting/live-draw/checkout") { p ->
        val book = state.lottery
        book.tick()
        val requested = (body["checkouts"] as? List<Map<String, Any?>>).orEmpty()
        val total = requested.sumOf { c -> (c["bets"] as List<Map<String, Any?>>).sumOf { (it["amount"] as Number).toDouble() } }
        if (!state.canPay(p, total)) return@player noMoney()
        val results = requested.map { c ->
            val draw = book.draw((c["drawId"] as Number).toLong())?.takeIf { !it.closed }
            val bets = c["bets"] as List<Map<String, Any?>>
            fun reasonOf(b: Map<String, Any?>): String? {
                val amount = (b["amount"] as Number).toDouble()
                return when {
                    b["game"] !in MULTIPLIERS -> "error.checkout.gameNotFound"
                    amount < 1 || amount > 5000 -> "error.checkout.amountOutOfLimit"
                    else -> null
                }
            }
            if (draw == null) {
                return@map mapOf("id" to null, "accepted" to false, "drawId" to c["drawId"], "reason" to "error.checkout.noActiveDraw",
                    "betDetails" to bets.map { mapOf("accepted" to false, "reason" to "error.checkout.noActiveDraw", "uuid" to it["uuid"]) })
            }
            val accepted = bets.filter { reasonOf(it) == null }
            var id: Long? = null
            if (accepted.isNotEmpty()) {
                id = state.nextId()
                val stake = accepted.sumOf { (it["amount"] as Number).toDouble() }
                val transaction = state.stake(p, stake, "LOTTERY", id) ?: return@player noMoney()
                val lotteryBets = accepted.map {
                    LotteryBet(state.nextId(), it["game"] as String, (it["amount"] as Number).toDouble(),
                        listOf(it["firstNumber"] as String?, it["secondNumber"] as String?, it["thirdNumber"] as String?))
                }
                synchronized(book) { book.checkouts += LotteryCheckout(id, p, draw, lotteryBets, transaction["id"] as Long) }
            }
            mapOf(
                "id" to id, "accepted" to (accepted.size == bets.size), "drawId" to draw.id, "reason" to null,
                "betDetails" to bets.map { mapOf("accepted" to (reasonOf(it) == null), "reason" to reasonOf(it), "uuid" to it["uuid"]) },
            )
        }
        ok(mapOf("checkouts" to results))
    }
    r.player("GET", "v3/betting/live-draw/checkout-details") { p -> page(myCheckouts(p, false), 20) { it.json() } }
    r.player("GET", "v3/betting/past-draw/checkout-details") { p -> page(myCheckouts(p, true), 20) { it.json() } }
    r.player("GET", "v3/betting/past-draw/REGULAR/checkout-details/last") { p ->
        val last = synchronized(state.lottery) { state.lottery.checkouts.lastOrNull { it.player === p } }
        last?.let { ok(it.json()) } ?: fail(400, "error.checkout.notFound")
    }
    r.player("GET", "v3/betting/live-draw/checkout-details/bet-transaction/{id}") { p ->
        val c = synchronized(state.lottery) { state.lottery.checkouts.firstOrNull { it.player === p && it.betTransactionId.toString() == path("id") } }
        c?.let { ok(it.json()) } ?: fail(400, "error.checkout.notFound")
    }
    r.player("GET", "v3/betting/live-draw/checkout-details/{id}") { p ->
        val c = synchronized(state.lottery) { state.lottery.checkouts.firstOrNull { it.player === p && it.id.toString() == path("id") } }
        c?.let { ok(it.json()) } ?: fail(400, "error.checkout.notFound")
    }
    r.player("GET", "v3/betting/past-draw/checkout-history-details/win-transaction/{id}") { p ->
        val c = synchronized(state.lottery) { state.lottery.checkouts.firstOrNull { it.player === p && it.winTransactionId?.toString() == path("id") } }
        c?.let { ok(mapOf("checkoutDetails" to it.json(), "drawHistory" to history(it.draw))) } ?: fail(400, "error.checkout.notFound")
    }
    r.player("GET", "v3/betting/live-draw/checkout/recommendation") { p ->
        // No number twice in one answer: the cart drops a bet equal to one that it holds.
        val numbers = (0..99).shuffled(java.util.Random(p.userId + System.currentTimeMillis() / 60_000)).iterator()
        ok(mapOf("bets" to listOf("BORLETTE", "BORLETTE", "MARRIAGE").map { game ->
            mapOf("game" to game, "amount" to 10, "betNumbers" to mapOf(
                "firstNumber" to "%02d".format(numbers.next()),
                "secondNumber" to if (game == "MARRIAGE") "%02d".format(numbers.next()) else null, "thirdNumber" to null,
            ))
        }))
    }
    r.player("POST", "v3/betting/live-draw/checkout/recommendation") {
        // Reverse: the same numbers in the other order, for each bet sent.
        val bets = (body["bets"] as? List<Map<String, Any?>>).orEmpty()
        ok(mapOf("bets" to bets.map { b ->
            mapOf("game" to b["game"], "amount" to b["amount"], "betNumbers" to mapOf(
                "firstNumber" to (b["firstNumber"] as String?)?.reversed(), "secondNumber" to (b["secondNumber"] as String?)?.reversed(),
                "thirdNumber" to (b["thirdNumber"] as String?)?.reversed(),
            ))
        }))
    }
}
