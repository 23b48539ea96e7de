package com.belbetec.game.soccer.data.manager.cart


import com.belbetec.playerapp.base.db.entity.SoccerBet

/**
 * Deletes the solo bet, then the combo item for that odd (the cart keeps no table of odds of its
 * own).
 */
internal class DeleteBetAction(
    private val betToRemove: SoccerBet,
    private val manager: SoccerBetsCartManagerImpl,
) {

    suspend operator fun invoke() {
        betToRemove.id?.let { betId ->
            manager.soloBetsDAO.deleteBet(id = betId)
        }
        // Runs even when the bet id is null, keyed by the odd id.
        manager.comboBetItemsDAO.deleteComboBetItem(betId = betToRemove.odd.id)
    }
}
