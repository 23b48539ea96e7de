/*
 * Reduces each emitted flex option to its odd and forwards only that BigDecimal, in the same order
 * the options arrive.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.game.soccer.screen.cart.combo.flex.SoccerComboFlexOption

import java.math.BigDecimal

import kotlinx.coroutines.flow.FlowCollector

internal class FlexOddCollector(
    private val downstream: FlowCollector<BigDecimal>
) : FlowCollector<SoccerComboFlexOption> {

    override suspend fun emit(value: SoccerComboFlexOption) {
        downstream.emit(value.odd)
    }
}
