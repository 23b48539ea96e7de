/*
 * Stand-in game server (test scope): the sports book. Sport groups (first the home group, of no
 * sport and no event groups, whose events are every sport's; then one per sport, its leagues as
 * event groups), events with odds, solo and combo checkouts (the stake is taken at checkout, the
 * bets are accepted at the odd the request names while it is still the event's), their status,
 * the checkout details, cash-out of a solo bet or a combo at the odds now offered, a combo's odds
 * before it is placed (no insurance is sold), the preset
 * bets (none) and the my-bets lists (live while open, past once settled). Each sport offers a
 * market filter (full time) for each market its events have odds in; the events list asked with
 * market filters holds the events that offer one of those markets. Markets and outcomes go
 * out as the app's MarketResponseAdapter and OutcomeResponseAdapter read them (their numbers).
 * An event ends (status FT, its odds closed) two hours after its start, at a score made from its
 * id, or at once at the score that `finish` names; its bets are then settled: a solo bet whose
 * outcome came out pays stake x odd taken, a combo pays stake x the product of its legs' odds
 * once every leg came out and loses at its first leg that did not.
 * A solo checkout whose stake reaches `reviewFrom` waits for the trader (status NEW, the stake
 * taken) until `decide` accepts it or rejects it (its stake refunded where it was taken from).
 */
package com.belbetec.standin

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

private const val THREE_WAY_RESULT = 1
private const val TWO_WAY_RESULT = 52
private const val HOME = 1
private const val AWAY = 3
private const val DRAW = 6
private const val ORDINARY_TIME = 3
/** The home group's id: the app opens its home page on the first group without event groups. */
private const val HOME_GROUP = "top"

class SportsBook(private val state: State) {
    class Odd(val id: Long, val market: Int, val outcome: Int, var value: Double, var active: Boolean = true)

    class Event(
        val id: Int, val sport: String, val leagueId: String, val league: String, val location: String,
        val home: String, val away: String, val start: Date, val odds: List<Odd>,
    ) {
        var status = "NS"
        /** Home and away goals once the event has ended. */
        var score: Pair<Int, Int>? = null
    }

    class Bet(val id: Long, val odd: Odd, val uuid: String, val amount: Double, val value: Double) {
        var status = "ACCEPTED"
        var cashedOut: Double? = null
        /** HAPPENED or DID_NOT_HAPPEN once its event has ended. */
        var result: String? = null
        var prize: Double? = null
    }

    class Checkout(
        val id: Long, val player: Player, val event: Event?, val bets: List<Bet>, val combo: Boolean, val amount: Double,
        val transactionId: Any?,
    ) {
        var status = "ACCEPTED"
        val created = Date()
        var cashedOut: Double? = null
        var prize: Double? = null
    }

    val events: List<Event>
    val checkouts = ConcurrentHashMap<Long, Checkout>()

    /** Test API: the stake from which a solo checkout waits for the trader's [decide] (none when null). */
    @Volatile var reviewFrom: Double? = null

    init {
        var oddId = 5000L
        fun odds(threeWay: Boolean, vararg values: Double) =
            (if (threeWay) listOf(HOME, DRAW, AWAY) else listOf(HOME, AWAY)).zip(values.toList()).map { (outcome, v) ->
                Odd(++oddId, if (threeWay) THREE_WAY_RESULT else TWO_WAY_RESULT, outcome, v)
            }
        val inHours = { h: Int -> Date(System.currentTimeMillis() + h * 3_600_000L) }
        events = listOf(
            Event(101, "soccer", "L-HT", "Championnat National", "Haiti", "Violette AC", "Racing CH", inHours(3), odds(true, 1.85, 3.2, 4.1)),
            Event(102, "soccer", "L-HT", "Championnat National", "Haiti", "Don Bosco", "Cavaly AS", inHours(26), odds(true, 2.4, 3.0, 2.9)),
            Event(103, "soccer", "L-FR", "Ligue 1", "France", "Paris", "Marseille", inHours(50), odds(true, 1.6, 4.0, 5.25)),
            Event(201, "basketball", "L-US", "NBA", "USA", "Boston", "Miami", inHours(5), odds(false, 1.45, 2.75)),
        )
    }

    fun odd(id: Long) = events.firstNotNullOfOrNull { e -> e.odds.firstOrNull { it.id == id }?.let { e to it } }

    private fun eventOf(bet: Bet) = events.firstOrNull { e -> e.odds.any { it === bet.odd } }

