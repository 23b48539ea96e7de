/*
 * Holds one booster draw's display fields, timing and game-specific prize settings beside its
 * shared draw configuration.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.common.config.DrawShortConfig

import java.util.Date

data class SoccerBoosterDrawConfig(
    val id: Long,
    val name: String,
    val time: String,
    val date: String,
    val timeName: String,
    val drawId: Long,
    val drawTime: Date,
    val config: Config,
    val drawConfig: DrawShortConfig,
) {
    sealed class Config {
        /**
         * Multipliers default to 0 when omitted but may still be passed as null.
         */
        data class Borlette(
            val firstPrizeMultiplier: Int? = 0,
            val secondPrizeMultiplier: Int? = 0,
            val thirdPrizeMultiplier: Int? = 0,
        ) : Config()
    }
}
