/*
 * Tracks a placed bet through three states: not yet accepted, being accepted, and accepted. The
 * accepted state carries the bet id, user, amount, currency and a game id that may be null.
 */
package com.belbetec.game.woulib.manager.model

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

sealed class WoulibPlacedBetState {

    data object NotAcceptedYet : WoulibPlacedBetState()
    data object BetAccepting : WoulibPlacedBetState()
    data class BetAccepted(
        val betId: String,
        val userId: Long,
        val amount: BigDecimal,
        val gameId: String?,
        val currency: CurrencyViewCurrency,
    ) : WoulibPlacedBetState()
}
