/*
 * Derives a blocked flag and the total stake from allOffers.
 */
package com.belbetec.game.hilo.model

import java.math.BigDecimal

/**
 * An empty state is not blocked.
 */
fun HiLoBetOffersState.isBlocked(): Boolean = allOffers.any { it.status !== HiLoBetButtonOffer.Status.Available }

val HiLoBetOffersState.totalWager: BigDecimal
    get() = allOffers.fold(0L.toBigDecimal()) { sum, offer -> sum + offer.wager }
