/*
 * Bundles a lottery configuration response with the multiplier lists for each game type and the
 * draw configurations, so all three travel as one value.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.LotteryConfigurationResponse

data class TemporaryLotteryConfig(
    val lotteryResponse: LotteryConfigurationResponse,
    val multipliers: Map<GameType, List<Int>>,
    val draws: List<DrawConfigResponse>,
)
