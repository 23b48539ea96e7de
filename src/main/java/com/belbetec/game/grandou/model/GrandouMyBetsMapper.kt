/*
 * Converts one checkout response into a single MyBet summary, with one turn detail per table and
 * one number bet per bet in that table. Symbol text is resolved through GrandouNumber.fromValue,
 * and the currency comes from the injected balances data source.
 */
package com.belbetec.game.grandou.model

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.isZero
import com.belbetec.playerapp.base.api.ResponseMapper
import com.belbetec.playerapp.base.api.model.grandou.GrandouCheckoutResponse
import kotlinx.collections.immutable.toPersistentList
import java.math.BigDecimal

class GrandouMyBetsMapper(
    private val balancesDataSource: BalancesDataSource
) : ResponseMapper<GrandouCheckoutResponse, GrandouBetItem.MyBet> {

    /**
     * Tables whose winningSymbol is unknown are dropped, but turnNumber keeps the original index
     * plus one and numberOfTurns counts every table. With three tables and an unknown second one,
     * the details are turns 1 and 3 of 3.
     */
    override fun map(responseModel: GrandouCheckoutResponse): GrandouBetItem.MyBet =
        with(responseModel) {
            // A turn's wager sums every bet, including bets whose unknown symbol keeps them out of
            // bets. Missing bet prizes count as zero, and the total becomes null when isZero
            // holds. Multiplier is prize divided by amount, so a prize of 12 on 2 gives 6, and it
            // stays null when the prize is null.
            GrandouBetItem.MyBet(
                eventTime = created,
                wager = amount,
                prize = prize,
                numberOfTurns = tables.size,
                currency = balancesDataSource.makeCurrency(currency),
                turnsDetails = tables.mapIndexedNotNull { index, table ->
                    GrandouNumber.fromValue(table.winningSymbol)?.let { winningNumber ->
                        GrandouTurnDetails(
                            numberOfTurns = tables.size,
                            turnNumber = index + 1,
                            winningNumber = winningNumber,
                            wager = table.bets.sumOf { it.amount },
                            // A turn without any winnings has no prize
                            prize = table.bets.sumOf { it.prize ?: BigDecimal.ZERO }
                                .takeUnless(BigDecimal::isZero),
                            bets = table.bets.mapNotNull { bet ->
                                GrandouNumber.fromValue(bet.symbol)
                                    ?.let { number ->
                                        GrandouNumberBet(
                                            betNumber = number,
                                            wager = bet.amount,
                                            multiplier = bet.prize?.divide(bet.amount),
                                            prize = bet.prize
                                        )
                                    }
                            }.toPersistentList()
                        )
                    }
                }.toPersistentList()
            )
        }
}
