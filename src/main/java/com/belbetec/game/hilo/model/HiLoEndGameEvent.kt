/*
 * Result of a round: the drawn card, the prize and which bet keys won or lost.
 */
package com.belbetec.game.hilo.model

import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.design.component.playingcard.PlayingCard
import java.math.BigDecimal

class HiLoEndGameEvent(
    val resultCard: PlayingCard,
    val prize: BigDecimal,
    val winBets: List<HiLoBetKey>,
    val loseBets: List<HiLoBetKey>,
) {
    /**
     * Set once when the object is built; it is false only when both lists are empty.
     */
    val hasBets: Boolean = winBets.isNotEmpty() || loseBets.isNotEmpty()
}
