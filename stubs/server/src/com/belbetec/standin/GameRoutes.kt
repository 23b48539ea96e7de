/*
 * Stand-in game server (test scope): the home screen's games and banners, and the live games'
 * REST endpoints (configurations, pending bets, past rounds, checkouts, top bets). Images are
 * plain PNGs that it draws itself: one colour each, with the game's or banner's name.
 */
package com.belbetec.standin

import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import okio.Buffer

private const val BASE = "https://api.game-platform.example"

/** The games that the stand-in plays, as tiles of the Play tab (MBGameType names). */
private val GAMES = listOf(
    "LOTTERY" to "Loto", "CRASH" to "Woulib", "HILO" to "Hi-Lo", "CROWNANDANCHOR" to "Kouwòn ak lank", "MINES_SOCIAL" to "Mines", "KENO" to "Keno",
    "LOTTERY_MIX" to "Tiraj Mix", "TIRAJ_PLUS" to "Tiraj Plus", "ROULETTE" to "Roulette", "MINI_ROULETTE" to "Mini Roulette", "GRANDOU" to "Grandou",
    "SLOT_3" to "Slot 3", "SLOT_4" to "Slot 4", "SLOT_5" to "Video Poker", "SPORTS" to "Sports", "BINGO" to "Bingo", "DOMINOES" to "Dominoes",
)

/** The banners: category, the name that its image shows, the app's link that it opens (if any). */
private val BANNERS = listOf(
    Triple("HOME_SLIDER", "Woulib", "game/crash"), Triple("HOME_SLIDER", "Promo", null), Triple("LOTTERY_SLIDER", "Loto", null),
    Triple("GAMES_BOOBOOL_LINK", "Boobool", null), Triple("GAME_ADVERTISEMENT", "Crash Cup", "game/crash_cup"),
)

/** What images/{name} shows: each game's cover and each banner, named as a person reads it. */
private val IMAGES = GAMES.map { (type, name) -> "$type.png" to name } + BANNERS.mapIndexed { i, b -> "banner-$i.png" to b.second }

/**
 * A plain placeholder picture of [w] x [h]: one solid shape of [color] (a rectangle, or a circle
 * when [circle]) with [word] in white across its middle, as large as fits.
 */
