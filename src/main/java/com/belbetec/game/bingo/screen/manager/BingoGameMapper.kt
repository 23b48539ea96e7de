/*
 * Turns raw JSON text from the bingo game channel into BingoGameEvent values, and turns outgoing
 * bet requests back into JSON. Each incoming message is read twice: first with the base adapter
 * just to get its type string, then with the adapter for that type. Messages whose type is not
 * listed, or whose body parses to null, become AwaitingForEvent instead of null.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.model.bingo.BingoBaseEvent
import com.belbetec.common.api.model.bingo.BingoBetAcceptedEvent
import com.belbetec.common.api.model.bingo.BingoBetRejectedEvent
import com.belbetec.common.api.model.bingo.BingoBetsUpdatedEvent
import com.belbetec.common.api.model.bingo.BingoDrawStartedEvent
import com.belbetec.common.api.model.bingo.BingoGameEndedEvent
import com.belbetec.common.api.model.bingo.BingoGameResultUpdated
import com.belbetec.common.api.model.bingo.BingoGameScheduledEvent
import com.belbetec.common.api.model.bingo.BingoPlaceABetRequest
import com.belbetec.common.api.model.bingo.BingoUtils
import com.belbetec.game.bingo.screen.model.BingoGameEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Holds one Moshi adapter per message shape. Each adapter is built once, when the mapper is
 * constructed, and reused on every call. map also turns currency codes into currencies through
 * balancesDataSource.
 */
