/*
 * Models the events of a hi-lo card round as a closed set of immutable variants, so a `when` over
 * HiLoGameEvent can cover every case without an else branch; payloads mix shared API model types
 * with UI types such as PlayingCard and CurrencyViewCurrency.
 */
package com.belbetec.game.hilo.model

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.HiLoBetStatus
import com.belbetec.common.api.model.hilo.HiLoGameEndedEvent
import com.belbetec.common.api.model.hilo.HiLoUser
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.playerapp.base.api.model.hilo.HiLoBet
import java.math.BigDecimal
import java.util.Date

sealed class HiLoGameEvent {

    /**
     * Carries the previous round's card together with the current bets and the betting close time.
     */
    data class GameStarted(
        val id: String,
        val players: List<HiLoBet>,
        val prevGameResult: PlayingCard,
        val closeTime: Date,
        val betOffers: HiLoBetOffersState
    ) : HiLoGameEvent()

    /**
     * odd, prize, externalId and type are nullable, so handlers must cope with any of them being
     * absent.
     */
    data class BetAccepted(
        val id: String,
        val user: HiLoUser,
        val amount: BigDecimal,
        val odd: BigDecimal?,
        val prize: BigDecimal?,
        val status: HiLoBetStatus,
        val created: Date,
        val currency: CurrencyViewCurrency,
        val externalId: String?,
        val type: HiLoBetKey?
    ) : HiLoGameEvent()

    data class BetRejected(
        val reason: String,
        val externalId: String?
    ) : HiLoGameEvent()

    /**
     * Singleton with no payload; being a data object gives it a readable toString.
     */
    data object AwaitingForEvent : HiLoGameEvent()

    data class GameEnded(
        val id: String,
        val card: PlayingCard,
        val created: Date,
        val winBets: List<HiLoGameEndedEvent.Bet>
    ) : HiLoGameEvent()
}
