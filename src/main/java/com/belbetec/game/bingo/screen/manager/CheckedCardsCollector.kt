/*
 * Takes the ids of checked cards and resets the selected flag on every card in the manager's three
 * card lists: all cards, favourites and last-game cards.
 */
package com.belbetec.game.bingo.screen.manager

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CheckedCardsCollector(
    private val manager: BingoGameSessionManagerImpl,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // A card is selected exactly when its id is in the emitted list, so ids ["a"] over cards a
        // and b select a and deselect b, and an empty list clears every selection.
        manager._allCards.update { list ->
            list.map {
                if (value.contains(it.id)) {
                    it.copy(selected = true)
                } else {
                    it.copy(selected = false)
                }
            }
        }
        // Each list is updated separately, so observers may briefly see one list changed before
        // the next.
        manager._favouriteCards.update { list ->
            list.map {
                if (value.contains(it.id)) {
                    it.copy(selected = true)
                } else {
                    it.copy(selected = false)
                }
            }
        }
        manager._lastGameCards.update { list ->
            list.map {
                if (value.contains(it.id)) {
                    it.copy(selected = true)
                } else {
                    it.copy(selected = false)
                }
            }
        }
    }
}
