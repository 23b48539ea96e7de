/*
 * Data holder that pairs a dominoes bet key and offer with a button status, an external id, odds
 * defaulting to zero and an optional tile list.
 */
package com.belbetec.game.dominos.model

import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.common.api.model.dominos.DominoesBetOffer
import com.belbetec.common.api.model.dominos.TileValue
import java.math.BigDecimal

data class DominoesBetButtonOffer(
    val key: DominoesBetKey,
    val offer: DominoesBetOffer,
    val status: Status,
    val externalId: String,
    val odd: BigDecimal = BigDecimal.ZERO,
    val matchingTiles: List<TileValue>? = null
) {

    /**
     * Nothing here limits which status may follow which.
     */
    enum class Status {
        Available,
        Accepting,
        Accepted,
        Rejected
    }
}
