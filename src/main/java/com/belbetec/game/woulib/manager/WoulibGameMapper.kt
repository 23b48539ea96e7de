/*
 * Turns raw JSON text from the crash game into WoulibGameEvent values, and turns outgoing bet and
 * cash-out requests into JSON text. Each incoming string is parsed twice: first with the base
 * adapter to read its type, then with the adapter for that type. The payload fields of that second
 * parse are copied into the matching WoulibGameEvent. Unknown types and null parse results become
 * AwaitingForEvent. Bet lists in started and scheduled games are rebuilt as WoulibBet, with each
 * currency resolved through balancesDataSource.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.model.woulib.WoulibBaseEvent
import com.belbetec.common.api.model.woulib.WoulibBetAcceptedEvent
import com.belbetec.common.api.model.woulib.WoulibBetCashedOutEvent
import com.belbetec.common.api.model.woulib.WoulibBetRejectedEvent
import com.belbetec.common.api.model.woulib.WoulibCashOutRequest
import com.belbetec.common.api.model.woulib.WoulibGameEndedEvent
import com.belbetec.common.api.model.woulib.WoulibGameScheduledEvent
import com.belbetec.common.api.model.woulib.WoulibGameStartedEvent
import com.belbetec.common.api.model.woulib.WoulibMultiplierChangedEvent
import com.belbetec.common.api.model.woulib.WoulibPlaceABetRequest
import com.belbetec.common.api.model.woulib.crashDisplayName
import com.belbetec.playerapp.base.api.model.woulib.WoulibBet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only to build the adapters below, and it is not kept after
 * construction.
 */
