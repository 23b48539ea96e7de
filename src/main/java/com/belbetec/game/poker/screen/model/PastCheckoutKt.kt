/*
 * Maps a slots checkout response into the past-checkout model, walking from the checkout to its
 * spins and then to their bets. The checkout's currency and creation date are passed down this
 * chain, so every bet carries the same values as its checkout.
 */
@file:JvmName("PastCheckoutKt")

package com.belbetec.game.poker.screen.model

import com.belbetec.base.util.toCalendar
import com.belbetec.base.util.toDate
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutResponse
import com.belbetec.playerapp.base.api.period.toDayStart

import java.util.Date

/**
 * The checkout itself keeps only the start of its creation day, while its spins and bets receive
 * the untruncated creation date.
 */
fun SlotsCheckoutResponse.toPastCheckout(): PastCheckout {
    return PastCheckout(
        id = this.id,
        gameId = this.gameId,
        spins = this.spins.map { it.toPastCheckoutSpin(this.currency, this.created) },
        currency = this.currency,
        created = this.created.toCalendar().toDayStart().toDate()
    )
}

fun SlotsCheckoutResponse.Spin.toPastCheckoutSpin(currency: String, created: Date): PastCheckoutSpin {
    return PastCheckoutSpin(
        bets = this.bets.map { it.toPastCheckoutBet(currency, created) }
    )
}

fun SlotsCheckoutResponse.Bet.toPastCheckoutBet(currency: String, created: Date): PastCheckoutBet {
    return PastCheckoutBet(this.payLineId, this.amount, this.prize, this.multiplier, currency, created)
}
