/*
 * Models a dominoes round as a closed set of immutable events: scheduling, start, each closed
 * step, end, and bet acceptance or rejection. Because the base class is sealed, a when over an
 * event can be exhaustive, and a new subtype must then be handled in every such when.
 */
package com.belbetec.game.dominos.model

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.dominos.DominoesUser
import com.belbetec.common.api.model.dominos.TileValue
import java.math.BigDecimal
import java.util.Date

sealed class DominoesGameEvent {

    /**
     * A singleton that carries no data and is compared by identity.
     */
    data object AwaitingForEvent : DominoesGameEvent()

    data class BetRejected(
        val reason: String,
        val externalId: String?
    ) : DominoesGameEvent()

    data class GameScheduled(
        val id: String,
        val created: Date,
        val startTime: Date
    ) : DominoesGameEvent()

    data class GameStarted(
        val id: String,
        val players: List<Bet>,
        val closeTime: Date,
        val steps: List<Step>,
        val betOffers: DominoBetOfferState
    ) : DominoesGameEvent() {

        data class Bet(
            val betId: String,
            val betOfferId: String,
            val user: DominoesUser,
            val created: Date,
            val currency: String,
            val amount: BigDecimal
        )

        /**
         * Unlike StepClosed, tile is nullable here, so a listed step may carry no tile.
         */
        data class Step(
            val id: Int,
            val tile: TileValue?,
            val linkedTo: TileValue?,
            val closeTime: Date
        )
    }

    /**
     * nextBetOffers, betOffers and bets default to a fresh state and empty lists, so a step can
     * close with only its first four values.
     */
    data class StepClosed(
        val id: Int,
        val tile: TileValue,
        val linkedTo: TileValue?,
        val closeTime: Date,
        val nextBetOffers: DominoBetOfferState = DominoBetOfferState(),
        val betOffers: List<BetOffer> = emptyList(),
        val bets: List<Bet> = emptyList()
    ) : DominoesGameEvent() {

        /**
         * This is a separate type from GameStarted.Bet despite the shared name, so references must
         * be qualified.
         */
        data class Bet(
            val betId: String,
            val multiplier: BigDecimal?,
            val prize: BigDecimal?
        )

        data class BetOffer(
            val id: String,
            val win: Boolean
        )
    }

    data class GameEnded(
        val id: String,
        val tilesLeft: List<TileValue>
    ) : DominoesGameEvent()

    data class BetAccepted(
        val betId: String,
        val betOfferId: String,
        val user: DominoesUser,
        val amount: BigDecimal,
        val currency: CurrencyViewCurrency
    ) : DominoesGameEvent()
}
