/*
 * Stand-in game server (test scope): full roulette (0, 00 and 1..36) and mini roulette (0..12),
 * played at once on each checkout. Each table of a checkout spins the wheel once; a bet wins when
 * the winning number is among its betNumbers and pays amount x its type's multiplier (the return
 * factor of the configuration, stake included) as cash. A test may set [RouletteBook.nextNumbers].
 */
package com.belbetec.standin

/** One roulette variant: its path segment, configuration id, wheel and the multiplier of each bet type. */
class RouletteBook(val segment: String, val configId: Int, val wheel: List<String>, val multipliers: Map<String, Int>) {
    var version = 1
    /** Winning numbers for the next tables, taken in order before any random spin. */
    val nextNumbers = mutableListOf<String>()
    /** How many checkouts were posted. */
    var checkouts = 0

    fun spin(): String = synchronized(this) { nextNumbers.removeFirstOrNull() } ?: wheel[random.nextInt(wheel.size)]

    companion object {
        fun full() = RouletteBook(
            "roulette", 1, listOf("0", "00") + (1..36).map { it.toString() },
            mapOf(
                "STRAIGHT_UP" to 36, "ZERO" to 36, "DOUBLE_ZERO" to 36, "SPLIT" to 18, "ROW" to 18, "STREET" to 12,
                "TRIO" to 12, "CORNER" to 9, "HAITIAN_QUARTET" to 9, "TOP_LINE" to 7, "DOUBLE_STREET" to 6,
                "COL_1" to 3, "COL_2" to 3, "COL_3" to 3, "DOZEN_1" to 3, "DOZEN_2" to 3, "DOZEN_3" to 3,
                "RED" to 2, "BLACK" to 2, "EVEN" to 2, "ODD" to 2, "FROM_1_TO_18" to 2, "FROM_19_TO_36" to 2,
            ),
        )
        fun mini() = RouletteBook(
            "mini-roulette", 2, (0..12).map { it.toString() },
            mapOf(
                "STRAIGHT_UP" to 12, "ZERO" to 12, "SPLIT" to 6, "STREET" to 4, "TRIO" to 4, "CORNER" to 3,
                "COL_1" to 3, "COL_2" to 3, "COL_3" to 3, "RED" to 2, "BLACK" to 2, "EVEN" to 2, "ODD" to 2,
            ),
        )
    }
}

private fun RouletteBook.configuration() = mapOf(
    "id" to configId, "version" to version, "name" to if (configId == 1) "Roulette" else "Mini Roulette",
    "maximumPrize" to 500000, "numberOfDraws" to listOf(1, 2, 3, 5, 10), "coverImageUrl" to null,
    "wagerConfigurations" to listOf(
        mapOf(
            "currency" to "HTG", "minBet" to 2, "maxBet" to 10000, "defaultWager" to 10,
            "wagersAllowed" to listOf(2, 10, 25, 50, 100, 500, 1000, 5000, 10000),
        )
    ),
    "betConfigurations" to multipliers.map { (type, m) -> mapOf("betType" to type, "maxBet" to 5000, "multiplier" to m) },
)

@Suppress("UNCHECKED_CAST")
fun rouletteRoutes(r: Routes) {
    for (segment in listOf("roulette", "mini-roulette")) {
        val bookOf: Call.() -> RouletteBook = { if (segment == "roulette") state.roulette else state.miniRoulette }
        r.player("GET", "v1/betting/$segment/game-configurations/my") { ok(bookOf().configuration()) }
        r.player("POST", "v1/betting/$segment/checkouts") { p ->
            val book = bookOf()
            if ((num("gameConfigurationVersion") ?: 0.0).toInt() != book.version || (num("gameConfigurationId") ?: 0.0).toInt() != book.configId) {
                return@player fail(400, "error.bet.roulette.gameConfigurationChanged")
            }
            val tables = (body["tables"] as? List<Map<String, Any?>>).orEmpty()
            val bets = tables.flatMap { (it["bets"] as? List<Map<String, Any?>>).orEmpty() }
            if (tables.isEmpty() || bets.isEmpty()) return@player fail(400, "error.bet.roulette.betCountNotAccepted")
            for (b in bets) {
                val numbers = (b["betNumbers"] as? List<Any?>).orEmpty().map { it.toString() }
                if (b["betType"] !in book.multipliers || numbers.isEmpty() || numbers.any { it !in book.wheel }) {
                    return@player fail(400, "error.bet.roulette.betInvalid")
                }
            }
            val stake = bets.sumOf { (it["amount"] as Number).toDouble() }
            synchronized(book) { book.checkouts++ }
            val id = state.nextId()
            state.stake(p, stake, book.segment.uppercase(), id) ?: return@player noMoney()
            val played = tables.map { t ->
                val winning = book.spin()
                val tableBets = (t["bets"] as List<Map<String, Any?>>).map { b ->
                    val numbers = (b["betNumbers"] as List<Any?>).map { it.toString() }
                    val amount = (b["amount"] as Number).toDouble()
                    val prize = if (winning in numbers) money(amount * book.multipliers.getValue(b["betType"] as String)) else 0.0
                    mapOf("amount" to amount, "betType" to b["betType"], "numbers" to numbers, "prize" to prize)
                }
                mapOf("uuid" to t["uuid"], "table" to mapOf("winningNumber" to winning, "bets" to tableBets))
            }
            val prize = money(played.sumOf { t -> ((t["table"] as Map<String, Any?>)["bets"] as List<Map<String, Any?>>).sumOf { it["prize"] as Double } })
            state.payPrize(p, prize, book.segment.uppercase(), id)
            log("${book.segment} checkout $id: ${played.map { (it["table"] as Map<*, *>)["winningNumber"] }}, prize $prize")
            ok(mapOf("tables" to played, "prize" to prize, "amount" to money(stake)))
        }
    }
}
