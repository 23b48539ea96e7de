package com.belbetec.game.soccer.screen.cart.combo.edit

import java.io.Serializable
import java.math.BigDecimal

/**
 * The combo cart's one wager, handed to the edit dialog (fragment argument, view model parameter).
 */
data class SoccerComboBetWager(val amount: BigDecimal) : Serializable
