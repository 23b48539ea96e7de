/*
 * Holds one past checkout with its spins, currency and creation date.
 */
package com.belbetec.game.poker.screen.model

import java.util.Date

data class PastCheckout(
    val id: Long,
    val gameId: String,
    val spins: List<PastCheckoutSpin>,
    val currency: String,
    val created: Date
)
