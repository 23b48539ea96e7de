/*
 * Fewer than two combo items yields a zero wager; otherwise the given wager is returned unchanged.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import java.math.BigDecimal

internal fun SoccerBetsCartManagerImpl.comboBetWager(
  comboBetWager: BigDecimal,
  items: List<SoccerComboBetItem>,
): BigDecimal = items.size.let { if (it < 2) BigDecimal.ZERO else comboBetWager }
