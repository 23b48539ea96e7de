/*
 * Handles a favourite-card response by calling favouriteCard with the stored id and true, ignoring
 * the response contents.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.playerapp.base.api.model.bingo.BingoFavouriteCardResponse

internal class FavouriteCardResponseHandler(
    private val manager: BingoGameSessionManagerImpl,
    private val id: String,
) {
    suspend fun handle(response: BingoFavouriteCardResponse) {
        manager.favouriteCard(id, true)
    }
}
