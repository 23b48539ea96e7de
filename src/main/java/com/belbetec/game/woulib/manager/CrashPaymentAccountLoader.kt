/*
 * Applies a loaded crash-game payment account to the manager's player info and then signals
 * completion through the onFinish callback.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.playerapp.base.api.model.woulib.CrashGamePaymentAccount

import java.math.BigDecimal

import kotlinx.coroutines.flow.update

internal class CrashPaymentAccountLoader(
    private val manager: WoulibGameSessionManagerImpl,
    private val onFinish: () -> Unit
) {
    suspend operator fun invoke(account: CrashGamePaymentAccount) {

        // The update is atomic and retried if another collector changes player info at the same
        // time. Only the three free-token fields are replaced.
        manager._playerInfo.update {
            // Any positive balance points mark the user as promoted. Zero points leave
            // isPromotedUser false.
            it.copy(
                isPromotedUser = account.balance.points > BigDecimal.ZERO,
                availableToPlayFreeTokens = account.balance.totalPoints,
                currencyFreeTokens = CurrencyViewCurrency.Points,
            )
        }

        // Runs only after the state update returns, so the caller sees the new free-token values.
        onFinish()
    }
}
