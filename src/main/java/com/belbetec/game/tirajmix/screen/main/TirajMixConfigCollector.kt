/*
 * Adapts a collector of Tiraj Mix configurations so it can receive game config states;
 * tirajResponse wraps each downstream collector in this class.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.playerapp.base.api.borletteTirajMixConfig
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards `null` unless the state is Available, otherwise the Borlette Tiraj Mix
 * [TirajMixConfigurationResponse] of its lottery configuration.
 */
internal class TirajMixConfigCollector(
    private val collector: FlowCollector<TirajMixConfigurationResponse?>,
) : FlowCollector<GameConfigState<*>> {
    override suspend fun emit(value: GameConfigState<*>) {
        // If the state is not Available, the safe cast yields null. If the configuration is null,
        // the result is also null. A configuration that is not a TemporaryLotteryConfig throws
        // ClassCastException.
        collector.emit(
            ((value as? GameConfigState.Available<*>)
                ?.configuration as TemporaryLotteryConfig?)
                ?.lotteryResponse
                ?.borletteTirajMixConfig,
        )
    }
}
