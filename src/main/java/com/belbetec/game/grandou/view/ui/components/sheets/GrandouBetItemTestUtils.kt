/*
 * Builds fixed Grandou bets for previews: a top bet with a single turn, and a player's bet over
 * two otherwise identical turns. Every turn has 6 as its winning number, a wager of 20 and a prize
 * of 60. That comes from a 10 bet on 6 at odds of 6 (paying 60) and a 10 bet on 2 with no odd or
 * prize.
 */
package com.belbetec.game.grandou.view.ui.components.sheets

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.game.grandou.model.GrandouBetItem
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.model.GrandouNumberBet
import com.belbetec.game.grandou.model.GrandouTurnDetails
import java.math.BigDecimal
import java.util.Date
import kotlinx.collections.immutable.persistentListOf

/**
 * Sample bets for the bet details sheet's previews: one turn with a winning bet on 6 and a lost
 * bet on 2.
 */
internal object GrandouBetItemTestUtils {

    /**
     * Only turnNumber and numberOfTurns differ between calls; all amounts and bets are the same
     * for every turn.
     */
    private fun turn(turnNumber: Int, numberOfTurns: Int) = GrandouTurnDetails(
        numberOfTurns = numberOfTurns,
        turnNumber = turnNumber,
        winningNumber = GrandouNumber.N6,
        wager = BigDecimal(20),
        prize = BigDecimal(60),
        bets = persistentListOf(
            GrandouNumberBet(GrandouNumber.N6, BigDecimal(10), BigDecimal(6), BigDecimal(60)),
            GrandouNumberBet(GrandouNumber.N2, BigDecimal(10), null, null),
        ),
    )

    /**
     * The multiplier 3 equals the prize over the wager, 60 / 20.
     */
    fun createTopBet() = GrandouBetItem.TopBet(
        userName = "Player",
        avatarUrl = null,
        eventTime = Date(),
        details = turn(1, 1),
        wager = BigDecimal(20),
        multiplier = BigDecimal(3),
        prize = BigDecimal(60),
        currency = CurrencyViewCurrency.Points,
    )

    /**
     * The totals are the sums of the two turns: 2 x 20 = 40 wagered and 2 x 60 = 120 won.
     */
    fun createMyBet() = GrandouBetItem.MyBet(
        eventTime = Date(),
        wager = BigDecimal(40),
        prize = BigDecimal(120),
        numberOfTurns = 2,
        currency = CurrencyViewCurrency.Points,
        turnsDetails = persistentListOf(turn(1, 2), turn(2, 2)),
    )
}
