/*
 * Pairs the cart's bets with one combo wager that is kept separate from each bet's own amount.
 */
package com.belbetec.game.soccer.data.manager.cart

import java.math.BigDecimal

data class CartBetInfo(
    val bets: List<CartBet>,
    val comboWager: BigDecimal
)