class BingoGameMapper(
    moshi: Moshi,
    private val balancesDataSource: BalancesDataSource,
    private val sessionManager: SessionManager
) {

    /**
     * Wire values of the JSON type field; map compares each one with the base event's type. For
     * example, a message with type "game-ended" goes to the GameEnded branch, and a value not
     * listed here falls through to AwaitingForEvent.
     */
    enum class BingoGameEventType(val type: String) {
        DrawStarted("draw-started"),
        GameScheduled("game-scheduled"),
        GameResultUpdated("game-result-updated"),
        GameEnded("game-ended"),
        BetAccepted("bets-accepted"),
        BetRejected("bets-rejected"),
        BetsUpdated("bets-updated")
    }

    /**
     * Reads only the shared envelope, which is enough to pick the branch before the full parse.
     */
    private val adapterGameBase: JsonAdapter<BingoBaseEvent> =
        moshi.adapter(BingoBaseEvent::class.java)
    private val adapterDrawStarted: JsonAdapter<BingoDrawStartedEvent> =
        moshi.adapter(BingoDrawStartedEvent::class.java)
    private val adapterGameScheduled: JsonAdapter<BingoGameScheduledEvent> =
        moshi.adapter(BingoGameScheduledEvent::class.java)
    private val adapterGameEnded: JsonAdapter<BingoGameEndedEvent> =
        moshi.adapter(BingoGameEndedEvent::class.java)
    private val adapterGameResultUpdated: JsonAdapter<BingoGameResultUpdated> =
        moshi.adapter(BingoGameResultUpdated::class.java)
    private val adapterBetAccepted: JsonAdapter<BingoBetAcceptedEvent> =
        moshi.adapter(BingoBetAcceptedEvent::class.java)
    private val adapterBetRejected: JsonAdapter<BingoBetRejectedEvent> =
        moshi.adapter(BingoBetRejectedEvent::class.java)
    private val adapterBetsUpdated: JsonAdapter<BingoBetsUpdatedEvent> =
        moshi.adapter(BingoBetsUpdatedEvent::class.java)
    private val adapterPlaceABet: JsonAdapter<BingoPlaceABetRequest> =
        moshi.adapter(BingoPlaceABetRequest::class.java)

    /**
     * Parses one message. Moshi's fromJson yields null for a JSON null body, which gives a null
     * type and so AwaitingForEvent. Malformed text makes Moshi throw instead of returning a value.
     */
    fun map(data: String): BingoGameEvent {

        val typeEvent = adapterGameBase.fromJson(data)?.type

        return when {

            // User, amount, created and currency are all taken from the first accepted bet, so
            // myBets must hold at least one entry, since first() throws on an empty list. Every
            // bet in the list becomes its own Bet, with its card id and converted patterns.
            typeEvent == BingoGameEventType.BetAccepted.type -> {

                // The elvis return leaves map at once with AwaitingForEvent; each of the other
                // branches repeats this guard.
                val event = adapterBetAccepted.fromJson(data)
                    ?: return BingoGameEvent.AwaitingForEvent

                BingoGameEvent.BetAccepted(
                    user = event.payload.myBets.first().user,
                    amount = event.payload.myBets.first().amount,
                    created = event.payload.myBets.first().created,
                    currency = balancesDataSource.makeCurrency(event.payload.myBets.first().currency),
                    gameId = event.payload.gameId,
                    bets = event.payload.myBets.map { betEvent ->
                        BingoGameEvent.BetAccepted.Bet(
                            id = betEvent.id,
                            cardId = betEvent.cardId,
                            winningCombinations = betEvent.winningPatterns.map { it.toWinningCombination() }
                        )
                    }
                )

            }

            typeEvent == BingoGameEventType.BetRejected.type -> {

                val event = adapterBetRejected.fromJson(data)
                    ?: return BingoGameEvent.AwaitingForEvent

                BingoGameEvent.BetRejected(
                    reason = event.payload.reason,
                    externalId = event.payload.externalId
                )

            }

            // A missing winningNumbers list is replaced by an empty one before
            // BingoUtils.createBingoNumber. The result-updated and ended branches do the same.
            typeEvent == BingoGameEventType.DrawStarted.type -> {

                val event = adapterDrawStarted.fromJson(data)
                    ?: return BingoGameEvent.AwaitingForEvent

                BingoGameEvent.DrawStarted(
                    id = event.payload.gameId,
                    usersCount = event.payload.usersCount,
                    myBets = event.payload.myBets,
                    winningBets = event.payload.winningBets,
                    winningNumbers = BingoUtils.createBingoNumber(event.payload.winningNumbers ?: emptyList()),
                    closeTime = event.payload.closeTime
                )

            }

            // Unlike the other game branches, this one carries no winning numbers, only closeTime
            // and drawTime.
            typeEvent == BingoGameEventType.GameScheduled.type -> {

                val event = adapterGameScheduled.fromJson(data)
                    ?: return BingoGameEvent.AwaitingForEvent

                BingoGameEvent.GameScheduled(
                    id = event.payload.gameId,
                    myBets = event.payload.myBets,
                    closeTime = event.payload.closeTime,
                    drawTime = event.payload.drawTime
                )

            }

            typeEvent == BingoGameEventType.GameResultUpdated.type -> {

                val event = adapterGameResultUpdated.fromJson(data)
                    ?: return BingoGameEvent.AwaitingForEvent

                BingoGameEvent.GameResultUpdated(
                    id = event.payload.gameId,
                    winningNumbers = BingoUtils.createBingoNumber(event.payload.winningNumbers ?: emptyList())
                )
            }

            typeEvent == BingoGameEventType.GameEnded.type -> {

                val event = adapterGameEnded.fromJson(data)
                    ?: return BingoGameEvent.AwaitingForEvent

                BingoGameEvent.GameEnded(
                    id = event.payload.gameId,
                    myBets = event.payload.myBets,
                    winningNumbers = BingoUtils.createBingoNumber(event.payload.winningNumbers ?: emptyList())
                )

            }

            typeEvent == BingoGameEventType.BetsUpdated.type -> {

                val event = adapterBetsUpdated.fromJson(data)
                    ?: return BingoGameEvent.AwaitingForEvent

                BingoGameEvent.BetsUpdated(
                    gameId = event.payload.gameId,
                    winningBets = event.payload.winningBets
                )

            }

            else -> BingoGameEvent.AwaitingForEvent
        }

    }

    /**
     * Declared as a member extension, so it can be called only where a BingoGameMapper is in scope
     * as receiver, for example inside with(mapper) { request.map() }. It serializes the request
     * with the adapter built at construction.
     */
    fun BingoPlaceABetRequest.map(): String =
        adapterPlaceABet.toJson(this)

}
