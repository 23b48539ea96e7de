/*
 * Turns the dominoes game server's JSON messages into DominoesGameEvent values, and turns outgoing
 * bet requests into JSON. Each incoming string is parsed twice: once through a base adapter to
 * read its type tag, then through the adapter for that event's shape. The payload fields are then
 * copied into app-side model objects. A missing or unknown type, or a concrete parse that returns
 * null, yields AwaitingForEvent. Bet offer lists keep only the codes that DominoesBetKey
 * recognizes, and the currency string of an accepted bet is resolved through the balances data
 * source.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.dominos.DominoesBaseEvent
import com.belbetec.common.api.model.dominos.DominoesBetAcceptedEvent
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.common.api.model.dominos.DominoesBetOffer
import com.belbetec.common.api.model.dominos.DominoesBetRejectedEvent
import com.belbetec.common.api.model.dominos.DominoesGameEndedEvent
import com.belbetec.common.api.model.dominos.DominoesGameScheduledEvent
import com.belbetec.common.api.model.dominos.DominoesGameStartedEvent
import com.belbetec.common.api.model.dominos.DominoesPlaceABetRequest
import com.belbetec.common.api.model.dominos.DominoesTilePlayed
import com.belbetec.game.dominos.model.DominoBetOfferState
import com.belbetec.game.dominos.model.DominoesBetButtonOffer
import com.belbetec.game.dominos.model.DominoesGameEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.Date

class DominoesGameMapper(
    moshi: Moshi,
    private val balancesDataSource: BalancesDataSource,
    private val sessionManager: SessionManager
) {

    /**
     * Reads only the shared envelope, which is enough to get the type field that chooses one of
     * the specific adapters below.
     */
    private val adapterGameBase = moshi.adapter(DominoesBaseEvent::class.java)
    private val adapterGameScheduled =
        moshi.adapter(DominoesGameScheduledEvent::class.java)
    private val adapterGameStarted: JsonAdapter<DominoesGameStartedEvent> =
        moshi.adapter(DominoesGameStartedEvent::class.java)
    private val adapterGameEnded =
        moshi.adapter(DominoesGameEndedEvent::class.java)
    private val adapterTilePlayed = moshi.adapter(DominoesTilePlayed::class.java)

    private val adapterBetAccepted = moshi.adapter(DominoesBetAcceptedEvent::class.java)
    private val adapterBetRejected = moshi.adapter(DominoesBetRejectedEvent::class.java)

    private val adapterPlaceABet = moshi.adapter(DominoesPlaceABetRequest::class.java)


    /**
     * This is a member extension, so a caller needs a mapper instance in scope (for example inside
     * with(mapper)) to write request.map() and get the JSON text.
     */
    fun DominoesPlaceABetRequest.map(): String {
        return adapterPlaceABet.toJson(this)
    }

    /**
     * The same text must parse both as a DominoesBaseEvent and as the concrete event type chosen
     * from it.
     */
    fun map(data: String): DominoesGameEvent {

        // Resolves the event type from the "type" field; unknown or missing types give null
        fun DominoesBaseEvent?.toGameEventType(): DominoesGameEventType? =
            when (this?.type) {
                DominoesGameEventType.GameScheduled.type -> DominoesGameEventType.GameScheduled
                DominoesGameEventType.GameStarted.type -> DominoesGameEventType.GameStarted
                DominoesGameEventType.GameEnded.type -> DominoesGameEventType.GameEnded
                DominoesGameEventType.StepClosed.type -> DominoesGameEventType.StepClosed
                DominoesGameEventType.BetAccepted.type -> DominoesGameEventType.BetAccepted
                DominoesGameEventType.BetRejected.type -> DominoesGameEventType.BetRejected
                else -> null
            }

        // A null base parse reaches toGameEventType as a null receiver and gives null, so it falls
        // to else. For example, {"type":"ping"} maps to null and then to AwaitingForEvent.
        return when (adapterGameBase.fromJson(data).toGameEventType()) {
            DominoesGameEventType.GameScheduled -> {
                // The elvis return leaves map() at once with AwaitingForEvent when the concrete
                // parse gives null.
                val e = adapterGameScheduled.fromJson(data) ?: return DominoesGameEvent.AwaitingForEvent
                DominoesGameEvent.GameScheduled(
                    e.payload.gameId,
                    e.payload.now,
                    e.payload.startTime
                )
            }
            DominoesGameEventType.GameStarted -> {
                val e = adapterGameStarted.fromJson(data) ?: return DominoesGameEvent.AwaitingForEvent

                // closeTime falls back to the current device time when the step has none. Each
                // previous step takes the message's now value as its closeTime, not a time of its
                // own, and a null prevSteps gives an empty mutable list.
                DominoesGameEvent.GameStarted(
                    id = e.payload.gameId,
                    players = e.payload.step.bets?.map {
                        DominoesGameEvent.GameStarted.Bet(
                            it.betId,
                            it.betOfferId,
                            it.user,
                            Date(),
                            it.currency,
                            it.amount
                        )
                    } ?: emptyList(),
                    closeTime = e.payload.step.closeTime.orElse(Date()),
                    steps = (e.payload.prevSteps?.map { step ->
                        DominoesGameEvent.GameStarted.Step(
                            id = step.number,
                            tile = step.result?.tile,
                            linkedTo = step.result?.linkedTo,
                            closeTime = e.payload.now.orElse(Date())
                        )
                    } ?: emptyList()).toMutableList(),
                    betOffers = DominoBetOfferState(
                        e.payload.step.betOffers.mapNotNull {
                            // fromCode returns null for an unrecognized type code, and mapNotNull
                            // then drops that offer. Each kept offer starts as Available, and its
                            // id is used as both betOfferId and externalId.
                            DominoesBetKey.fromCode(it.type)?.let { key ->
                                DominoesBetButtonOffer(
                                    key = key,
                                    offer = DominoesBetOffer(
                                        betOfferId = it.id,
                                        odd = it.odd,
                                        type = it.type,
                                        matchingTiles = it.matchingTiles,
                                    ),
                                    status = DominoesBetButtonOffer.Status.Available,
                                    externalId = it.id,
                                    odd = it.odd,
                                    matchingTiles = it.matchingTiles,
                                )
                            }
                        }
                    ).orElse(DominoBetOfferState())
                )
            }
            DominoesGameEventType.GameEnded -> {
                val e = adapterGameEnded.fromJson(data) ?: return DominoesGameEvent.AwaitingForEvent
                // The return exits map() directly, with the same result as letting the branch
                // value fall through.
                return DominoesGameEvent.GameEnded(
                    id = e.payload.gameId,
                    tilesLeft = e.payload.tilesLeft
                )
            }
            DominoesGameEventType.StepClosed -> {
                val e = adapterTilePlayed.fromJson(data) ?: return DominoesGameEvent.AwaitingForEvent
                // Step-closed messages are parsed with the DominoesTilePlayed shape. When nextStep
                // is absent, closeTime becomes the current time and nextBetOffers is empty.
                // Settled offers and bets are copied with only their ids and outcome fields.
                return DominoesGameEvent.StepClosed(
                    id = e.payload.number,
                    tile = e.payload.result.tile,
                    linkedTo = e.payload.result.linkedTo,
                    closeTime = e.payload.nextStep?.closeTime.orElse(Date()),
                    nextBetOffers = DominoBetOfferState(
                        e.payload.nextStep?.betOffers?.mapNotNull {
                            // Same filtering as in GameStarted: offer types without a
                            // DominoesBetKey are dropped.
                            DominoesBetKey.fromCode(it.type)?.let { key ->
                                DominoesBetButtonOffer(
                                    key = key,
                                    offer = DominoesBetOffer(
                                        betOfferId = it.id,
                                        odd = it.odd,
                                        type = it.type,
                                        matchingTiles = it.matchingTiles,
                                    ),
                                    status = DominoesBetButtonOffer.Status.Available,
                                    externalId = it.id,
                                    matchingTiles = it.matchingTiles,
                                    odd = it.odd
                                )
                            }
                        } ?: emptyList()
                    ).orElse(DominoBetOfferState()),
                    betOffers = e.payload.betOffers.map { offer ->
                        DominoesGameEvent.StepClosed.BetOffer(
                            id = offer.betOfferId, win = offer.win
                        )
                    },
                    bets = e.payload.bets.map { bet ->
                        DominoesGameEvent.StepClosed.Bet(bet.betId, bet.m, bet.prize)
                    }
                )
            }
            DominoesGameEventType.BetAccepted -> {
                val e = adapterBetAccepted.fromJson(data) ?: return DominoesGameEvent.AwaitingForEvent
                // The currency string is converted through makeCurrency. GameStarted bets, by
                // contrast, keep the raw currency value from the payload.
                DominoesGameEvent.BetAccepted(
                    e.payload.bet.betId,
                    e.payload.bet.betOfferId,
                    e.payload.bet.user,
                    e.payload.bet.amount,
                    balancesDataSource.makeCurrency(currencyStr = e.payload.bet.currency)
                )
            }
            DominoesGameEventType.BetRejected -> {
                val e = adapterBetRejected.fromJson(data) ?: return DominoesGameEvent.AwaitingForEvent
                DominoesGameEvent.BetRejected(
                    e.payload.reason, e.payload.externalId
                )
            }
            else -> DominoesGameEvent.AwaitingForEvent
        }
    }

    /**
     * Each type string must match the server's type field exactly. Adding an event needs a
     * constant here, a branch in toGameEventType and a branch in map's when.
     */
    enum class DominoesGameEventType(val type: String) {
        GameScheduled(type = "game-scheduled"),
        GameStarted(type = "game-started"),
        GameEnded(type = "game-ended"),
        StepClosed(type = "step-closed"),
        BetAccepted(type = "bet-accepted"),
        BetRejected(type = "bet-rejected")
    }
}
