/*
 * Sends an add or remove favourite request for a card and mirrors the change locally through
 * favouriteCard only on success.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.parseResultSuspended

internal suspend fun BingoGameSessionManagerImpl.favouriteCardSuspended(
    checked: Boolean,
    id: String,
) {
    if (checked)
        // Completion and error callbacks do nothing, so a failed call leaves local state as it
        // was.
        api.addCardAsFavourite(id).parseResultSuspended(
            onSuccess = { favouriteCard(id, true) },
            onComplete = { },
            onError = { },
        )
    else {
        api.removeCardAsFavourite(id).parseResultSuspended(
            onSuccess = { favouriteCard(id, false) },
            onComplete = { },
            onError = { },
        )
    }
}
