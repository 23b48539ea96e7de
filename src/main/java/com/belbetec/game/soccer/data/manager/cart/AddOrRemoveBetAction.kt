/*
 * Toggles one selection in the cart. If it already exists as a solo, combo or booster entry, every
 * existing entry is removed; otherwise the new solo bet is added as solo, booster and combo
 * entries. In both branches the manager is then asked to send its first-bet notification if
 * needed.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet

@Suppress("SpellCheckingInspection")
internal class AddOrRemoveBetAction(
    private val currentSoloBet: SoccerBet?,
    private val currentComboBet: SoccerComboBetItem?,
    private val currentBoosterBet: SoccerBoosterBet?,
    private val manager: SoccerBetsCartManagerImpl,
    private val newSoloBet: SoccerBet
) {
    suspend operator fun invoke() {
        // A single existing entry of any kind is enough to take the remove branch.
        if (currentSoloBet != null || currentComboBet != null || currentBoosterBet != null) {
            currentSoloBet?.id?.let { manager.removeSoloBet(betId = it) }
            currentBoosterBet?.odd?.id?.let { manager.removeBoosterBet(it) }
            currentComboBet?.let { manager.removeComboBet(it.betId) }
            manager.notifyFirstBetAddedIfNeeded()
        } else {
            with(manager) {
                addSoloBet(odd = newSoloBet)
                addBoosterBet(newSoloBet.toBoosterBet())
                // Passes the current combo list snapshot together with the new bet.
                addComboBet(comboBetItems.value, newSoloBet)
                notifyFirstBetAddedIfNeeded()
            }
        }
    }
}