internal fun png(w: Int, h: Int, color: Color, word: String, circle: Boolean = false): Buffer {
    val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    val g = image.createGraphics()
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
    g.color = color
    if (circle) g.fillOval(0, 0, w, h) else g.fillRect(0, 0, w, h)
    g.font = Font(Font.SANS_SERIF, Font.BOLD, h / 2)
    val width = g.fontMetrics.stringWidth(word)
    if (width > w * 0.8) g.font = g.font.deriveFont(g.font.size2D * w * 0.8f / width)
    g.color = Color.WHITE
    val m = g.fontMetrics
    g.drawString(word, (w - m.stringWidth(word)) / 2, (h - m.height) / 2 + m.ascent)
    g.dispose()
    return Buffer().write(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
}

private fun wager(min: Int, max: Int, default: Int) = mapOf(
    "currency" to "HTG", "minBet" to min, "maxBet" to max, "defaultWager" to default, "defaultWager2" to default * 2,
    "wagersAllowed" to listOf(10, 25, 50, 100, 250), "presetWagers" to listOf(10, 25, 50, 100), "defaultPresetWager" to default,
)

private fun crashRoutes(r: Routes, name: String, game: (State) -> CrashGame) {
    r.player("GET", "v1/betting/$name/game-configurations") {
        ok(
            mapOf(
                "wagerConfigurations" to listOf(wager(1, 10_000, 25)), "numberOfDraws" to listOf(1, 5, 10),
                "defaultAutoCashOut" to 2.0, "defaultAutoCashOut2" to 5.0, "minAutoCashOut" to 1.01, "maxAutoCashOut" to 1000.0,
                "timeBetweenRounds" to (game(state).waitMs / 1000).toInt(), "timeBetweenMultiplierUpdateMillis" to game(state).multiplierEveryMs,
                "topBetsReportCount" to 25, "topBetsReportTitle" to null, "backgroundSoundUrl" to null, "theme" to "REGULAR",
                "coverImageUrl" to null, "maxMultiplier" to 1000.0,
            )
        )
    }
    r.player("GET", "v1/betting/$name/bets") { p ->
        val g = game(state)
        val status = query("status") ?: "PENDING"
        val bets = synchronized(g) { g.bets.filter { it.player === p && it.status == status } }
        ok(bets.map { mapOf("id" to it.id, "userId" to p.userId, "gameId" to it.gameId, "amount" to it.amount, "multiplier" to it.multiplier,
            "autoCashOut" to it.autoCashOut, "currency" to "HTG", "externalId" to it.externalId) })
    }
    r.player("GET", "v1/betting/$name/games") {
        val g = game(state)
        ok(synchronized(g) { g.pastGames.take(50) }.map { (id, m, ended) -> mapOf("id" to id, "m" to m, "ended" to dateTime(ended), "status" to "ENDED") })
    }
    r.player("GET", "v1/betting/$name/checkouts/top-bets") {
        val g = game(state)
        val top = synchronized(g) { g.bets.filter { it.status == "CASHED_OUT" }.sortedByDescending { it.prize }.take(25) }
        ok(top.map { b ->
            mapOf("checkoutId" to b.id, "player" to crashUser(b.player) - "email", "amount" to b.amount, "autoCashOut" to b.autoCashOut,
                "multiplier" to b.multiplier, "prize" to b.prize, "currency" to "HTG")
        })
    }
    fun checkout(b: CrashBet) = mapOf(
        "id" to b.id.drop(1).toLong(), "amount" to b.amount, "prize" to b.prize, "created" to dateTime(b.created), "currency" to "HTG",
        "status" to b.status, "bets" to listOf(mapOf("multiplier" to b.multiplier, "crashMultiplier" to b.crashPoint,
            "autoCashOut" to b.autoCashOut, "amount" to b.amount, "prize" to b.prize)),
    )
    r.player("GET", "v1/betting/$name/checkouts") { p ->
        val g = game(state)
        page(synchronized(g) { g.bets.filter { it.player === p }.reversed() }, 20) { checkout(it) }
    }
    r.player("GET", "v1/betting/$name/checkouts/{id}") { p ->
        val g = game(state)
        synchronized(g) { g.bets.firstOrNull { it.player === p && it.id.drop(1) == path("id") } }?.let { ok(checkout(it)) }
            ?: fail(400, "error.checkout.notFound")
    }
}

fun gameRoutes(r: Routes) {
    r.player("GET", "v3/betting/game-configurations/games") {
        ok(GAMES.map { (type, name) -> mapOf("type" to type, "coverImageUrl" to "$BASE/images/$type.png", "coverImageSquareUrl" to "$BASE/images/$type.png", "name" to name) })
    }
    r.open("GET", "v2/banners") {
        // A slider banner and the promotion open games by the app's links; the Boobool button has its banner.
        ok(BANNERS.mapIndexed { i, (category, _, link) ->
            mapOf(
                "active" to true, "bannerCategory" to category, "created" to dateTime(), "dateFrom" to null, "dateTo" to null,
                "imageUrl" to "$BASE/images/banner-$i.png", "imageUrl2" to "", "link" to link?.let { "https://lottery-app.example/link/$it" },
                "orderValue" to i, "uuid" to "banner-$i",
            )
        })
    }
    r.open("GET", "images/{name}") {
        // A colour each, dark enough for white text, 16:9 as the tiles are. The hue turns by the
        // golden ratio from one image to the next, so neighbouring tiles differ most.
        val i = IMAGES.indexOfFirst { it.first == path("name") }.takeIf { it >= 0 } ?: return@open fail(404, "error.notFound")
        Reply(200, null, png = png(320, 180, Color.getHSBColor(i * 0.618034f, 0.8f, 0.45f), IMAGES[i].second))
    }
    crashRoutes(r, "crash") { it.crash }
    crashRoutes(r, "crash-cup") { it.crashCup }
    r.player("GET", "v1/betting/crash-cup/payment-account") { p ->
        ok(mapOf("balance" to mapOf("currency" to "HTG", "points" to p.points, "cash" to p.cash, "totalPoints" to p.totalPoints)))
    }
    r.player("GET", "v1/betting/crash-cup/leaderboard") {
        val g = state.crashCup
        val prizes = synchronized(g) { g.bets.filter { it.status == "CASHED_OUT" }.groupBy { it.player } }
            .map { (p, bets) -> p to money(bets.sumOf { it.prize ?: 0.0 }) }.sortedByDescending { it.second }
        page(prizes, 1000) { (p, total) -> mapOf("user" to crashUser(p), "totalPrize" to total) }
    }
}
