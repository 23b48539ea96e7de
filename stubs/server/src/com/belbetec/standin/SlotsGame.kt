/*
 * Stand-in game server (test scope): the slot machines and video poker, which share the slots
 * endpoints. Three games: "slot3" (SLOT_3, 3 reels x 3 rows), "slot4" (SLOT_4, 4 reels x 3 rows),
 * one horizontal pay line a row; "poker5" (SLOT_5, 5 cards dealt on 5 reels of one row, one pay
 * line "0"). A checkout plays each spin at once: a slot line pays amount x the multiplier of the
 * run of equal symbols from the first reel (the joker "STAR" stands for any symbol) when the run is
 * at least 3 long; a poker hand pays amount x its combination's multiplier. Prizes go to cash.
 * A test may set [SlotsBook.nextResults] (a spin's result, reel by reel, row by row).
 */
package com.belbetec.standin

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Date
import javax.imageio.ImageIO

private const val BASE = "https://api.game-platform.example"
private val RANKS = listOf("2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A")

class SlotGame(val gameId: String, val name: String, val gameType: String, val reels: Int, val rows: Int, val symbols: List<String>, val joker: String?)

class SlotsBook {
    val slotSymbols = listOf("SEVEN", "BELL", "BAR", "PLUM", "LEMON", "CHERRY", "STAR")
    /** Multiplier of a run of 3 and of 4 of a symbol. */
    val slotPays = mapOf("SEVEN" to (20 to 50), "BELL" to (10 to 25), "BAR" to (8 to 20), "PLUM" to (5 to 12), "LEMON" to (3 to 8), "CHERRY" to (2 to 5))
    val pokerPays = linkedMapOf(
        "POKER_PAIR_JACK_OR_HIGHER" to 1, "POKER_TWO_PAIR" to 2, "POKER_THREE_OF_A_KIND" to 3, "POKER_STRAIGHT" to 4,
        "POKER_FLUSH" to 6, "POKER_FULL_HOUSE" to 9, "POKER_FOUR_OF_A_KIND" to 25, "POKER_FOUR_SEVENS" to 50,
        "POKER_STRAIGHT_FLUSH" to 50, "POKER_ROYAL_FLUSH" to 250,
    )
    /** Cards as the app reads them: the value (2 to 10, J, Q, K, A) and the suit letter (C, D, H, S). */
    val deck = RANKS.flatMap { r -> "CDHS".map { "$r$it" } }
    val games = listOf(
        SlotGame("slot3", "Slot 3", "SLOT_3", 3, 3, slotSymbols, "STAR"),
        SlotGame("slot4", "Slot 4", "SLOT_4", 4, 3, slotSymbols, "STAR"),
        SlotGame("poker5", "Video Poker", "SLOT_5", 5, 1, deck, null),
    )

    val nextResults = mutableListOf<List<List<String>>>()
    val checkouts = mutableListOf<SlotsCheckout>()

    fun spin(game: SlotGame): List<List<String>> = synchronized(this) { nextResults.removeFirstOrNull() } ?: if (game.gameType == "SLOT_5") {
        deck.shuffled(random).take(5).map { listOf(it) }
    } else {
        List(game.reels) { List(game.rows) { game.symbols[random.nextInt(game.symbols.size)] } }
    }
}

class SlotsCheckout(val id: Long, val player: Player, val game: SlotGame, val spins: List<Map<String, Any?>>, val amount: Double, val prize: Double) {
    val created = Date()
}

private fun SlotGame.payLines(): List<Map<String, Any?>> =
    if (gameType == "SLOT_5") listOf(mapOf("id" to "0", "cells" to List(reels) { mapOf("reelIndex" to it, "rowIndex" to 0) }))
    else List(rows) { row -> mapOf("id" to "line-$row", "cells" to List(reels) { mapOf("reelIndex" to it, "rowIndex" to row) }) }

