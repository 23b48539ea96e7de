/*
 * Deletes one booster number bet from the cart manager's storage, using the id of the bet's
 * number.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem

internal class DeleteBoosterNumberBetAction(
    private val bet: SoccerBoosterCartItem.Number,
    private val manager: SoccerBetsCartManagerImpl,
) {

    suspend operator fun invoke() {
        // If the number has no id, nothing is deleted.
        bet.number.id?.let { betId ->
            manager.boosterNumberBetsDAO.deleteBet(id = betId)
        }
    }
}
