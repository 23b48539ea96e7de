/*
 * Holds one bet's wager, its optional auto cash-out target and its lifecycle states.
 */
package com.belbetec.game.woulib.manager.model

import java.math.BigDecimal

/**
 * Defaults start a bet unaccepted, with no cash-out requested, and unplayed.
 */
data class WoulibCurrentBet(
    val wager: BigDecimal,
    val autoCashOut: BigDecimal?,
    val betState: WoulibPlacedBetState = WoulibPlacedBetState.NotAcceptedYet,
    val cashOutState: WoulibCashOutState = WoulibCashOutState.NotRequestedYet,
    val played: Boolean = false,
)
