/*
 * Publishes the server's favourite cards as BingoCard models, each marked favourite and selected
 * when its id is in the current selection.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.game.bingo.screen.model.BingoCard
import com.belbetec.playerapp.base.api.model.bingo.BingoCardResponse

internal fun BingoGameSessionManagerImpl.updateFavouriteCards(response: BingoCardResponse) {
    _favouriteCards.tryEmit(
        response.data.map {
            BingoCard(
                id = it.id,
                cells = it.numbers.flatten().map { BingoCell(it) },
                favourite = true,
                selected = _selectedCardIds.value.contains(it.id),
                emoji = getEmoji()
            )
        }
    )
}
