/*
 * Models dice roll game events as a sealed set of cases, so a when over DiceRollGameEvent can
 * cover every one: a game starting with its bets and close time, a bet accepted or rejected on a
 * side, a game ending with rolled sides and bets, and a data-free waiting state.
 */
package com.belbetec.game.dice_roll.model

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.game.dice_roll.model.messages.DiceRollGameEndedMessage
import java.math.BigDecimal
import java.util.Date

sealed class DiceRollGameEvent {

    data class GameEnded(
        val id: String,
        val result: List<DiceRollSide>,
        val bets: List<DiceRollGameEndedMessage.Bet>
    ) : DiceRollGameEvent()

    data class GameStarted(
        val id: String,
        val bets: List<DiceRollBet>,
        val closeTime: Date,
        val now: Date
    ) : DiceRollGameEvent()

    data class BetAccepted(
        val id: String,
        val user: DiceRollUser,
        val amount: BigDecimal,
        val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val diceRollSide: DiceRollSide
    ) : DiceRollGameEvent() {
        /**
         * Copies the accepted bet into a DiceRollBet, using the nickname as the shown name and the
         * phone when the nickname is null.
         */
        fun toDiceRollBet(): DiceRollBet = DiceRollBet(
            this.id,
            this.user.userId,
            this.user.nickname ?: this.user.phone,
            this.user.avatarUrl,
            this.amount,
            this.prize,
            this.currency,
            this.diceRollSide
        )
    }

    data class BetRejected(
        val reason: String,
        val diceRollSide: DiceRollSide
    ) : DiceRollGameEvent()

    data object AwaitingForEvent : DiceRollGameEvent()
}
