/*
 * Acts as a flow collector for sport event updates and refreshes the cart entries that belong to
 * each event. Solo and booster bets are saved again with the matching new odd, that odd's value as
 * the multiplier, the event start as the match date and the version raised by one. Combo items
 * that match an odd id are deleted and added again with a new multiplier and active flag.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.base.util.orFalse
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.playerapp.base.db.entity.toEntity
import com.belbetec.playerapp.base.db.entity.booster.toEntity

import kotlinx.coroutines.flow.FlowCollector

internal class SoccerOddsCollector(private val manager: SoccerBetsCartManagerImpl) : FlowCollector<SportEvent> {

    //here, we refresh the odds of the cart bets that belong to this fixture
    override suspend fun emit(sportEvent: SportEvent) {
        // The three lists are read once before any save, so each loop runs over a snapshot.
        val soloBets = manager.soloBets.value
        val comboBets = manager.comboBetItems.value
        val boosterBets = manager.soccerBoosterCartManager.boosterBetsFromDao.value

        val newOdds = sportEvent.odds

        //do logic if there are cart items with matching eventId
        soloBets.forEach { bet ->
            val oddIndex = newOdds.indexOf(bet.odd)
            // Only a matching odd in this fixture is used, and solo bets that already have
            // checkout info keep their old odds.
            if (bet.fixtureId == sportEvent.id && oddIndex >= 0 && bet.checkoutInfo == null) {
                manager.soloBetsDAO.saveBet(
                    bet.copy(
                        odd = newOdds[oddIndex],
                        multiplier = newOdds[oddIndex].valueOfOdd,
                        matchDate = sportEvent.start,
                        version = bet.version + 1
                    ).toEntity()
                )
            }
        }

        boosterBets.forEach { bet ->
            val oddIndex = newOdds.indexOf(bet.odd)
            // Unlike solo bets, booster bets are refreshed even if they have checkout info.
            if (bet.fixtureId == sportEvent.id && oddIndex >= 0) {
                manager.boosterBetsDAO.saveBet(
                    bet.copy(
                        odd = newOdds[oddIndex],
                        multiplier = newOdds[oddIndex].valueOfOdd,
                        matchDate = sportEvent.start,
                        version = bet.version + 1
                    ).toEntity()
                )
            }
        }

        // Combo items are matched only by odd id; the fixture is not compared.
        comboBets.forEach { comboBet ->
            val newOdd = newOdds.firstOrNull { it.id == comboBet.betId }
            if (newOdd != null) {
                val comboBetId = comboBet.betId
                // The item is replaced by a delete followed by an add, not updated in place.
                manager.comboBetItemsDAO.deleteComboBetItem(comboBetId)

                // A missing active flag on the new odd is stored as false.
                manager.comboBetItemsDAO.addComboBetItem(
                    comboBet.copy(
                        multiplier = newOdd.valueOfOdd,
                        active = newOdd.active.orFalse()
                    ).toEntity()
                )
            }
        }
    }
}