    /** Ends [event] at [home] to [away] (once): its odds close and the open bets on it are settled. */
    fun finish(event: Event, home: Int, away: Int) = synchronized(this) {
        if (event.score != null) return
        event.score = home to away
        event.status = "FT"
        event.odds.forEach { it.active = false }
        checkouts.values.filter { c -> c.status == "ACCEPTED" && c.bets.any { eventOf(it) === event } }.forEach(::settle)
    }

    /**
     * The trader's decision on a checkout that waits (NEW): accepted, it stands as any other (and is
     * settled at once if its event has ended); rejected, its stake goes back where it was taken from.
     */
    fun decide(id: Long, accept: Boolean) = synchronized(this) {
        val c = checkouts[id]?.takeIf { it.status == "NEW" } ?: return
        if (accept) {
            c.status = "ACCEPTED"
            if (c.bets.any { eventOf(it)?.score != null }) settle(c)
            return
        }
        c.status = "REJECTED"
        c.bets.forEach { it.status = "REJECTED" }
        @Suppress("UNCHECKED_CAST")
        val taken = c.player.transactions.firstOrNull { it["id"] == c.transactionId }?.get("amount") as? Map<String, Any?>
        val cash = -((taken?.get("cash") as? Double) ?: 0.0)
        if (cash > 0) state.move(c.player, "REFUND", cash, toCash = true, game = "SPORTS", reference = c.id.toString())
        if (c.amount - cash > 0) state.move(c.player, "REFUND", money(c.amount - cash), game = "SPORTS", reference = c.id.toString())
    }

    /** Ends the events whose two hours from their start have passed, each at a score made from its id. */
    fun finishDue() {
        val now = System.currentTimeMillis()
        events.filter { it.score == null && it.start.time + 2 * 3_600_000L < now }.forEach { e ->
            val goals = java.util.Random(e.id.toLong())
            val (home, away) = if (e.sport == "basketball") (80 + goals.nextInt(40)) to (80 + goals.nextInt(40)) else goals.nextInt(4) to goals.nextInt(4)
            finish(e, home, if (e.sport == "basketball" && home == away) away + 1 else away)
        }
    }

    /** A 1X2 outcome came out when the score says so (1: home won, X: a draw, 2: away won). */
    private fun happened(odd: Odd, home: Int, away: Int) = when (odd.outcome) {
        HOME -> home > away
        DRAW -> home == away
        AWAY -> away > home
        else -> false
    }

    private fun settle(c: Checkout) {
        c.bets.filter { it.status == "ACCEPTED" && it.result == null }.forEach { b ->
            val (home, away) = eventOf(b)?.score ?: return@forEach
            b.result = if (happened(b.odd, home, away)) "HAPPENED" else "DID_NOT_HAPPEN"
            b.status = "PROCESSED"
            if (!c.combo && b.result == "HAPPENED") {
                b.prize = money(b.amount * b.value)
                state.move(c.player, "WIN", b.prize!!, toCash = true, game = "SPORTS", reference = c.id.toString())
            }
        }
        if (!c.combo) {
            c.prize = money(c.bets.sumOf { it.prize ?: 0.0 })
            if (c.bets.none { it.status == "ACCEPTED" }) c.status = "PROCESSED"
        } else if (c.bets.any { it.result == "DID_NOT_HAPPEN" }) {
            c.status = "PROCESSED"
        } else if (c.bets.all { it.result == "HAPPENED" }) {
            c.status = "PROCESSED"
            c.prize = money(c.amount * c.bets.fold(1.0) { acc, b -> acc * b.value })
            state.move(c.player, "WIN", c.prize!!, toCash = true, game = "SPORTS", reference = c.id.toString())
        }
    }

    /** The score as the app's SportScoreResponse reads it, by participant id. */
    private fun scoreJson(e: Event) = e.score?.let { (home, away) ->
        mapOf("period" to null, "participantScores" to listOf(
            mapOf("participantId" to "${e.id}-h", "value" to home), mapOf("participantId" to "${e.id}-a", "value" to away),
        ))
    }

