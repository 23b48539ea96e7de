package com.belbetec.game.dominos.manager

import com.belbetec.common.api.model.dominos.DominoesPlaceABetRequest
import com.belbetec.game.dominos.model.DominoesBetButtonOffer
import com.belbetec.stomp.StompClient
import com.belbetec.stomp.model.StompSubscription
import java.math.BigDecimal

/**
 * Сериализует запрос на создание ставки и пишет его в STOMP-сокет через [StompClient].
 *
 * Тело запроса маппится [DominoesGameMapper]; [StompSubscription] содержит фиксированные
 * значения `id`/`destination`.
 */
internal class DominoesBetSender(
    private val manager: DominoesGameSessionManagerImpl,
    private val wager: BigDecimal,
    private val offer: DominoesBetButtonOffer,
) {
    /**
     * Each call sends one message, so calling send twice places the bet twice.
     */
    suspend fun send() {
        // Nothing here catches errors from sendMessage, so any exception reaches the caller.
        manager.client.sendMessage(
            StompSubscription(
                id = "sub-0",
                topic = "/v1/betting/dominoes/messages/bet"
            ),
            with(manager.mapper) {
                DominoesPlaceABetRequest(
                    amount = wager,
                    betOfferId = offer.offer.betOfferId
                ).map()
            }
        )
    }
}
