/*
 * Converts checkout data between the network response, the UI model and the two entity types. A
 * response or a WoulibCheckoutWithBets becomes a WoulibCheckoutDetails. That model is split into
 * one checkout entity (toEntity) and a list of bet entities (toBets), and both must be stored to
 * rebuild it later.
 */
@file:JvmName("WoulibCheckoutDetailsEntityKt")

package com.belbetec.playerapp.base.api.model.woulib

/**
 * The response's status field is dropped here and does not reach the UI model.
 */
fun WoulibCheckoutDetailsResponse.toUiModel() = WoulibCheckoutDetails(
    id = id,
    amount = amount,
    prize = prize,
    created = created,
    bets = bets.map { b ->
        WoulibCheckoutDetails.Bet(
            b.crashMultiplier,
            b.multiplier,
            b.autoCashOut,
            b.amount,
            b.prize
        )
    },
    currency = currency
)

fun WoulibCheckoutDetails.toEntity() = WoulibCheckoutDetailsEntity(
    id = id,
    amount = amount,
    prize = prize,
    created = created,
    currency = currency
)

/**
 * Each bet row points back to the checkout through its id; a checkout with no bets yields an empty
 * list.
 */
fun WoulibCheckoutDetails.toBets() = bets.map {
    WoulibCheckoutDetailsBetEntity(
        checkoutId = this.id,
        betId = null,
        multiplier = it.multiplier,
        crashMultiplier = it.crashMultiplier,
        autoCashOut = it.autoCashOut,
        amount = it.amount,
        prize = it.prize
    )
}

fun WoulibCheckoutWithBets.toUiModel() = WoulibCheckoutDetails(
    id = checkout.id,
    amount = checkout.amount,
    prize = checkout.prize,
    created = checkout.created,
    bets = bets.map { b ->
        WoulibCheckoutDetails.Bet(
            b.crashMultiplier,
            b.multiplier,
            b.autoCashOut,
            b.amount,
            b.prize
        )
    },
    currency = checkout.currency
)
