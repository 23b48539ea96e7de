/*
 * Stand-in game server (test scope): Tiraj Mix (BORLETTE_MIX, v4) and Tiraj Plus (MARRIAGE_PLUS, v5),
 * played on the Loto draws of LotteryRoutes.kt. Its own plain rules: a Tiraj Mix bet puts one
 * 2-digit number on each of two draws and pays amount x pIpJm when the first number is lot I of
 * its draw and the second number lot J of its draw; a Tiraj Plus bet pays amount x m1 when its
 * first number is a lot of draw 1 and its second number a lot of draw 2. A checkout is settled
 * (PROCESSED, winnings paid to cash) once all its draws are closed, checked on each call.
 */
package com.belbetec.standin

import java.util.Date

/** pIpJm: the multiplier of lot I of the first draw with lot J of the second. */
private val MIX_MULTIPLIERS = mapOf(
    "p1p1m" to 2500, "p1p2m" to 1000, "p1p3m" to 500, "p2p1m" to 1000, "p2p2m" to 400,
    "p2p3m" to 200, "p3p1m" to 500, "p3p2m" to 200, "p3p3m" to 100,
)
private const val PLUS_M1 = 750
private const val MIN_BET = 1.0
private const val MAX_BET = 5000.0

fun tirajMixConfig() = mapOf(
    "games" to listOf(mapOf("active" to true, "game" to "BORLETTE_MIX", "wagerConfigurations" to listOf(wagerConfig())) + MIX_MULTIPLIERS),
    "coverImageUrl" to null,
)

fun tirajPlusConfig() = mapOf(
    "games" to listOf(mapOf("active" to true, "game" to "MARRIAGE_PLUS", "wagerConfigurations" to listOf(wagerConfig()), "m1" to PLUS_M1)),
    "coverImageUrl" to null,
)

/** A bet of either game: its numbers, each on its draw. */
class TirajBet(val id: Long, val amount: Double, val numbers: List<String>, val draws: List<Draw>) {
    var prize = 0.0
}

class TirajCheckout(val id: Long, val game: String, val player: Player, val bets: List<TirajBet>, val betTransactionId: Long) {
    val created = Date()
    var status = "ACCEPTED"
    var winTransactionId: Long? = null
    val draws get() = bets.flatMap { it.draws }.distinct()
    val amount get() = money(bets.sumOf { it.amount })
    val prize get() = if (status == "PROCESSED") money(bets.sumOf { it.prize }) else null

    fun json(): Map<String, Any?> = mapOf(
        "amount" to amount, "betTransactionId" to betTransactionId, "winTransactionId" to winTransactionId,
        "created" to dateTime(created), "currency" to "HTG", "id" to id, "prize" to prize, "status" to status,
        "bets" to bets.map { b ->
            val prize = if (status == "PROCESSED") b.prize else null
            if (game == "BORLETTE_MIX") {
                mapOf(
                    "amount" to b.amount, "game" to game, "id" to b.id, "multipliers" to MIX_MULTIPLIERS, "prize" to prize,
                    "soloBets" to b.numbers.indices.map { i ->
                        val d = b.draws[i]
                        mapOf("betNumbers" to numbers(b.numbers[i]), "drawId" to d.id, "drawDate" to d.dateJson(), "lottery" to d.lottery.json())
                    },
                )
            } else {
                mapOf(
                    "amount" to b.amount, "betNumbers" to numbers(b.numbers[0], b.numbers[1]), "draw1" to plusDraw(b.draws[0]),
                    "draw2" to plusDraw(b.draws[1]), "game" to game, "id" to b.id, "multipliers" to mapOf("m1" to PLUS_M1), "prize" to prize,
                )
            }
        },
    )
}

private fun numbers(first: String?, second: String? = null) = mapOf("firstNumber" to first, "secondNumber" to second, "thirdNumber" to null)

