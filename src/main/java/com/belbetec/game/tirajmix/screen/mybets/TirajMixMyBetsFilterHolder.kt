/*
 * Holds the selected bets period in a StateFlow starting at PeriodHolder.DEFAULT.
 */
package com.belbetec.game.tirajmix.screen.mybets

import com.belbetec.playerapp.base.api.period.PeriodHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TirajMixMyBetsFilterHolder {
    private val _filter = MutableStateFlow(PeriodHolder.DEFAULT)
    var filter: StateFlow<PeriodHolder> = _filter

    fun setPeriod(period: PeriodHolder) {
        // MutableStateFlow tryEmit always succeeds; an equal period emits nothing.
        _filter.tryEmit(period)
    }
}
