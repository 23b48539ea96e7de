/*
 * Pairs one checkout entity with its list of bet entities.
 */
package com.belbetec.playerapp.base.api.model.woulib

data class WoulibCheckoutWithBets(
    val checkout: WoulibCheckoutDetailsEntity,
    val bets: List<WoulibCheckoutDetailsBetEntity>,
)
