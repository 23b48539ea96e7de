/*
 * Turns a past-game card response into BingoCard models and publishes the list on the last-game
 * cards flow.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.game.bingo.screen.model.BingoCard
import com.belbetec.playerapp.base.api.model.bingo.BingoCardResponse

internal fun BingoGameSessionManagerImpl.applyPastGameTables(response: BingoCardResponse) {
    // Each card's nested number lists are flattened in order into cells, and selection reflects
    // the selected ids at this moment.
    _lastGameCards.tryEmit(response.data.map { card ->
        BingoCard(
            id = card.id,
            cells = card.numbers.flatten().map { BingoCell(it) },
            favourite = card.favorite,
            selected = card.id in _selectedCardIds.value,
            emoji = getEmoji(),
        )
    })
}
