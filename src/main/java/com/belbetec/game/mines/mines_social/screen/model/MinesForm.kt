/*
 * Holds one form's id, selected wager, and auto-play flag.
 */
package com.belbetec.game.mines.mines_social.screen.model

import java.math.BigDecimal

data class MinesForm(
    val formId: String,
    val wagerSelected: BigDecimal?,
    val autoPlay: Boolean
)