private fun SlotsBook.config(game: SlotGame) = mapOf(
    "active" to true, "gameId" to game.gameId, "name" to game.name, "gameType" to game.gameType, "numberOfDraws" to listOf(1, 2, 5),
    "numberOfReels" to game.reels, "numberOfRowsDisplayed" to game.rows,
    "symbols" to if (game.gameType == "SLOT_5") emptyList() else game.symbols.map { mapOf("name" to it, "type" to if (it == game.joker) "JOKER" else "REGULAR") },
    "spinDurationMillis" to 1000, "coverImageUrl" to null, "symbolsImageUrl" to "$BASE/slots/${game.gameId}/symbols.png", "order" to 1,
    "payLines" to game.payLines(),
    "wagerConfigurations" to listOf(mapOf("currency" to "HTG", "minBet" to 1, "maxBet" to 500, "defaultWager" to 5, "wagersAllowed" to listOf(1, 5, 10, 50))),
    "winningCombinations" to if (game.gameType == "SLOT_5") pokerPays.map { (m, x) -> mapOf("matcher" to m, "details" to mapOf("symbol" to "CARDS", "numberOfCells" to 5), "multiplier" to x) }
    else slotPays.flatMap { (s, x) -> listOfNotNull(
        mapOf("matcher" to "LINE", "details" to mapOf("symbol" to s, "numberOfCells" to 3), "multiplier" to x.first),
        if (game.reels >= 4) mapOf("matcher" to "LINE", "details" to mapOf("symbol" to s, "numberOfCells" to 4), "multiplier" to x.second) else null,
    ) },
    "backgroundSoundUrl" to null,
)

/** A slot line: the run from the first reel of one symbol (jokers stand for it); its multiplier and cells, or null. */
private fun SlotsBook.slotLine(game: SlotGame, result: List<List<String>>, row: Int): Pair<Int, List<Int>>? {
    val line = result.map { it[row] }
    val symbol = line.firstOrNull { it != game.joker } ?: return null
    val run = line.takeWhile { it == symbol || it == game.joker }.size
    val pays = slotPays[symbol] ?: return null
    val multiplier = when { run >= 4 && game.reels >= 4 -> pays.second; run >= 3 -> pays.first; else -> return null }
    return multiplier to (0 until run).toList()
}

/** A poker hand's combination and the indexes of the cards that make it. */
internal fun pokerHand(cards: List<String>): Pair<String, List<Int>> {
    val values = cards.map { RANKS.indexOf(it.dropLast(1)) + 2 }
    val suits = cards.map { it.last() }
    val groups = values.indices.groupBy { values[it] }.values.sortedByDescending { it.size }
    val sorted = values.sorted()
    val flush = suits.toSet().size == 1
    val straight = values.toSet().size == 5 && (sorted.last() - sorted.first() == 4 || sorted == listOf(2, 3, 4, 5, 14))
    val all = cards.indices.toList()
    return when {
        straight && flush && sorted.first() == 10 -> "POKER_ROYAL_FLUSH" to all
        straight && flush -> "POKER_STRAIGHT_FLUSH" to all
        groups[0].size == 4 -> (if (values[groups[0][0]] == 7) "POKER_FOUR_SEVENS" else "POKER_FOUR_OF_A_KIND") to groups[0]
        groups[0].size == 3 && groups[1].size == 2 -> "POKER_FULL_HOUSE" to all
        flush -> "POKER_FLUSH" to all
        straight -> "POKER_STRAIGHT" to all
        groups[0].size == 3 -> "POKER_THREE_OF_A_KIND" to groups[0]
        groups[0].size == 2 && groups[1].size == 2 -> "POKER_TWO_PAIR" to (groups[0] + groups[1]).sorted()
        groups[0].size == 2 -> (if (values[groups[0][0]] >= 11) "POKER_PAIR_JACK_OR_HIGHER" else "POKER_PAIR_10_OR_LESS") to groups[0]
        else -> "POKER_NO_PAIR" to emptyList()
    }
}

private fun SlotsCheckout.json() = mapOf(
    "id" to id, "gameId" to game.gameId, "spins" to spins, "gameType" to game.gameType, "currency" to "HTG", "status" to "PROCESSED",
    "created" to dateTime(created), "amount" to amount, "prize" to prize,
)

