/*
 * Builds one Marriage Plus checkout request from a list of mixed lottery bets, with one checkout
 * per shared checkout key. It sends the request through the view model's api and routes the parsed
 * result to the success or error handler, passing the receipt type on to success.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.model.checkoutKey
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.playerapp.base.api.model.tirajplus.MarriagePlusCheckoutRequest

suspend fun MarriagePlusHomeViewModel.checkoutMarriagePlusBets(
    bets: List<TirajMixBet>,
    receiptType: PaperSaleReceiptType?,
) {
    // Bets sharing a checkout key form one checkout; bets without a key or an amount are skipped.
    val checkouts = bets
        .mapNotNull { bet -> bet.checkoutKey()?.let { it to bet } }
        .groupBy({ it.first }, { it.second })
        .map { (_, bets) ->
            MarriagePlusCheckoutRequest.Checkout(
                bets.toSet().mapNotNull {
                    // Each request bet carries the draw ids of both underlying lottery bets and
                    // both picked numbers, with the game fixed to MARRIAGE_PLUS and the bet's own
                    // id kept.
                    val plus = it.lotteryBet1!!.drawId
                    val mix = it.lotteryBet2!!.drawId
                    // If every bet in a group lacks an amount, the group still becomes a checkout,
                    // just with an empty bet list.
                    it.amount?.let { amount ->
                        MarriagePlusCheckoutRequest.Bet(
                            amount,
                            plus,
                            mix,
                            TirajMixGame.MARRIAGE_PLUS,
                            it.id,
                            it.numberBet1.value,
                            it.numberBet2.value,
                            null,
                        )
                    }
                }
            )
        }
    val request = MarriagePlusCheckoutRequest(checkouts)
    // The whole request is sent in one call, so all checkouts succeed or fail as one result.
    val result = api.checkoutMarriagePlus(request)
    // The middle callback is empty, so that outcome has no effect here.
    result.parseResultSuspended(
        { handleCheckoutSuccess(it, receiptType) },
        {},
        { handleCheckoutError(it) },
    )
}
