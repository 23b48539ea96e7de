/*
 * Exposes two JavaScript-callable methods that forward game initialization and state-change
 * notices to the callbacks given at construction.
 */
package com.belbetec.game.dominos.model

import android.webkit.JavascriptInterface

class WebAppInterface(
	private val onGameInitialized: () -> Unit,
	private val onGameUpdated: (GameState) -> Unit = {}
) {
	enum class GameState {
		GAME_STARTED, GAME_ENDED, GAME_PAUSED, TILE_PLAYED, TILE_PASSED, INITIAL
	}

	@JavascriptInterface
	fun initGame() {
		onGameInitialized()
	}

	@JavascriptInterface
	fun gameStateUpdated(gameState: String) {
		// valueOf throws IllegalArgumentException unless the string exactly matches a GameState
		// name, so "tile_played" fails.
		onGameUpdated(GameState.valueOf(gameState))
	}
}
