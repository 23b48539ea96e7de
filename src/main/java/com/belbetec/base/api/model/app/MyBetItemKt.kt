/*
 * Converts a CheckoutDetailsResponse into a MyBetItem, and wraps a MyBetItem as
 * CheckoutItem.Checkout.
 */
package com.belbetec.base.api.model.app

import com.belbetec.base.api.model.CheckoutDetailsResponse
import java.math.BigDecimal

/**
 * gameType comes from the first bet only, so it is null when bets is empty. BigDecimal's > uses
 * compareTo, so prizes 0.00 and 5 give hasWonBets true, while all-zero prizes or an empty list
 * give false.
 */
fun CheckoutDetailsResponse.toMyBetItem(ticketNumber: String?) = this.run {
    MyBetItem(
        gameType = bets.firstOrNull()?.game?.drawType,
        created = created,
        drawDate = drawDate,
        bets = bets,
        hasWonBets = bets.any { it.prize > BigDecimal.ZERO },
        transactionId = betTransactionId,
        lotteryName = lottery?.name,
        drawId = belbetecDrawId,
        ticketNumber = ticketNumber
    )
}

fun MyBetItem.toCheckoutItem() = CheckoutItem.Checkout(this)
