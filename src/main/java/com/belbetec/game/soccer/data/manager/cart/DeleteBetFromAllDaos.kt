/*
 * Deletes a booster bet id from the checkout-info, number and bet DAOs, one suspending call after
 * another.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.util.createListOf

internal suspend fun SoccerBetsCartManagerImpl.deleteBetFromAllDaos(betId: Long) {
  boosterCheckoutInfoBetsDAO.deleteBetsWithBetId(betId)
  boosterNumberBetsDAO.deleteBetsWithBetIds(betId.createListOf())
  boosterBetsDAO.deleteBetWithBetId(betId)
}
