/*
 * Holds the selected bet-history period in a state flow that starts at PeriodHolder.DEFAULT;
 * collectors see the latest value, and setPeriod replaces it.
 */
package com.belbetec.game.soccer.screen.mybets.lottery

import com.belbetec.playerapp.base.api.period.PeriodHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SoccerMyBetsFilterHolder {

    private val _filter = MutableStateFlow(PeriodHolder.DEFAULT)
    var filter = _filter as StateFlow<PeriodHolder>

    fun setPeriod(period: PeriodHolder) {
        _filter.tryEmit(period)
    }

}
