/*
 * Updates the skipped tile list from the game state that the WebView reported. TILE_PASSED and
 * GAME_STARTED replace the list with the discarded tiles, keeping the first tile for each tile
 * value, then reset the state to INITIAL so the copy happens once per report. GAME_PAUSED and
 * GAME_ENDED empty the list without resetting the state. TILE_PLAYED and INITIAL change nothing.
 */
package com.belbetec.game.dominos.ui.screen

import androidx.compose.runtime.MutableState
import com.belbetec.game.dominos.model.Tile
import com.belbetec.game.dominos.model.WebAppInterface

// Internal support helpers for WebView state sync.

internal fun syncSkippedDominoes(
    webViewCallback: MutableState<WebAppInterface.GameState>,
    skippedDominoes: MutableList<Tile>,
    discardedDominoes: List<Tile>,
) {
    when (webViewCallback.value) {
        WebAppInterface.GameState.TILE_PLAYED -> {}

        WebAppInterface.GameState.TILE_PASSED -> {
            // Clear the existing skippedDominoes list to avoid duplicates
            if (skippedDominoes.isNotEmpty()) {
                skippedDominoes.clear()
            }

            skippedDominoes.addAll(discardedDominoes.distinctBy { t -> t.tile })
            webViewCallback.value = WebAppInterface.GameState.INITIAL
        }

        // The state stays as it is here, so each later call clears the list again until the state
        // changes.
        WebAppInterface.GameState.GAME_PAUSED,
        WebAppInterface.GameState.GAME_ENDED,
            -> skippedDominoes.clear()

        WebAppInterface.GameState.GAME_STARTED -> {
            // Clear the existing skippedDominoes list to avoid duplicates
            if (skippedDominoes.isNotEmpty()) {
                skippedDominoes.clear()
            }

            skippedDominoes.addAll(discardedDominoes.distinctBy { t -> t.tile })
            webViewCallback.value = WebAppInterface.GameState.INITIAL
        }

        WebAppInterface.GameState.INITIAL -> {}
    }
}
