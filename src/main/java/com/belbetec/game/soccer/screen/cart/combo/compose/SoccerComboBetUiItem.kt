/*
 * Models rows of the combo bet list as either a bet item or a group row that carries only a
 * BigDecimal multiplier.
 */
package com.belbetec.game.soccer.screen.cart.combo.compose

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import java.math.BigDecimal

sealed class SoccerComboBetUiItem {
    data class Bet(val bet: SoccerComboBetItem) : SoccerComboBetUiItem()
    data class Group(val multiplier: BigDecimal) : SoccerComboBetUiItem()
}
