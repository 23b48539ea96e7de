/*
 * Maps a possibly missing bet offer, together with the latest tile-played event, to the visual
 * state a dominoes button should show.
 */
package com.belbetec.game.dominos.ui.components.button

import com.belbetec.game.dominos.model.DominoesBetButtonOffer
import com.belbetec.game.dominos.model.TilePlayedGameEvent

internal fun DominoesBetButtonOffer?.asDominosButtonState(
    tilePlayedEvent: TilePlayedGameEvent?,
) = when {
    this == null -> DominosButtonState.Unavailable
    // Once an event exists, its win and lose sets decide the result and the offer's status is
    // ignored; a key found in neither set shows Unavailable.
    tilePlayedEvent != null -> when (key) {
        in tilePlayedEvent.userWinBets -> DominosButtonState.Win
        in tilePlayedEvent.userLoseBets -> DominosButtonState.Lose
        else -> DominosButtonState.Unavailable
    }

    else -> when (status) {
        DominoesBetButtonOffer.Status.Available -> DominosButtonState.Normal
        DominoesBetButtonOffer.Status.Accepting -> DominosButtonState.Progress
        DominoesBetButtonOffer.Status.Accepted -> DominosButtonState.Accepted
        DominoesBetButtonOffer.Status.Rejected -> DominosButtonState.Normal
    }
}
