/*
 * Models the combined game configuration as one of three states: loading, loaded, or failed with
 * an ApiError. When loaded, each game's configuration is wrapped in its own GameConfigState,
 * alongside shared lottery info and banners. Banners appear in both the loaded and failed states,
 * so callers can show them even when configuration fails.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.common.api.ApiError
import com.belbetec.playerapp.base.api.LotteryConfigurationResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerConfigurationResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse

sealed class FusedGameConfigState {

    /**
     * Carries no data, not even banners.
     */
    data object Loading : FusedGameConfigState()

    /**
     * The regular and mini roulette use the same response type but are kept as separate fields.
     */
    data class Loaded(
        val lotteryInfo: LotteryInfo,
        val lottery: GameConfigState<LotteryConfigurationResponse>,
        val keno: GameConfigState<KenoConfigurationResponse>,
        val soccer: GameConfigState<SoccerConfigurationResponse>,
        val regularRoulette: GameConfigState<RouletteConfigurationResponse>,
        val miniRoulette: GameConfigState<RouletteConfigurationResponse>,
        val grandou: GameConfigState<BigSixConfigurationResponse>,
        val woulib: GameConfigState<WoulibConfigurationResponse>,
        val slots: GameConfigState<SlotsConfigurationsResponse>,
        val banners: TabPlayBanners
    ) : FusedGameConfigState()

    data class Failed(var error: ApiError, val banners: TabPlayBanners) : FusedGameConfigState() {
    }

}
