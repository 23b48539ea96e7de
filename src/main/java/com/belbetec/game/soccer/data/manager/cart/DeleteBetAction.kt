package com.belbetec.game.soccer.data.manager.cart

import androidx.room.withTransaction

import com.belbetec.playerapp.base.db.entity.SoccerBet

/**
 * Deletes the solo bet, then its odd unless a combo item still uses it, then the combo item for
 * that odd.
 */
internal class DeleteBetAction(
    private val betToRemove: SoccerBet,
    private val manager: SoccerBetsCartManagerImpl,
) {

    suspend operator fun invoke() {
        betToRemove.id?.let { betId ->
            manager.soloBetsDAO.deleteBet(id = betId)
            // The combo-item check and the odd deletion run in one transaction.
            manager.database.withTransaction {
                val betHasComboTicket = manager.comboBetItemsDAO.hasComboBetItemWith(
                    id = betToRemove.odd.id
                )
                if (betHasComboTicket) {
                    return@withTransaction
                }
                manager.oddsDAO.deleteOdd(betId = betToRemove.odd.id)
            }
        }
        // Runs even when the bet id is null, keyed by the odd id.
        manager.comboBetItemsDAO.deleteComboBetItem(betId = betToRemove.odd.id)
    }
}