    fun eventJson(e: Event) = mapOf(
        "id" to e.id,
        "league" to mapOf("id" to e.leagueId, "tag" to null, "displayName" to e.league),
        "location" to mapOf("id" to e.location, "name" to e.location),
        "minute" to null, "second" to null,
        "odds" to e.odds.map { o -> mapOf("id" to o.id, "m" to o.market, "o" to o.outcome, "v" to o.value, "a" to o.active, "ml" to true) },
        "start" to dateTime(e.start),
        "status" to e.status,
        "featured" to false,
        "updated" to dateTime(),
        "period" to null,
        "inplayOddsAvailable" to false,
        "sport" to e.sport,
        "participants" to listOf(
            mapOf("id" to "${e.id}-h", "name" to e.home, "type" to "HOME_TEAM"),
            mapOf("id" to "${e.id}-a", "name" to e.away, "type" to "AWAY_TEAM"),
        ),
        "currentScore" to scoreJson(e),
        "scores" to listOfNotNull(scoreJson(e)),
    )

    private val homeGroup = mapOf("id" to HOME_GROUP, "name" to "Top", "marketFilters" to emptyList<Any>(), "oddsFilters" to emptyList<Any>())

    fun groupsJson() = listOf(homeGroup) + events.groupBy { it.sport }.map { (sport, list) ->
        mapOf(
            "id" to sport,
            "name" to sport.replaceFirstChar { it.uppercase() },
            "eventFilters" to list.distinctBy { it.leagueId }.map {
                mapOf("id" to it.leagueId, "name" to it.league, "properties" to mapOf("locationName" to it.location), "type" to "LEAGUE")
            },
            "marketFilters" to list.flatMap { e -> e.odds.map { it.market } }.distinct().map { m ->
                mapOf("id" to marketFilterId(sport, m), "properties" to mapOf("marketId" to m))
            },
            "oddsFilters" to emptyList<Any>(),
        )
    }

    /** The id of [sport]'s market filter of [market]; the events list is narrowed by it. */
    fun marketFilterId(sport: String, market: Int) = "$sport-m$market"

    fun configurationJson(): Map<String, Any?> {
        val wager = mapOf(
            "currency" to "HTG", "minBet" to 1, "maxBet" to 5000, "defaultWager" to 10, "defaultWager2" to 25,
            "wagersAllowed" to listOf(5, 10, 25, 50, 100), "payoutLimit" to 100000, "maximumPrize" to 100000,
            "presetWagers" to listOf(10, 25, 50), "defaultPresetWager" to 10, "minComboBet" to 1, "maxComboBet" to 5000,
            "comboPayoutLimit" to 100000,
        )
        return mapOf(
            "marketConfigurations" to listOf(THREE_WAY_RESULT to "soccer", TWO_WAY_RESULT to "basketball").map { (m, sport) ->
                mapOf("soloCashOutEnabled" to true, "m" to m, "eventPart" to ORDINARY_TIME, "wagerConfigurations" to listOf(wager), "sport" to sport)
            },
            "wagerConfigurations" to listOf(wager),
            "coverImageUrl" to null,
        )
    }

    /** What the house pays now for [bet]: its stake at the odd taken, scaled by the odd now offered. */
    fun cashOutValue(bet: Bet) = money(bet.amount * bet.value / bet.odd.value * 0.9)

    /** An event as the app's SportCheckoutEventResponse reads it (a checkout's event). */
    fun checkoutEventJson(e: Event) = eventJson(e).filterKeys { it !in setOf("odds", "updated", "inplayOddsAvailable", "scores") }

    /** A checkout as the app's SoccerSoloCheckoutDetailsResponse reads it. */
    fun soloDetails(c: Checkout) = mapOf(
        "id" to c.id, "status" to c.status, "created" to dateTime(c.created), "amount" to c.amount,
        "prize" to (c.prize ?: 0.0), "betTransactionId" to c.transactionId,
        "event" to c.event?.let(::checkoutEventJson),
        "bets" to c.bets.map { b ->
            mapOf(
                "id" to b.id, "amount" to b.amount, "odd" to b.value, "updatedOdd" to b.odd.value, "prize" to b.prize,
                "status" to b.status, "cashOutStatus" to if (b.status == "ACCEPTED") "ACTIVE" else "DISABLED",
                "cashOutAmount" to cashOutValue(b), "cashedOutAmount" to b.cashedOut, "cashOutMultiplier" to null,
                "betTransactionUuid" to null, "winTransactionUuid" to null, "cashOutTransactionUuid" to null,
                "refundTransactionUuid" to null,
                "oddDetails" to mapOf("m" to b.odd.market, "o" to b.odd.outcome),
            )
        },
    )

