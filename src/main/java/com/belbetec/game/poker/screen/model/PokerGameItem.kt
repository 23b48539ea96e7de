/*
 * Holds one played hand: its cards, winning combination, and a nullable prize, multiplier and
 * wager.
 */
package com.belbetec.game.poker.screen.model

import java.math.BigDecimal

data class PokerGameItem(
    val cardList: List<PokerPlayingCard>,
    val winningCombination: PokerCombinationEnum,
    val prize: BigDecimal?,
    val multiplier: BigDecimal?,
    val wager: BigDecimal?,
)
