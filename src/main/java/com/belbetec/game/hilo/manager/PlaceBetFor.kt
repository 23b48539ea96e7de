/*
 * Sends one Hi-Lo bet placement over STOMP. The request is built from the wager, the offer's id
 * and its externalId, encoded by the manager's mapper, and sent to the fixed bet destination.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.common.api.model.hilo.HiLoPlaceABetRequest
import com.belbetec.game.hilo.model.HiLoBetButtonOffer
import com.belbetec.stomp.model.StompSubscription

import java.math.BigDecimal

class PlaceBetFor(
    private val manager: HiLoGameSessionManagerImpl,
    private val offer: HiLoBetButtonOffer,
    private val wager: BigDecimal,
) {

    /**
     * Each call sends one more request, and nothing here prevents duplicates.
     */
    suspend operator fun invoke() {
        manager.client.sendMessage(
            StompSubscription("sub-0", "/v1/betting/hilo/messages/bet"),
            with(manager.mapper) { HiLoPlaceABetRequest(wager, offer.offer.id, offer.externalId).map() },
        )
    }

}
