/*
 * Returns the card list that matches the selected table type, passing the chosen list through as
 * given with no filtering.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.game.bingo.screen.model.BingoCard
import com.belbetec.game.bingo.screen.model.BingoCardTableType

internal class CardListSelector {

	fun select(
		type: BingoCardTableType,
		allCards: List<BingoCard>,
		favouriteCards: List<BingoCard>,
		lastGameCards: List<BingoCard>,
	): List<BingoCard> = when (type) {
		BingoCardTableType.AllCards -> allCards
		BingoCardTableType.FavouriteCards -> favouriteCards
		BingoCardTableType.LastGameCards -> lastGameCards
	}
}
