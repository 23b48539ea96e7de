/*
 * Holds the balance and sound state for the Tiraj Mix screen. It reloads balances when it is
 * created and whenever asked, and the screen reads the results through the balance flow.
 */
package com.belbetec.game.tirajmix.screen

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class TirajMixViewModel(
    private val balancesDataSource: BalancesDataSource,
    val soundManager: BelbetecSoundManagerWithState
) : BaseViewModel() {
    val balance: Flow<BalancesState> = balancesDataSource.balance

    /**
     * Starts a reload as soon as the view model exists; there is nothing to do when it finishes.
     */
    init {
        reloadBalance {}
    }

    /**
     * onFinished runs on the main thread only after reload returns; if reload throws, it is never
     * called.
     */
    fun reloadBalance(onFinished: () -> Unit): Job = launch {
        balancesDataSource.reload()
        withContext(Dispatchers.Main) {
            onFinished.invoke()
        }
    }

    /**
     * Passes the opposite of the current muted value, so each call toggles the sound.
     */
    fun mute() {
        soundManager.mute(!soundManager.muted.value)
    }
}
