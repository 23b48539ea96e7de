/*
 * Publishes a tile-played event for the game screen and requests the winning music only when the
 * event carries user win bets. It then suspends for 1.5 seconds and clears the event back to null.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.runtime.MutableState
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.TilePlayedGameEvent
import kotlinx.coroutines.delay

suspend fun winningMusicEffect(
    event: TilePlayedGameEvent,
    onActionTriggered: (DominoesAction) -> Unit,
    tilePlayedGameEvent: MutableState<TilePlayedGameEvent?>,
) {
    tilePlayedGameEvent.value = event

    if (event.userWinBets.isNotEmpty()) {
        onActionTriggered(DominoesAction.PlayWinningMusic)
    }

    // Keep the played tile event visible for a moment, then clear it
    delay(1500L)

    tilePlayedGameEvent.value = null
}
