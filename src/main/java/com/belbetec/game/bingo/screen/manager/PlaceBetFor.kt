/*
 * Sends a bet on the given card ids and wager as one STOMP message to the bingo bet destination.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.model.bingo.BingoPlaceABetRequest
import com.belbetec.stomp.model.StompSubscription
import java.math.BigDecimal

// ---- BET ----

internal fun BingoGameSessionManagerImpl.placeBetRequest(
    cardIds: List<String>,
    wager: BigDecimal,
) {
    client.sendMessage(
        subscription = StompSubscription("sub-0", "/v1/betting/bingo/messages/bet"),
        message = with(mapper) {
            BingoPlaceABetRequest(
                cardIds = cardIds,
                amount = wager,
            ).map()
        },
    )
}
