/*
 * Models the events a bingo game screen reacts to as one closed set of immutable value types, so a
 * `when` over BingoGameEvent can cover every case without an else branch. Most cases carry a game
 * id plus bet or number lists; BetRejected and AwaitingForEvent carry none.
 */
package com.belbetec.game.bingo.screen.model

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.bingo.BingoBet
import com.belbetec.common.api.model.bingo.BingoBetAcceptedEvent
import com.belbetec.common.api.model.bingo.BingoNumber
import java.math.BigDecimal
import java.util.Date

sealed class BingoGameEvent {

    data class GameScheduled(
        val id: String,
        val closeTime: Date,
        val drawTime: Date,
        val myBets: List<BingoBet>
    ) : BingoGameEvent()

    data class DrawStarted(
        val id: String,
        val usersCount: Int,
        val myBets: List<BingoBet>,
        val winningBets: List<BingoBet>,
        val winningNumbers: List<BingoNumber>,
        val closeTime: Date
    ) : BingoGameEvent()

    data class BetsUpdated(
        val gameId: String,
        val winningBets: List<BingoBet>
    ) : BingoGameEvent()

    data class GameResultUpdated(
        val id: String,
        val winningNumbers: List<BingoNumber>
    ) : BingoGameEvent()

    data class GameEnded(
        val id: String,
        val myBets: List<BingoBet>,
        val winningNumbers: List<BingoNumber>
    ) : BingoGameEvent()

    /**
     * externalId is nullable, so handlers must cope with a rejection that carries no external id.
     */
    data class BetRejected(
        val reason: String,
        val externalId: String?
    ) : BingoGameEvent()

    data class BetAccepted(
        val user: BingoBetAcceptedEvent.User,
        val amount: BigDecimal,
        val created: Date,
        val currency: CurrencyViewCurrency,
        val gameId: String,
        val bets: List<Bet>
    ) : BingoGameEvent() {

        /**
         * Referenced as BetAccepted.Bet, which keeps it distinct from BingoBet.
         */
        data class Bet(
            val id: String,
            val cardId: String,
            val winningCombinations: List<WinningCombination>
        )
    }

    /**
     * As a data object it has one instance, no payload and a readable toString.
     */
    data object AwaitingForEvent : BingoGameEvent()
}
