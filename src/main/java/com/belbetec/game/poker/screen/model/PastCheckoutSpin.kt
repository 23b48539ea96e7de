/*
 * Holds the list of PastCheckoutBet entries recorded for one spin.
 */
package com.belbetec.game.poker.screen.model

data class PastCheckoutSpin(
    val bets: List<PastCheckoutBet>
)
