package com.belbetec.playerapp.base.db.entity

/**
 * Pairs one combo checkout with its bets; the list may be empty.
 */
data class SoccerComboCheckoutWithBets(
    val checkout: SoccerComboCheckoutDetailsEntity,
    val bets: List<SoccerComboCheckoutBetEntity>
)
