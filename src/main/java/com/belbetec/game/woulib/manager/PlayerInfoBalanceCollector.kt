/*
 * Collects balance states into the manager's player info, so the regular balance amount and
 * currency follow each emission.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.auth.balance.BalancesState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Обновляет баланс игрока при получении нового [BalancesState].
 */
internal class PlayerInfoBalanceCollector(
    private val manager: WoulibGameSessionManagerImpl
) : FlowCollector<BalancesState> {

    override suspend fun emit(value: BalancesState) {
        // Only the regular-balance fields are replaced, so the free-token fields set by the
        // account loader stay as they are.
        manager._playerInfo.update {
            it.copy(
                availableToPlayRegularBalance = value.availableToPlay,
                currencyRegular = value.currencyInfo.currency,
            )
        }
    }
}
