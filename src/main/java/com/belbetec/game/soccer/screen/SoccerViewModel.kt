/*
 * Maps the balance data source into a screen-facing StateFlow, turning every non-Loaded state into
 * NoBalance, and passes fixture reloads and mute toggling to injected managers. Construction
 * triggers one balance reload, whose result arrives through that flow.
 */
package com.belbetec.game.soccer.screen

import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.data.manager.fixture.SoccerFixturesManager
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SoccerViewModel(
    private val balancesDataSource: BalancesDataSource,
    private val fixturesManager: SoccerFixturesManager,
    val soundManager: BelbetecSoundManagerWithState,
) : BaseViewModel() {

    /**
     * Lazily starts collecting at the first subscriber and keeps collecting for the scope's life;
     * until then it holds NoBalance.
     */
    val balance: StateFlow<BalanceState> =
        balancesDataSource.balance
            .map { state ->
                when (state) {
                    is BalancesDataSource.BalancesState.Failed -> BalanceState.NoBalance
                    is BalancesDataSource.BalancesState.Loaded -> BalanceState.Balance(
                        state.balance.cash,
                        state.balance.totalPoints
                    )

                    BalancesDataSource.BalancesState.Loading -> BalanceState.NoBalance
                    BalancesDataSource.BalancesState.NotLoaded -> BalanceState.NoBalance
                }
            }.stateIn(this, SharingStarted.Lazily, BalanceState.NoBalance)

    init {
        // The empty callback means this reload only feeds the balance flow.
        reloadBalance { }
    }

    /**
     * onFinished runs on the main dispatcher only after reload returns; the returned Job lets
     * callers cancel or join it.
     */
    fun reloadBalance(onFinished: () -> Unit): Job =
        launch {
            balancesDataSource.reload()
            withContext(Dispatchers.Main) {
                onFinished()
            }
        }

    fun reloadAllFixtures() {
        fixturesManager.reloadAllFixtures()
    }

    /**
     * Flips the current muted flag, then stops playback whether sound was just muted or unmuted.
     */
    fun mute() {
        val muted = soundManager.muted.value
        soundManager.mute(!muted)
        soundManager.stop()
    }
}
