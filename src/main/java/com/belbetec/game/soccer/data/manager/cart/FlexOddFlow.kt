/*
 * Turns a flow of flex options into a flow of their odds; every collect call collects the source
 * once through a fresh FlexOddCollector.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.game.soccer.screen.cart.combo.flex.SoccerComboFlexOption

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlexOddFlow(
    private val source: Flow<SoccerComboFlexOption>
) : Flow<BigDecimal> {

    override suspend fun collect(collector: FlowCollector<BigDecimal>) {
        source.collect(FlexOddCollector(collector))
    }
}
