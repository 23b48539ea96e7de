/*
 * Exposes the shared balance flow to the sports screen, reloads balance and fixtures on request,
 * and toggles sound muting.
 */
package com.belbetec.game.soccer.screen

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SportsViewModel(
    private val balancesDataSource: BalancesDataSource,
    private val fixturesManager: SportsFixturesManager,
    val soundManager: BelbetecSoundManagerWithState
) : BaseViewModel() {

    val balance: StateFlow<BalancesState> = balancesDataSource.balance

    /**
     * Reloads in the view model's own coroutine scope, then switches to Main so onFinished can
     * touch UI; callers can cancel or join the returned Job.
     */
    fun reloadBalance(onFinished: () -> Unit): Job = launch {
        balancesDataSource.reload()
        withContext(Dispatchers.Main) {
            onFinished()
        }
    }

    fun reloadAllFixtures() {
        fixturesManager.reloadEventGroups()
    }

    init {
        // Triggers a reload as soon as the view model is created.
        reloadBalance {}
    }

    fun mute() {
        // Flips the current mute state, then stops playback whichever way the state went.
        soundManager.mute(!soundManager.muted.value)
        soundManager.stop()
    }
}
