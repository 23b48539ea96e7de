/*
 * Groups multiplier lists, keyed by game type, with the draw configurations.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.config.GameType

data class LotteryInfo(
    val multipliers: Map<GameType, List<Int>>,
    val draws: List<DrawConfigResponse>
)
