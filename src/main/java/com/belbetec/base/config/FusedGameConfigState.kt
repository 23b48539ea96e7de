/*
 * Gathers the configuration of every game into one state that is loading, loaded or failed.
 * Banners are carried both when loaded and when failed, so a failed load still has a
 * TabPlayBanners value to show.
 */
package com.belbetec.base.config

import com.belbetec.base.api.model.ApiError
import com.belbetec.base.api.model.DrawConfigResponse
import com.belbetec.base.api.model.app.GameType
import com.belbetec.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.base.api.model.roulette.RouletteConfigurationResponse

sealed class FusedGameConfigState {
    object Loading : FusedGameConfigState()
    /**
     * Lottery games come as a full list plus regular and super subsets. Keno and both roulettes
     * each keep their own BaseGameConfigState, so one game can be failed or not available while
     * the others are available.
     */
    data class Loaded(
        val multipliers: Map<GameType, List<Int>>,
        val allLotteryGames: List<DrawConfigResponse>,
        val regularLotteryGames: List<DrawConfigResponse>,
        val superLotteryGames: List<DrawConfigResponse>,
        val keno: BaseGameConfigState<KenoConfigurationResponse>,
        val regularRoulette: BaseGameConfigState<RouletteConfigurationResponse>,
        val miniRoulette: BaseGameConfigState<RouletteConfigurationResponse>,
        val banners: TabPlayBanners
    ) : FusedGameConfigState()
    data class Failed(var error: ApiError, val banners: TabPlayBanners) : FusedGameConfigState()
}
