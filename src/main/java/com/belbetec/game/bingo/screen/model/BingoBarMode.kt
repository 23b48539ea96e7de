/*
 * Two modes for the bingo bar: normal play and lobby.
 */
package com.belbetec.game.bingo.screen.model

enum class BingoBarMode {
    Normal, Lobby
}
