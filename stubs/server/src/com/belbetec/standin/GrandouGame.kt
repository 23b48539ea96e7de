/*
 * Stand-in game server (test scope): Grandou, a wheel of 52 slots (24 x "2", 12 x "4", 8 x "6",
 * 4 x "12", 2 x "24", one "Belbetec", one "Boobool"), played at once on each checkout. Each table
 * of a checkout spins once; a bet on the symbol that comes up pays amount x the symbol's
 * multiplier (its number; 48 for the two specials) as cash. A test may set [GrandouBook.nextIndexes].
 */
package com.belbetec.standin

import java.util.Date

class GrandouBook {
    /** The wheel, slot by slot, in the order that the app draws it. */
    val wheel = listOf(
        "6", "2", "4", "2", "24", "2", "4", "2", "6", "2", "12", "2", "4", "2", "6", "2", "4", "2", "Boobool", "2",
        "4", "2", "6", "4", "2", "12", "2", "6", "2", "4", "2", "24", "2", "4", "2", "6", "4", "2", "12", "2",
        "4", "6", "2", "4", "Belbetec", "2", "6", "2", "4", "2", "12", "2",
    )
    val multipliers = mapOf("2" to 2, "4" to 4, "6" to 6, "12" to 12, "24" to 24, "Belbetec" to 48, "Boobool" to 48)
    val version = 1

    /** Slot indexes for the next tables, taken in order before any random spin. */
    val nextIndexes = mutableListOf<Int>()
    val checkouts = mutableListOf<GrandouCheckout>()
    /** How many times the game configuration was asked for. */
    @Volatile var configurationsServed = 0

    fun spin(): Int = synchronized(this) { nextIndexes.removeFirstOrNull() } ?: random.nextInt(wheel.size)
}

class GrandouCheckout(val id: Int, val player: Player, val amount: Double, val prize: Double, val tables: List<Map<String, Any?>>) {
    val created = Date()
}

private fun GrandouCheckout.json() = mapOf(
    "id" to id, "userId" to player.userId, "status" to "PROCESSED", "amount" to amount, "prize" to prize, "currency" to "HTG",
    "created" to dateTime(created), "updated" to dateTime(created),
    "tables" to tables.map { t -> t + ("bets" to (t["bets"] as List<*>).map { b -> (b as Map<*, *>) + ("id" to id) }) },
)

@Suppress("UNCHECKED_CAST")
fun grandouRoutes(r: Routes) {
    r.player("GET", "v1/betting/grandou/game-configurations/my") {
        val book = state.grandou
        book.configurationsServed++
        ok(mapOf(
            "id" to 1, "name" to "Grandou", "version" to book.version, "maximumPrize" to 500000, "coverImageUrl" to null,
            "numberOfDraws" to listOf(1, 2, 3, 5, 10),
            "wagerConfigurations" to listOf(mapOf("currency" to "HTG", "minBet" to 5, "maxBet" to 5000, "defaultWager" to 10,
                "wagersAllowed" to listOf(5, 10, 25, 50, 100, 250, 500))),
            "betConfigurations" to book.multipliers.map { (symbol, m) -> mapOf("symbol" to symbol, "maxBet" to 5000, "multiplier" to m) },
        ))
    }
    r.player("POST", "v1/betting/grandou/checkouts") { p ->
        val book = state.grandou
        if ((num("gameConfigurationVersion") ?: 0.0).toInt() != book.version) return@player fail(400, "error.bet.grandou.gameConfigurationChanged")
        val tables = (body["tables"] as? List<Map<String, Any?>>).orEmpty()
        val bets = tables.flatMap { (it["bets"] as? List<Map<String, Any?>>).orEmpty() }
        if (bets.isEmpty() || bets.any { it["symbol"] !in book.multipliers }) return@player fail(400, "error.bet.grandou.betInvalid")
        val stake = bets.sumOf { (it["amount"] as Number).toDouble() }
        val id = state.nextId().toInt()
        state.stake(p, stake, "GRANDOU", id) ?: return@player noMoney()
        val played = tables.map { t ->
            val index = book.spin()
            val symbol = book.wheel[index]
            val tableBets = (t["bets"] as List<Map<String, Any?>>).map { b ->
                val amount = (b["amount"] as Number).toDouble()
                mapOf("amount" to amount, "symbol" to b["symbol"],
                    "prize" to if (b["symbol"] == symbol) money(amount * book.multipliers.getValue(symbol)) else 0.0)
            }
            mapOf("uuid" to t["uuid"], "table" to mapOf("winningSymbol" to symbol, "winningSymbolIndex" to index, "bets" to tableBets))
        }
        val prize = money(played.sumOf { t -> ((t["table"] as Map<String, Any?>)["bets"] as List<Map<String, Any?>>).sumOf { it["prize"] as Double } })
        state.payPrize(p, prize, "GRANDOU", id)
        synchronized(book) { book.checkouts += GrandouCheckout(id, p, money(stake), prize, played.map { it["table"] as Map<String, Any?> }) }
        log("grandou checkout $id: ${played.map { (it["table"] as Map<*, *>)["winningSymbol"] }}, prize $prize")
        ok(mapOf("tables" to played, "prize" to prize, "amount" to money(stake)))
    }
    r.player("GET", "v1/betting/grandou/checkouts") { p ->
        val book = state.grandou
        page(synchronized(book) { book.checkouts.filter { it.player === p }.reversed() }) { it.json() }
    }
    r.player("GET", "v1/betting/grandou/checkouts/top-bets") {
        val book = state.grandou
        val top = synchronized(book) { book.checkouts.flatMap { c -> c.tables.map { c to it } } }
            .filter { (_, t) -> (t["bets"] as List<Map<String, Any?>>).sumOf { it["prize"] as Double } > 0 }
            .sortedByDescending { (_, t) -> (t["bets"] as List<Map<String, Any?>>).sumOf { it["prize"] as Double } }.take(25)
        ok(top.map { (c, t) ->
            val tableBets = t["bets"] as List<Map<String, Any?>>
            val amount = tableBets.sumOf { (it["amount"] as Number).toDouble() }
            val prize = money(tableBets.sumOf { it["prize"] as Double })
            mapOf("checkoutId" to c.id, "amount" to amount, "prize" to prize, "multiplier" to money(prize / amount), "currency" to "HTG",
                "created" to dateTime(c.created),
                "player" to mapOf("userId" to c.player.userId, "tenantId" to "belbetec", "phone" to c.player.phone, "role" to null,
                    "avatarUrl" to null, "nickname" to c.player.nickname),
                "details" to mapOf("winningSymbol" to t["winningSymbol"], "winningSymbolIndex" to t["winningSymbolIndex"],
                    "bets" to tableBets.mapIndexed { i, b -> mapOf("id" to i + 1, "symbol" to b["symbol"], "amount" to b["amount"], "prize" to b["prize"]) }))
        })
    }
}
