/*
 * Holds the selected period as a StateFlow that starts at PeriodHolder.DEFAULT; setPeriod replaces
 * it, and an equal period does not notify collectors.
 */
package com.belbetec.game.marriageplus.screen.mybets

import com.belbetec.playerapp.base.api.period.PeriodHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TirajPlusMyBetsFilterHolder {

    private val _filter = MutableStateFlow<PeriodHolder>(PeriodHolder.DEFAULT)
    var filter: StateFlow<PeriodHolder> = _filter

    fun setPeriod(period: PeriodHolder) {
        _filter.tryEmit(period)
    }

}