    /** A combo as the app's SoccerComboCheckoutDetailsResponse reads it. */
    fun comboDetails(c: Checkout): Map<String, Any?> {
        val odd = money(c.bets.fold(1.0) { acc, b -> acc * b.value })
        val open = c.status == "ACCEPTED"
        return mapOf(
            "id" to c.id, "amount" to c.amount, "betTransactionId" to c.transactionId, "betsInCombo" to c.bets.size, "betsToWin" to c.bets.size,
            "cashOutAmount" to if (open) money(c.bets.fold(c.amount) { acc, b -> acc * b.value / b.odd.value } * 0.9) else null,
            "cashOutMultiplier" to null, "cashOutStatus" to if (open) "ACTIVE" else "DISABLED", "cashOutTransactionUuid" to null,
            "cashedOutAmount" to c.cashedOut, "odd" to odd, "prize" to c.prize, "refundTransactionUuid" to null,
            "status" to c.status, "winTransactionUuid" to null, "created" to dateTime(c.created), "insurance" to null,
            "refundAmount" to null, "refundFactor" to null, "refundReason" to null,
            "bets" to c.bets.map { b ->
                val event = events.first { e -> e.odds.any { it === b.odd } }
                mapOf(
                    "id" to b.id, "event" to checkoutEventJson(event), "m" to b.odd.market, "odd" to b.value, "updatedOdd" to b.odd.value,
                    "oddDetails" to mapOf("m" to b.odd.market, "o" to b.odd.outcome, "os" to b.result), "status" to b.status,
                )
            },
        )
    }

    /** Whether a checkout is settled: a combo once cashed out or decided, a solo once none of its bets is still open. */
    fun settled(c: Checkout) = if (c.combo) c.status != "ACCEPTED" else c.bets.none { it.status == "ACCEPTED" }

    fun statusJson(c: Checkout) = mapOf("id" to c.id, "status" to c.status)
}

/** The request's bets as [oddId, uuid, amount, value] maps, whatever checkout they sit in. */
@Suppress("UNCHECKED_CAST")
private fun Call.requestBets(): List<Map<String, Any?>> =
    (body["checkouts"] as? List<Map<String, Any?>>).orEmpty().flatMap { (it["bets"] as? List<Map<String, Any?>>).orEmpty() } +
        (body["bets"] as? List<Map<String, Any?>>).orEmpty()

private fun Map<String, Any?>.num(key: String) = (this[key] as? Number)?.toDouble() ?: (this[key] as? String)?.toDoubleOrNull()