/** The symbols' sprite sheet: one row of 100 x 100 tiles, one colour a symbol. */
private fun spriteSheet(count: Int): okio.Buffer {
    val image = BufferedImage(100 * maxOf(1, count), 100, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    repeat(maxOf(1, count)) { i ->
        g.color = Color.getHSBColor(i / maxOf(1f, count.toFloat()), 0.8f, 0.9f)
        g.fillRect(100 * i + 5, 5, 90, 90)
    }
    g.dispose()
    val out = ByteArrayOutputStream()
    ImageIO.write(image, "png", out)
    return okio.Buffer().write(out.toByteArray())
}

@Suppress("UNCHECKED_CAST")
fun slotsRoutes(r: Routes) {
    r.player("GET", "v1/betting/slots/game-configurations/my") {
        val book = state.slots
        ok(mapOf("id" to "slots", "coverImageUrl" to null, "order" to 1, "games" to book.games.map { book.config(it) }))
    }
    r.open("GET", "slots/{gameId}/symbols.png") {
        val game = state.slots.games.firstOrNull { it.gameId == path("gameId") } ?: return@open fail(404, "error.notFound")
        Reply(200, null, png = spriteSheet(game.symbols.size))
    }
    r.player("POST", "v1/betting/slots/checkouts") { p ->
        val book = state.slots
        val game = book.games.firstOrNull { it.gameId == str("gameId") } ?: return@player fail(400, "error.bet.slots.gameNotFound")
        val lineIds = game.payLines().map { it["id"] }
        val spins = (body["spins"] as? List<Map<String, Any?>>).orEmpty().map { (it["bets"] as? List<Map<String, Any?>>).orEmpty() }
        if (spins.isEmpty() || spins.any { bets -> bets.isEmpty() || bets.any { it["payLineId"] !in lineIds || (it["amount"] as? Number)?.toDouble() ?: 0.0 <= 0.0 } }) {
            return@player fail(400, "error.bet.slots.betInvalid")
        }
        val stake = money(spins.sumOf { bets -> bets.sumOf { (it["amount"] as Number).toDouble() } })
        val id = state.nextId()
        state.stake(p, stake, game.gameType, id) ?: return@player noMoney()
        val played = spins.map { bets ->
            val result = book.spin(game)
            val playedBets = bets.map { b ->
                val amount = (b["amount"] as Number).toDouble()
                val row = lineIds.indexOf(b["payLineId"])
                val win: Triple<Int, List<Map<String, Int>>, String>? = if (game.gameType == "SLOT_5") {
                    val (combination, cells) = pokerHand(result.map { it[0] })
                    book.pokerPays[combination]?.let { Triple(it, cells.map { c -> mapOf("reelIndex" to c, "rowIndex" to 0) }, combination) }
                        ?: Triple(0, emptyList(), combination)
                } else {
                    book.slotLine(game, result, row)?.let { (m, reels) -> Triple(m, reels.map { c -> mapOf("reelIndex" to c, "rowIndex" to row) }, "LINE") }
                }
                val multiplier = win?.first ?: 0
                mapOf("payLineId" to b["payLineId"], "amount" to amount, "prize" to money(amount * multiplier), "multiplier" to multiplier,
                    "winningCells" to win?.second.orEmpty(), "winningCombination" to win?.third)
            }
            mapOf("bets" to playedBets, "result" to result, "amount" to money(playedBets.sumOf { it["amount"] as Double }),
                "prize" to money(playedBets.sumOf { it["prize"] as Double }))
        }
        val prize = money(played.sumOf { it["prize"] as Double })
        state.payPrize(p, prize, game.gameType, id)
        val checkout = SlotsCheckout(id, p, game, played, stake, prize)
        synchronized(book) { book.checkouts += checkout }
        log("slots checkout $id (${game.gameId}): ${played.map { it["result"] }}, prize $prize")
        ok(checkout.json())
    }
    r.player("GET", "v1/betting/slots/checkouts") { p ->
        val book = state.slots
        page(synchronized(book) { book.checkouts.filter { it.player === p && it.game.gameId == query("gameId") }.reversed() }) { it.json() }
    }
    r.player("GET", "v1/betting/slots/checkouts/top-bets") {
        val book = state.slots
        val size = maxOf(1, queryInt("size", 25))
        val page = queryInt("page", 0)
        val top = synchronized(book) { book.checkouts.filter { it.game.gameId == query("gameId") } }
            .flatMap { c -> c.spins.map { c to it } }.filter { (_, s) -> (s["prize"] as Double) > 0 }
            .sortedByDescending { (_, s) -> s["prize"] as Double }.drop(page * size).take(size)
        ok(top.map { (c, s) ->
            mapOf("checkoutId" to c.id.toString(), "amount" to s["amount"], "prize" to s["prize"], "autoCashOut" to null,
                "multiplier" to money((s["prize"] as Double) / (s["amount"] as Double)), "currency" to "HTG", "created" to dateTime(c.created),
                "player" to mapOf("userId" to c.player.userId, "tenantId" to "belbetec", "phone" to c.player.phone, "role" to null,
                    "avatarUrl" to null, "nickname" to c.player.nickname),
                "details" to mapOf("bets" to s["bets"], "result" to s["result"]))
        })
    }
}
