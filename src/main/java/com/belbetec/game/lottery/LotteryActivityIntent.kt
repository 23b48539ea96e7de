/*
 * Input used to launch the lottery screen: game configs, game type and bet ids to replay.
 */
package com.belbetec.game.lottery

import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType

internal data class LotteryActivityIntent(
    val gameConfigs: List<GameSettingsResponse>,
    val gameType: GameType,
    val toReplay: Set<Long> = setOf()
)
