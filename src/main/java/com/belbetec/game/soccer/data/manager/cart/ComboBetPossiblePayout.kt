/*
 * Payout is wager times total odds, so 10 at 2.5 gives 25.0.
 */
package com.belbetec.game.soccer.data.manager.cart

import java.math.BigDecimal

internal fun SoccerBetsCartManagerImpl.comboBetPossiblePayout(
  wager: BigDecimal,
  totalOdds: BigDecimal
): BigDecimal = wager * totalOdds
