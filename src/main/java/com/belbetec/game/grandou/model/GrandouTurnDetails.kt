/*
 * One turn: its position among numberOfTurns, winning number, summed wager, optional prize and
 * number bets.
 */
package com.belbetec.game.grandou.model

import kotlinx.collections.immutable.ImmutableList
import java.math.BigDecimal

data class GrandouTurnDetails(
    val numberOfTurns: Int,
    val turnNumber: Int,
    val winningNumber: GrandouNumber,
    val wager: BigDecimal,
    val prize: BigDecimal?,
    val bets: ImmutableList<GrandouNumberBet>
)