fun sportsRoutes(r: Routes) {
    r.player("GET", "v1/betting/sports/configurations") { ok(state.sports.configurationJson()) }
    r.player("GET", "v1/betting/sports/event-groups") { ok(state.sports.groupsJson()) }
    r.player("GET", "v1/betting/sports/event-groups/events") {
        state.sports.finishDue()
        val sport = query("sportGroupId")?.takeIf { it != HOME_GROUP }
        val league = query("eventGroupId")
        val markets = url.queryParameterValues("marketFilterId")
        ok(state.sports.events.filter { (sport == null || it.sport == sport) && (league == null || it.leagueId == league) }
            .filter { e -> markets.isEmpty() || e.odds.any { state.sports.marketFilterId(e.sport, it.market) in markets } }
            .map(state.sports::eventJson))
    }
    r.player("GET", "v1/betting/sports/events/{id}") {
        state.sports.finishDue()
        val event = state.sports.events.firstOrNull { it.id.toString() == path("id") }
            ?: return@player fail(404, "error.betting.sport.eventNotFound")
        ok(state.sports.eventJson(event))
    }
    r.player("GET", "v1/betting/soccer/preset-bets/active") { ok(emptyList<Any>()) }

    // Solo: one checkout per event; a bet whose odd moved or closed is not taken (ODD_CHANGED).
    r.player("POST", "v2/betting/sports/checkouts") { p ->
        @Suppress("UNCHECKED_CAST")
        val requested = (body["checkouts"] as? List<Map<String, Any?>>).orEmpty()
        if (requested.isEmpty()) return@player fail(400, "error.betting.sport.noBets")
        val total = requestBets().sumOf { it.num("amount") ?: 0.0 }
        if (total <= 0) return@player fail(400, "error.betting.sport.invalidAmount")
        if (!state.canPay(p, total)) return@player noMoney()
        val answers = requested.map { checkout ->
            @Suppress("UNCHECKED_CAST")
            val bets = (checkout["bets"] as? List<Map<String, Any?>>).orEmpty().map { b ->
                val found = state.sports.odd((b.num("oddId") ?: 0.0).toLong())
                val value = b.num("v") ?: 0.0
                val uuid = b["uuid"].toString()
                val takes = found != null && found.second.active && kotlin.math.abs(found.second.value - value) < 1e-9
                Triple(found, SportsBook.Bet(state.nextId(), found?.second ?: SportsBook.Odd(0, 0, 0, value), uuid, b.num("amount") ?: 0.0, value), takes)
            }
            val accepted = bets.filter { it.third }.map { it.second }
            val event = bets.firstNotNullOfOrNull { it.first?.first }
            val id = if (accepted.isEmpty()) null else state.nextId()
            if (id != null) {
                val amount = money(accepted.sumOf { it.amount })
                val transaction = state.move(p, "BET", -amount, game = "SPORTS", reference = id.toString())
                state.sports.checkouts[id] = SportsBook.Checkout(id, p, event, accepted, combo = false, amount = amount, transactionId = transaction["id"])
                    .apply { if (amount >= (state.sports.reviewFrom ?: Double.MAX_VALUE)) status = "NEW" }
            }
            mapOf(
                "eventId" to (checkout["eventId"] ?: event?.id), "id" to id,
                "status" to (id?.let { state.sports.checkouts.getValue(it).status } ?: "REJECTED"), "reason" to null,
                "bets" to bets.map { (found, bet, takes) ->
                    mapOf(
                        "uuid" to bet.uuid, "odd" to bet.value, "reason" to if (takes) null else "oddChanged",
                        "status" to if (takes) "ACCEPTED" else "ODD_CHANGED", "updatedOdd" to found?.second?.value,
                    )
                },
            )
        }
        ok(mapOf("checkouts" to answers))
    }

    // Combo: all legs at once at the product of their odds; one leg whose odd moved rejects it.
    // A combo taken answers ODDS_CONFIRMED (its legs' odds confirmed), as the app's cart reads it.
    r.player("POST", "v2/betting/sports/checkouts/combo") { p ->
        @Suppress("UNCHECKED_CAST")
        val legs = (body["bets"] as? List<Map<String, Any?>>).orEmpty()
        val amount = num("amount") ?: 0.0
        if (legs.size < 2) return@player fail(400, "error.betting.sport.comboTooShort")
        if (amount <= 0) return@player fail(400, "error.betting.sport.invalidAmount")
        if (!state.canPay(p, amount)) return@player noMoney()
        val found = legs.map { leg -> Triple(state.sports.odd((leg.num("oddId") ?: 0.0).toLong()), leg.num("v") ?: 0.0, leg) }
        val taken = { f: Pair<SportsBook.Event, SportsBook.Odd>?, v: Double -> f != null && f.second.active && kotlin.math.abs(f.second.value - v) < 1e-9 }
        val legsJson = { accepted: Boolean ->
            found.map { (f, v, leg) ->
                mapOf(
                    "eventId" to (leg["eventId"] ?: f?.first?.id), "uuid" to leg["uuid"].toString(), "odd" to v,
                    "updatedOdd" to f?.second?.value, "reason" to if (taken(f, v)) null else "oddChanged",
                    "status" to if (!taken(f, v)) "ODD_CHANGED" else if (accepted) "ACCEPTED" else "REJECTED",
                )
            }
        }
        if (found.any { (f, v, _) -> !taken(f, v) }) {
            return@player ok(mapOf("amount" to amount, "betTransactionUuid" to null, "id" to null, "odd" to null,
                "status" to "REJECTED", "reason" to "oddChanged", "insurancePrice" to null, "bets" to legsJson(false)))
        }
        val id = state.nextId()
        val transaction = state.move(p, "BET", -amount, game = "SPORTS", reference = id.toString())
        val bets = found.map { (f, v, leg) -> SportsBook.Bet(state.nextId(), f!!.second, leg["uuid"].toString(), amount, v) }
        state.sports.checkouts[id] = SportsBook.Checkout(id, p, null, bets, combo = true, amount = amount, transactionId = transaction["id"])
        val multiplier = found.fold(1.0) { acc, (_, v, _) -> acc * v }
        ok(mapOf("amount" to amount, "betTransactionUuid" to transaction["requestUuid"], "id" to id, "odd" to money(multiplier),
            "status" to "ODDS_CONFIRMED", "reason" to null, "insurancePrice" to null, "bets" to legsJson(true)))
    }

    // A combo's odds before it is placed: it is played one way, every leg to win (as the app
    // checks it out), at the product of the legs' odds.
    r.player("POST", "v2/betting/sports/checkouts/combo/odds") {
        @Suppress("UNCHECKED_CAST")
        val legs = (body["bets"] as? List<Map<String, Any?>>).orEmpty()
        if (legs.size < 2) return@player fail(400, "error.betting.sport.comboTooShort")
        ok(mapOf("odds" to listOf(mapOf("odd" to money(legs.fold(1.0) { acc, leg -> acc * (leg.num("odd") ?: 0.0) }), "betsToWin" to legs.size))))
    }
    // Combo insurance (the stake back when one leg loses) is not sold here: no refund is offered.
    r.player("POST", "v2/betting/sports/checkouts/combo/insurance/options") {
        ok(mapOf("insurancePrice" to 0, "optionId" to "", "refundAvailable" to false))
    }

    r.player("GET", "v2/betting/sports/checkouts/status") { p ->
        state.sports.finishDue()
        val ids = url.queryParameterValues("ids").mapNotNull { it?.toLongOrNull() }
        ok(ids.mapNotNull { state.sports.checkouts[it] }.filter { it.player === p }.map(state.sports::statusJson))
    }
    // My bets: the player's solo and combo checkouts, newest first; live while open, past once settled.
    for ((combo, prefix) in listOf(false to "v2/betting/sports/checkouts", true to "v2/betting/sports/checkouts/combo")) {
        for (past in listOf(false, true)) {
            r.player("GET", "$prefix/${if (past) "past" else "live"}") { p ->
                state.sports.finishDue()
                val list = state.sports.checkouts.values.filter { it.player === p && it.combo == combo && state.sports.settled(it) == past }
                    .sortedByDescending { it.id }
                page(list, 20) { if (combo) state.sports.comboDetails(it) else state.sports.soloDetails(it) }
            }
        }
    }
    r.player("GET", "v2/betting/sports/checkouts/combo/{id}") { p ->
        state.sports.finishDue()
        val c = state.sports.checkouts[path("id").toLongOrNull()]?.takeIf { it.player === p && it.combo }
            ?: return@player fail(404, "error.betting.sport.checkoutNotFound")
        ok(state.sports.comboDetails(c))
    }
    r.player("GET", "v2/betting/sports/checkouts/{id}") { p ->
        state.sports.finishDue()
        val c = state.sports.checkouts[path("id").toLongOrNull()]?.takeIf { it.player === p && !it.combo }
            ?: return@player fail(404, "error.betting.sport.checkoutNotFound")
        ok(state.sports.soloDetails(c))
    }

    // Cash-out: the bet is settled at its cash-out value, paid as a win; twice is refused.
    r.player("POST", "v2/betting/sports/checkouts/{checkoutId}/bets/{betId}/cashout") { p ->
        val c = state.sports.checkouts[path("checkoutId").toLongOrNull()]?.takeIf { it.player === p && !it.combo }
            ?: return@player fail(404, "error.betting.sport.checkoutNotFound")
        val bet = c.bets.firstOrNull { it.id.toString() == path("betId") } ?: return@player fail(404, "error.betting.sport.betNotFound")
        if (bet.status != "ACCEPTED" || c.status != "ACCEPTED") return@player fail(400, "error.betting.sport.cashOutNotAvailable")
        val value = state.sports.cashOutValue(bet)
        bet.status = "CASHED_OUT"
        bet.cashedOut = value
        state.move(p, "WIN", value, toCash = true, game = "SPORTS", reference = c.id.toString())
        ok(state.sports.soloDetails(c))
    }
    r.player("POST", "v2/betting/sports/checkouts/combo/{checkoutId}/cashout") { p ->
        val c = state.sports.checkouts[path("checkoutId").toLongOrNull()]?.takeIf { it.player === p && it.combo }
            ?: return@player fail(404, "error.betting.sport.checkoutNotFound")
        if (c.status != "ACCEPTED") return@player fail(400, "error.betting.sport.cashOutNotAvailable")
        val value = money(c.bets.fold(c.amount) { acc, b -> acc * b.value / b.odd.value } * 0.9)
        c.cashedOut = value
        c.status = "CASHED_OUT"
        c.bets.filter { it.status == "ACCEPTED" }.forEach { it.status = "CASHED_OUT" }
        state.move(p, "WIN", value, toCash = true, game = "SPORTS", reference = c.id.toString())
        ok(state.sports.comboDetails(c))
    }
}
