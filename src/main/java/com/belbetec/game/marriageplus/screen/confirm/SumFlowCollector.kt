/*
 * Emits the total bet amount for every incoming list, one sum per list.
 */
package com.belbetec.game.marriageplus.screen.confirm

import com.belbetec.base.util.orZero
import com.belbetec.game.tirajbase.model.TirajMixBet
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

internal class SumFlowCollector(
    private val collector: FlowCollector<BigDecimal>
) : FlowCollector<List<TirajMixBet>> {
    override suspend fun emit(value: List<TirajMixBet>) {
        // The fold starts at zero, so an empty list emits zero. For example, amounts 2.50 and 1.25
        // emit 3.75.
        collector.emit(value.fold(BigDecimal.valueOf(0L)) { sum, bet ->
            sum + bet.amount.orZero()
        })
    }
}