private fun plusDraw(d: Draw) = mapOf(
    "id" to d.id, "drawDate" to d.dateJson(), "lottery" to d.lottery.json(), "winningNumber" to if (d.closed) d.lots.joinToString(" ") else null,
)

class TirajBook(private val state: State) {
    val checkouts = mutableListOf<TirajCheckout>()

    /** Settles the checkouts whose draws have all closed. */
    @Synchronized
    fun settle() {
        state.lottery.tick()
        for (c in checkouts.filter { it.status == "ACCEPTED" && it.draws.all { d -> d.closed } }) {
            c.bets.forEach { it.prize = money(it.amount * multiplier(c.game, it)) }
            c.status = "PROCESSED"
            val prize = c.bets.sumOf { it.prize }
            state.payPrize(c.player, money(prize), c.game, c.id)?.let { c.winTransactionId = it["id"] as Long }
        }
    }

    private fun multiplier(game: String, b: TirajBet): Int {
        val i = b.draws[0].lots.indexOf(b.numbers[0])
        val j = b.draws[1].lots.indexOf(b.numbers[1])
        if (i < 0 || j < 0) return 0
        return if (game == "BORLETTE_MIX") MIX_MULTIPLIERS.getValue("p${i + 1}p${j + 1}m") else PLUS_M1
    }

    @Synchronized
    fun of(p: Player, game: String, live: Boolean): List<TirajCheckout> {
        settle()
        return checkouts.filter { it.player === p && it.game == game && (it.status == "ACCEPTED") == live }.reversed()
    }
}

/** Why a bet is refused (null = taken): its draws must be two different open draws, its numbers two digits. */
private fun reasonOf(draws: List<Draw?>, numbers: List<String?>, amount: Double): String? = when {
    draws.any { it == null || it.closed } -> "error.checkout.noActiveDraw"
    draws[0] === draws[1] -> "error.checkout.sameDraw"
    numbers.any { it == null || !Regex("\\d{2}").matches(it) } -> "error.checkout.invalidNumbers"
    amount < MIN_BET || amount > MAX_BET -> "error.checkout.amountOutOfLimit"
    else -> null
}

@Suppress("UNCHECKED_CAST")
private fun Call.checkout(p: Player, game: String, parse: (Map<String, Any?>) -> Pair<List<Long?>, List<String?>>): Reply {
    val book = state.tiraj
    book.settle()
    val requested = (body["checkouts"] as? List<Map<String, Any?>>).orEmpty()
    val total = requested.sumOf { c -> (c["bets"] as List<Map<String, Any?>>).sumOf { (it["amount"] as Number).toDouble() } }
    if (!state.canPay(p, total)) return noMoney()
    val results = requested.map { c ->
        val bets = (c["bets"] as List<Map<String, Any?>>).map { b ->
            val (drawIds, numbers) = parse(b)
            val draws = drawIds.map { id -> id?.let { state.lottery.draw(it) } }
            val amount = (b["amount"] as Number).toDouble()
            Triple(b, reasonOf(draws, numbers, amount), Triple(draws, numbers, amount))
        }
        val taken = bets.filter { it.second == null }
        var id: Long? = null
        if (taken.isNotEmpty()) {
            id = state.nextId()
            val transaction = state.stake(p, taken.sumOf { it.third.third }, game, id) ?: return noMoney()
            val tirajBets = taken.map { (_, _, t) -> TirajBet(state.nextId(), t.third, t.second.map { it!! }, t.first.map { it!! }) }
            synchronized(book) { book.checkouts += TirajCheckout(id, game, p, tirajBets, transaction["id"] as Long) }
        }
        mapOf(
            "accepted" to (taken.size == bets.size), "id" to id, "reason" to bets.firstNotNullOfOrNull { it.second },
            "bets" to bets.map { (b, reason) -> mapOf("accepted" to (reason == null), "reason" to reason, "uuid" to b["uuid"]) },
        )
    }
    return ok(mapOf("checkouts" to results))
}

