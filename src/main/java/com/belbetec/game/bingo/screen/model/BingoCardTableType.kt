/*
 * Names the three card tables that can be shown: all cards, favourites and the last game's cards.
 */
package com.belbetec.game.bingo.screen.model

enum class BingoCardTableType {
    AllCards,
    FavouriteCards,
    LastGameCards
}
