/*
 * Stand-in game server (test scope): the crash game (Woulib; also Crash Cup) in plain rounds.
 * Bets open for [waitMs] (game-scheduled); the round starts (game-started) and the multiplier
 * rises from 1.00 (multiplier-changed, every [multiplierEveryMs]) until it reaches the round's
 * crash point (game-ended); bets still in the game are lost. A bet (SEND .../messages/bet) takes
 * its stake at once (bet-accepted, or bet-rejected) and plays the next round to start; a cash-out
 * (SEND .../messages/cashout, or the bet's autoCashOut) pays stake x multiplier as cash
 * (bet-cashed-out). The crash point is random (1% of rounds at 1.00) unless a test sets
 * [nextCrashPoint].
 */
package com.belbetec.standin

import java.util.Date
import kotlin.math.exp

class CrashBet(val id: String, val player: Player, val amount: Double, val autoCashOut: Double?, val externalId: String?) {
    val created = Date()
    var gameId: String? = null
    var status = "PENDING"
    var multiplier: Double? = null
    var prize: Double? = null
    var crashPoint: Double? = null

    fun json(): Map<String, Any?> = mapOf(
        "id" to id, "user" to crashUser(player), "amount" to amount, "m" to multiplier, "prize" to prize,
        "autoCashOut" to autoCashOut, "currency" to "HTG", "status" to status, "externalId" to externalId,
    )
}

fun crashUser(p: Player) = mapOf(
    "userId" to p.userId, "nickname" to p.nickname, "firstName" to p.firstName, "lastName" to p.lastName,
    "avatarUrl" to null, "phone" to p.phone, "email" to p.email,
)

class CrashGame(private val state: State, name: String, val metadataType: String) : LiveGame {
    override val path = "/v1/betting/$name/stomp"
    override val events = "/user/v1/betting/$name/events"
    private val betTopic = "/v1/betting/$name/messages/bet"
    private val cashOutTopic = "/v1/betting/$name/messages/cashout"

    var waitMs = 8_000L
    var multiplierEveryMs = 200L
    var nextCrashPoint: Double? = null

    val bets = mutableListOf<CrashBet>()

    /** Ended rounds, newest first: id, crash point, end time. */
    val pastGames = mutableListOf<Triple<String, Double, Date>>()

    private var gameId: String? = null
    private var startAt = System.currentTimeMillis() + waitMs
    private var startedAt = 0L
    private var crashPoint = 1.0
    private var multiplier = 1.0
    private var lastSent = 0L

    val running get() = gameId != null

    override fun joined(peer: Peer) {
        if (running) {
            peer.event("game-started", mapOf("id" to gameId, "m" to multiplier, "bets" to bets.filter { it.gameId == gameId }.map { it.json() }))
        } else {
            peer.event("game-scheduled", scheduled())
        }
    }

    private fun scheduled() = mapOf(
        "start" to dateTime(Date(startAt)), "millisecondsToStart" to maxOf(0L, startAt - System.currentTimeMillis()).toInt(),
        "bets" to bets.filter { it.status == "PENDING" }.map { it.json() },
    )

    override fun tick(peers: Peers) {
        val now = System.currentTimeMillis()
        if (!running) {
            if (now < startAt) return
            gameId = "G" + state.nextId()
            crashPoint = nextCrashPoint ?: randomCrashPoint()
            nextCrashPoint = null
            startedAt = now
            multiplier = 1.0
            bets.filter { it.status == "PENDING" }.forEach { it.gameId = gameId; it.status = "IN_GAME" }
            peers.event("game-started", mapOf("id" to gameId, "m" to 1.0, "bets" to bets.filter { it.gameId == gameId }.map { it.json() }))
            lastSent = now
            return
        }
        multiplier = minOf(crashPoint, money(exp(0.1 * (now - startedAt) / 1000.0)))
        bets.filter { it.gameId == gameId && it.status == "IN_GAME" && it.autoCashOut != null && it.autoCashOut <= multiplier && it.autoCashOut < crashPoint }
            .forEach { cashOut(it, it.autoCashOut!!, peers) }
        if (multiplier >= crashPoint) {
            peers.event("game-ended", mapOf("id" to gameId, "m" to crashPoint))
            bets.filter { it.gameId == gameId && it.status == "IN_GAME" }.forEach { it.status = "LOST"; it.crashPoint = crashPoint; it.prize = 0.0 }
            bets.filter { it.gameId == gameId }.forEach { it.crashPoint = crashPoint }
            pastGames.add(0, Triple(gameId!!, crashPoint, Date()))
            log("$path round $gameId crashed at $crashPoint")
            gameId = null
            startAt = now + waitMs
            peers.event("game-scheduled", scheduled())
        } else if (now - lastSent >= multiplierEveryMs) {
            peers.event("multiplier-changed", mapOf("gameId" to gameId, "m" to multiplier))
            lastSent = now
        }
    }

    private fun randomCrashPoint(): Double {
        val u = random.nextDouble()
        return if (u < 0.01) 1.0 else money(minOf(1000.0, maxOf(1.01, 0.99 / (1 - u))))
    }

    private fun cashOut(bet: CrashBet, at: Double, peers: Peers) {
        bet.status = "CASHED_OUT"
        bet.multiplier = at
        bet.prize = money(bet.amount * at)
        state.payPrize(bet.player, bet.prize!!, metadataType, bet.id.drop(1))
        peers.event("bet-cashed-out", mapOf("betId" to bet.id, "userId" to bet.player.userId, "amount" to bet.amount, "prize" to bet.prize, "m" to at, "currency" to "HTG"))
    }

    override fun received(peer: Peer, destination: String, body: String, peers: Peers) {
        val player = peer.player!!
        @Suppress("UNCHECKED_CAST")
        val request = (moshiAny.fromJson(body.ifBlank { "{}" }) as? Map<String, Any?>).orEmpty()
        when (destination) {
            betTopic -> {
                val amount = (request["amount"] as? Number)?.toDouble() ?: 0.0
                val externalId = request["externalId"] as String?
                val reason = when {
                    amount < 1 -> "error.bet.crash.amountTooLow"
                    bets.count { it.player === player && it.status == "PENDING" } >= 2 -> "error.bet.crash.betForTheNextRoundExists"
                    else -> null
                }
                if (reason != null) return peer.rejected(reason, "externalId" to externalId)
                val bet = CrashBet("B" + state.nextId(), player, amount, (request["autoCashOut"] as? Number)?.toDouble(), externalId)
                state.stake(player, amount, metadataType, bet.id.drop(1)) ?: return peer.rejected(NO_MONEY, "externalId" to externalId)
                bets += bet
                peer.event("bet-accepted", mapOf("betId" to bet.id, "amount" to amount, "currency" to "HTG", "externalId" to externalId))
            }
            cashOutTopic -> {
                val bet = bets.firstOrNull { it.id == request["betId"] && it.player === player }
                if (bet != null && running && bet.gameId == gameId && bet.status == "IN_GAME" && multiplier < crashPoint) {
                    cashOut(bet, multiplier, peers)
                }
            }
        }
    }
}
