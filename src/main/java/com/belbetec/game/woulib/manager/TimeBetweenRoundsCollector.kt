/*
 * Maps each game configuration state to its time between rounds, emitting one Int downstream per
 * upstream state.
 */
package com.belbetec.game.woulib.manager

    internal class TimeBetweenRoundsCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>
) : kotlinx.coroutines.flow.FlowCollector<com.belbetec.playerapp.base.config.GameConfigState<*>> {
    override suspend fun emit(value: com.belbetec.playerapp.base.config.GameConfigState<*>) {
        // Precondition: every state must be Available and hold a WoulibConfigurationResponse, or
        // these casts throw ClassCastException.
        downstream.emit((value as com.belbetec.playerapp.base.config.GameConfigState.Available<*>).configuration.let { (it as com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse).timeBetweenRounds })
    }
}