private fun Call.one(p: Player, game: String): Reply {
    state.tiraj.settle()
    val c = synchronized(state.tiraj) { state.tiraj.checkouts.firstOrNull { it.player === p && it.game == game && it.id.toString() == path("id") } }
    return c?.let { ok(it.json()) } ?: fail(400, "error.checkout.notFound")
}

/** Two open draws of different lotteries, picked from the player's id and the minute. */
private fun Call.recommendedDraws(p: Player): Pair<java.util.Random, List<Draw>> {
    val random = java.util.Random(p.userId + System.currentTimeMillis() / 60_000)
    val live = state.lottery.liveDraws().toMutableList()
    val first = live.removeAt(random.nextInt(live.size))
    return random to listOf(first, live[random.nextInt(live.size)])
}

@Suppress("UNCHECKED_CAST")
fun tirajRoutes(r: Routes) {
    r.player("POST", "v4/betting/lotteries/checkouts/tirajmix") { p ->
        checkout(p, "BORLETTE_MIX") { b ->
            val solo = (b["soloBets"] as? List<Map<String, Any?>>).orEmpty()
            solo.map { (it["drawId"] as Number?)?.toLong() }.plus(listOf(null, null)).take(2) to
                solo.map { it["firstNumber"] as String? }.plus(listOf(null, null)).take(2)
        }
    }
    r.player("POST", "v5/betting/lotteries/checkouts/tirajplus") { p ->
        checkout(p, "MARRIAGE_PLUS") { b ->
            listOf((b["draw1Id"] as Number?)?.toLong(), (b["draw2Id"] as Number?)?.toLong()) to
                listOf(b["firstNumber"] as String?, b["secondNumber"] as String?)
        }
    }
    r.player("GET", "v4/betting/lotteries/checkouts/tirajmix/live") { p -> page(state.tiraj.of(p, "BORLETTE_MIX", true), 20) { it.json() } }
    r.player("GET", "v4/betting/lotteries/checkouts/tirajmix/past") { p -> page(state.tiraj.of(p, "BORLETTE_MIX", false), 20) { it.json() } }
    r.player("GET", "v5/betting/lotteries/checkouts/tirajplus/live") { p -> page(state.tiraj.of(p, "MARRIAGE_PLUS", true), 20) { it.json() } }
    r.player("GET", "v5/betting/lotteries/checkouts/tirajplus/past") { p -> page(state.tiraj.of(p, "MARRIAGE_PLUS", false), 20) { it.json() } }
    r.player("GET", "v4/betting/lotteries/checkouts/tirajmix/recommendation") { p ->
        val (random, draws) = recommendedDraws(p)
        ok(mapOf("bets" to listOf(mapOf(
            "amount" to 10, "game" to "BORLETTE_MIX", "id" to null, "multipliers" to MIX_MULTIPLIERS, "prize" to null,
            "soloBets" to draws.map { d ->
                mapOf("betNumbers" to numbers("%02d".format(random.nextInt(100))), "drawId" to d.id, "drawDate" to d.dateJson(), "lottery" to d.lottery.json())
            },
        ))))
    }
    r.player("GET", "v5/betting/lotteries/checkouts/tirajplus/recommendation") { p ->
        val (random, draws) = recommendedDraws(p)
        ok(mapOf("bets" to listOf(mapOf(
            "amount" to 10, "betNumbers" to numbers("%02d".format(random.nextInt(100)), "%02d".format(random.nextInt(100))),
            "draw1" to plusDraw(draws[0]), "draw2" to plusDraw(draws[1]), "game" to "MARRIAGE_PLUS", "id" to null,
            "multipliers" to mapOf("m1" to PLUS_M1), "prize" to null,
        ))))
    }
    r.player("GET", "v4/betting/lotteries/checkouts/tirajmix/{id}") { p -> one(p, "BORLETTE_MIX") }
    r.player("GET", "v5/betting/lotteries/checkouts/tirajplus/{id}") { p -> one(p, "MARRIAGE_PLUS") }
}
