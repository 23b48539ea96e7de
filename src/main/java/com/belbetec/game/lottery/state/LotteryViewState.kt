/*
 * Enumerates lottery screen states: lottery selection, checkout results, PIN prompts, failures and
 * several bet rejection cases.
 */
package com.belbetec.game.lottery.state

import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.view.AcceptedDraw
import java.math.BigDecimal

sealed class LotteryViewState {
    object InProgress : LotteryViewState()
    data class SelectLottery(val isPaperSale: Boolean) : LotteryViewState()
    /**
     * receiptType defaults to printable, so callers need to pass only the ids and draws.
     */
    data class SucceedCheckout(
        val receiptType: CreateReceiptsRequest.Format = CreateReceiptsRequest.Format.PRINTABLE,
        val checkoutIds: List<Long>,
        val draws: List<AcceptedDraw>
    ) : LotteryViewState()

    /**
     * A plain class rather than a data class, so two Failed instances are equal only when they are
     * the same object.
     */
    class Failed(val error: Throwable) : LotteryViewState()
    /**
     * executed is mutable and, like the amounts, takes part in equality and copy.
     */
    data class AskPin(
        val wagerTotal: BigDecimal,
        val balance: BigDecimal,
        var executed: Boolean = false
    ) : LotteryViewState()

    object PlacingABet : LotteryViewState()
    object NotEnoughPoints : LotteryViewState()
    object WrongGameTime : LotteryViewState()
    object InvalidCombinations : LotteryViewState()
}
