/*
 * Holds one HiLo checkout: its id, total amount, optional prize, creation time and bets, each bet
 * with its key, amount, optional prize and odd.
 */
package com.belbetec.screen.transactions.details.hilo

import com.belbetec.common.api.model.hilo.HiLoBetKey
import java.math.BigDecimal
import java.util.Date

data class HiLoCheckoutDetails(
    val id: Long,
    val amount: BigDecimal,
    val prize: BigDecimal?,
    val created: Date,
    val bets: List<Bet>,
) {
    data class Bet(
        val key: HiLoBetKey,
        val amount: BigDecimal,
        val prize: BigDecimal?,
        val odd: BigDecimal,
    )
}
