/*
 * Closed set of states the crash action button can show, so a when over it must cover every case;
 * four states hold an amount or prize.
 */
package com.belbetec.game.woulib.screen.home.compose

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

sealed class CrashActionButtonState {
    /**
     * Unlike the other states holding an amount or prize, this one carries no currency.
     */
    data class ReadyToPlaceBet(val amount: BigDecimal) : CrashActionButtonState()
    data class BetPlaced(val amount: BigDecimal, val currency: CurrencyViewCurrency) : CrashActionButtonState()
    data class ReadyToCashOut(val amount: BigDecimal, val currency: CurrencyViewCurrency) : CrashActionButtonState()
    data object WaitingNextRound : CrashActionButtonState()
    data class YouWin(val prize: BigDecimal, val currency: CurrencyViewCurrency) : CrashActionButtonState()
    data object WoulibCup : CrashActionButtonState()
    data object YouLost : CrashActionButtonState()
}
