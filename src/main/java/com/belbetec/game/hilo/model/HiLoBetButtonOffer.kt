/*
 * Pairs a bet key and offer with a button status, external id and wager in an immutable data class
 * whose wager defaults to zero.
 */
package com.belbetec.game.hilo.model

import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.HiLoBetOffer
import java.math.BigDecimal

/**
 * The generated equals and copy cover all five fields, so offers differing only in status or wager
 * are unequal.
 */
data class HiLoBetButtonOffer(
    val key: HiLoBetKey,
    val offer: HiLoBetOffer,
    val status: Status,
    val externalId: String,
    val wager: BigDecimal = BigDecimal.ZERO
) {
    enum class Status {
        Available, Accepting, Accepted, Rejected
    }
}
