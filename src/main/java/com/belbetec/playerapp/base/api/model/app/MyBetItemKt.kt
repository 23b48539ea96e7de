/*
 * Converts a checkout details response into a MyBetItem with a ticket number supplied by the
 * caller, and wraps such an item as a Checkout state.
 */
@file:JvmName("MyBetItemKt")

package com.belbetec.playerapp.base.api.model.app

import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import java.math.BigDecimal

fun CheckoutDetailsResponse.toMyBetItem(ticketNumber: String?): MyBetItem {
    // A bet counts as won only when its prize compares above zero, so a prize of 0.00 is not a win
    // and an empty bet list gives false.
    val hasWonBets = bets.firstOrNull { it.prize.compareTo(BigDecimal.ZERO) > 0 } != null
    return MyBetItem(
        created,
        drawDate,
        bets,
        hasWonBets,
        betTransactionId,
        lottery?.name,
        belbetecDrawId,
        ticketNumber
    )
}

fun MyBetItem.toCheckoutItem() = CheckoutItem.Checkout(this)
