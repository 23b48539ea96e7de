/*
 * Converts each configuration state into its Marriage Plus configuration and forwards it, so
 * downstream gets one value per upstream state.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.playerapp.base.api.marriagePlusConfig
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import kotlinx.coroutines.flow.FlowCollector

internal class MarriagePlusConfigCollector(
    private val downstream: FlowCollector<MarriagePlusConfigurationResponse?>,
) : FlowCollector<GameConfigState<*>> {

    override suspend fun emit(value: GameConfigState<*>) {
        // Any state other than Available, or a missing response, emits null. A configuration that
        // is not a TemporaryLotteryConfig makes the cast throw ClassCastException.
        downstream.emit(((value as? GameConfigState.Available<*>)?.configuration
                as TemporaryLotteryConfig?)?.lotteryResponse?.marriagePlusConfig)
    }
}
