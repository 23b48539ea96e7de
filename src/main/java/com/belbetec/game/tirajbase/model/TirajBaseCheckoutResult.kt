/*
 * Holds a checkout's outcome: paper sale info, checkout ids, and, for each bet uuid, whether it
 * was accepted and an optional reason.
 */
package com.belbetec.game.tirajbase.model

import com.belbetec.game.tirajbase.screen.main.PaperSaleCheckoutResult

import java.io.Serializable

data class TirajBaseCheckoutResult(
    val paperSaleInfo: PaperSaleCheckoutResult,
    val checkoutIds: List<Long>,
    val bets: List<Bet>,
) : Serializable {
    data class Bet(
        val uuid: String,
        val reason: String?,
        val accepted: Boolean,
    ) : Serializable
}
