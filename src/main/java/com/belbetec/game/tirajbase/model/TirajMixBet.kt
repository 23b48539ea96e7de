/*
 * Models one mix bet that pairs two lottery items with two borlette numbers and an optional
 * amount. It also carries the checkout result once one is set, and the time of its last update.
 */
package com.belbetec.game.tirajbase.model

import com.belbetec.common.lottery.LotteryItem
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus

import java.io.Serializable
import java.math.BigDecimal

data class TirajMixBet(
    val id: String,
    val lotteryBet1: LotteryItem? = null,
    val lotteryBet2: LotteryItem? = null,
    val numberBet1: TirajMixBorletteNumber = TirajMixBorletteNumber(""),
    val numberBet2: TirajMixBorletteNumber = TirajMixBorletteNumber(""),
    override val amount: BigDecimal? = null,
    val checkoutInfo: CheckoutInfo? = null,
    val hasPossiblePermutations: Boolean = false,
    val updatedAt: Long = 0L,
) : Serializable, TirajBaseBet {

    data class CheckoutInfo(
        val reason: String?,
        val accepted: Boolean,
        val prize: BigDecimal?,
        val status: TirajMixCheckoutStatus,
    ) : Serializable

    /**
     * Compares only the numbers and lottery items, so bets that differ only in id, amount,
     * checkout info or updatedAt count as equal.
     */
    fun isEquals(newBet: TirajMixBet): Boolean =
        numberBet1 == newBet.numberBet1 &&
            numberBet2 == newBet.numberBet2 &&
            lotteryBet1 == newBet.lotteryBet1 &&
            lotteryBet2 == newBet.lotteryBet2
}
