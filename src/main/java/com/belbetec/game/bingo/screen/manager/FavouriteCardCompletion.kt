package com.belbetec.game.bingo.screen.manager

internal class FavouriteCardCompletion {
    suspend fun run() {
        // Nothing to do once the request completes.
    }
}