class WoulibGameMapper(
    moshi: Moshi,
    private val balancesDataSource: BalancesDataSource,
) {

    /**
     * Only the type field of this result is read; map uses it to choose which typed adapter parses
     * the same string again.
     */
    private val adapterGameBase: JsonAdapter<WoulibBaseEvent> =
        moshi.adapter(WoulibBaseEvent::class.java)

    private val adapterGameStarted: JsonAdapter<WoulibGameStartedEvent> =
        moshi.adapter(WoulibGameStartedEvent::class.java)

    private val adapterGameScheduled: JsonAdapter<WoulibGameScheduledEvent> =
        moshi.adapter(WoulibGameScheduledEvent::class.java)

    private val adapterGameEnded: JsonAdapter<WoulibGameEndedEvent> =
        moshi.adapter(WoulibGameEndedEvent::class.java)

    private val adapterBetAccepted: JsonAdapter<WoulibBetAcceptedEvent> =
        moshi.adapter(WoulibBetAcceptedEvent::class.java)

    private val adapterBetRejected: JsonAdapter<WoulibBetRejectedEvent> =
        moshi.adapter(WoulibBetRejectedEvent::class.java)

    private val adapterBetCashedOut: JsonAdapter<WoulibBetCashedOutEvent> =
        moshi.adapter(WoulibBetCashedOutEvent::class.java)

    private val adapterMultiplierChanged: JsonAdapter<WoulibMultiplierChangedEvent> =
        moshi.adapter(WoulibMultiplierChangedEvent::class.java)

    private val adapterPlaceABet: JsonAdapter<WoulibPlaceABetRequest> =
        moshi.adapter(WoulibPlaceABetRequest::class.java)

    private val adapterCashOut: JsonAdapter<WoulibCashOutRequest> =
        moshi.adapter(WoulibCashOutRequest::class.java)

    /**
     * These are the type strings that map compares against. A new event needs both a constant here
     * and a branch in map; without the branch, map returns AwaitingForEvent.
     */
    enum class WoulibGameEventType(val type: String) {
        GameStarted("game-started"),
        GameScheduled("game-scheduled"),
        MultiplierChanged("multiplier-changed"),
        GameEnded("game-ended"),

        BetAccepted("bet-accepted"),
        BetRejected("bet-rejected"),
        BetCashedOut("bet-cashed-out"),
    }

    /**
     * A string such as {"type":"game-ended",...} matches GameEnded.type, is parsed again with
     * adapterGameEnded, and yields GameEnded(id, multiplier). A null typed parse in any branch
     * gives AwaitingForEvent. Exceptions thrown by Moshi on malformed JSON are not caught here and
     * reach the caller.
     */
    fun map(data: String): WoulibGameEvent {
        // If the base parse returns null, the safe call yields a null type, which matches no
        // branch and falls to else.
        return when (adapterGameBase.fromJson(data)?.type) {
            WoulibGameEventType.BetAccepted.type -> {
                // The return inside the branch leaves map directly, so the outer return of when is
                // not reached on this path.
                return adapterBetAccepted.fromJson(data)?.let {
                    // Currency is passed through as parsed, unlike the bet lists below, where it
                    // goes through balancesDataSource.makeCurrency.
                    WoulibGameEvent.BetAccepted(
                        betId = it.payload.id,
                        amount = it.payload.amount,
                        externalId = it.payload.externalId,
                        currency = it.payload.currency
                    )
                } ?: WoulibGameEvent.AwaitingForEvent
            }

            WoulibGameEventType.BetRejected.type -> {
                return adapterBetRejected.fromJson(data)?.let {
                    WoulibGameEvent.BetRejected(
                        reason = it.payload.reason,
                        externalId = it.payload.externalId
                    )
                } ?: WoulibGameEvent.AwaitingForEvent
            }

            WoulibGameEventType.BetCashedOut.type -> {
                return adapterBetCashedOut.fromJson(data)?.let {
                    // Unlike BetAccepted, this carries userId, prize and multiplier as well as
                    // amount.
                    WoulibGameEvent.BetCashedOut(
                        betId = it.payload.id,
                        userId = it.payload.userId,
                        amount = it.payload.amount,
                        prize = it.payload.prize,
                        multiplier = it.payload.multiplier,
                        currency = it.payload.currency
                    )
                } ?: WoulibGameEvent.AwaitingForEvent
            }

            WoulibGameEventType.GameStarted.type -> {
                return adapterGameStarted.fromJson(data)?.let {
                    // Every WoulibBet in players takes gameId from this game's payload id, so all
                    // of them share one gameId.
                    WoulibGameEvent.GameStarted(
                        id = it.payload.id,
                        multiplier = it.payload.multiplier,
                        players = it.payload.bets.map { bet ->
                            WoulibBet(
                                betId = bet.id,
                                gameId = it.payload.id,
                                userId = bet.user.userId,
                                userName = bet.user.crashDisplayName,
                                avatarUrl = bet.user.avatarUrl,
                                externalId = bet.externalId,
                                wager = bet.amount,
                                multiplier = bet.multiplier,
                                prize = bet.prize,
                                currency = balancesDataSource.makeCurrency(bet.currency),
                                status = bet.status
                            )
                        }
                    )
                } ?: WoulibGameEvent.AwaitingForEvent
            }

            WoulibGameEventType.GameScheduled.type -> {
                return adapterGameScheduled.fromJson(data)?.let {
                    // Both the absolute start and the milliseconds to start are copied. Each bet
                    // gets a null gameId here, because this mapping has no game id for it.
                    WoulibGameEvent.GameScheduled(
                        startAt = it.payload.start,
                        startIn = it.payload.millisecondsToStart,
                        players = it.payload.bets.map { bet ->
                            WoulibBet(
                                betId = bet.id,
                                gameId = null,
                                userId = bet.user.userId,
                                userName = bet.user.crashDisplayName,
                                avatarUrl = bet.user.avatarUrl,
                                externalId = bet.externalId,
                                wager = bet.amount,
                                multiplier = bet.multiplier,
                                prize = bet.prize,
                                currency = balancesDataSource.makeCurrency(bet.currency),
                                status = bet.status
                            )
                        }
                    )
                } ?: WoulibGameEvent.AwaitingForEvent
            }

            // Only the id and the multiplier of the payload are copied into the event.
            WoulibGameEventType.GameEnded.type -> {
                return adapterGameEnded.fromJson(data)?.let {
                    WoulibGameEvent.GameEnded(
                        id = it.payload.id,
                        multiplier = it.payload.multiplier
                    )
                } ?: WoulibGameEvent.AwaitingForEvent
            }

            WoulibGameEventType.MultiplierChanged.type -> {
                return adapterMultiplierChanged.fromJson(data)?.let {
                    // The id comes from the payload's gameId field, while the other game events
                    // read payload.id.
                    WoulibGameEvent.MultiplierChanged(
                        id = it.payload.gameId,
                        multiplier = it.payload.multiplier
                    )
                } ?: WoulibGameEvent.AwaitingForEvent
            }

            else -> WoulibGameEvent.AwaitingForEvent
        }
    }

    /**
     * As a member extension, this can only be called where a WoulibGameMapper is the receiver in
     * scope, for example inside with(mapper).
     */
    fun WoulibPlaceABetRequest.map(): String {
        return adapterPlaceABet.toJson(this)
    }

    /**
     * Serializes with adapterCashOut in the same way the bet request is serialized above.
     */
    fun WoulibCashOutRequest.map(): String {
        return adapterCashOut.toJson(this)
    }
}
