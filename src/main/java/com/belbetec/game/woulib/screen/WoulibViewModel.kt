/*
 * Maps the balance data source's states into a display balance flow, starts one reload at
 * construction, and toggles the sound manager's mute state.
 */
package com.belbetec.game.woulib.screen

import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class WoulibViewModel(
    private val balancesDataSource: BalancesDataSource,
    val soundManager: BelbetecSoundManagerWithState,
) : BaseViewModel() {
    /**
     * Only a loaded state yields cash and points; failed, loading and not-loaded states all become
     * NoBalance, so the UI cannot tell them apart.
     */
    val balance: Flow<BalanceState> = balancesDataSource.balance.map { state ->
        when (state) {
            is BalancesDataSource.BalancesState.Failed -> BalanceState.NoBalance
            is BalancesDataSource.BalancesState.Loaded -> BalanceState.Balance(
                cash = state.balance.cash,
                points = state.balance.totalPoints,
            )

            BalancesDataSource.BalancesState.Loading -> BalanceState.NoBalance
            BalancesDataSource.BalancesState.NotLoaded -> BalanceState.NoBalance
        }
    }

    init {
        reloadBalance { }
    }

    /**
     * Reloads in the view model's scope, then switches to the main dispatcher so that onFinished
     * can touch views.
     */
    fun reloadBalance(onFinished: () -> Unit): Job = launch {
        balancesDataSource.reload()
        withContext(Dispatchers.Main) {
            onFinished()
        }
    }

    fun mute() {
        // Flips the current value. If muted is false, mute(true) is sent and playback stops;
        // unmuting starts nothing.
        val newMutedValue = !soundManager.muted.value
        soundManager.mute(newMutedValue)

        if (newMutedValue) {
            soundManager.stop()
        }
    }
}
