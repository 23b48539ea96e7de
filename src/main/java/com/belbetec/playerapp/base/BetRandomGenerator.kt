/*
 * Keeps one random bet pool per GameType and forwards requests to it, so each game draws from its
 * own sequence. The map is built once, at construction. The exhaustive when forces a pool choice
 * for every GameType. EXTRA_3_2 and EXTRA_3_3 both use the XXX_XX class but get separate
 * instances, as do the three QUATRE_CHIFFRES types.
 */
package com.belbetec.playerapp.base

import com.belbetec.common.config.BetType
import com.belbetec.common.config.GameType

class BetRandomGenerator {

    private val holder: Map<GameType, RandomBetsPool> = buildMap {
        GameType.values().forEach {
            val value: RandomBetsPool = when (it) {
                GameType.DEGI -> GameRandomBetsGenerators.X()
                GameType.BORLETTE -> GameRandomBetsGenerators.XX()
                GameType.EXTRA_3_2 -> GameRandomBetsGenerators.XXX_XX()
                GameType.EXTRA_3_3 -> GameRandomBetsGenerators.XXX_XX()
                GameType.MARRIAGE -> GameRandomBetsGenerators.XX_XX()
                GameType.TROIS_CHIFFRES -> GameRandomBetsGenerators.XXX()
                GameType.QUATRE_CHIFFRES_1_2 -> GameRandomBetsGenerators.XXXX()
                GameType.QUATRE_CHIFFRES_1_3 -> GameRandomBetsGenerators.XXXX()
                GameType.QUATRE_CHIFFRES_2_3 -> GameRandomBetsGenerators.XXXX()
                GameType.TRIPLE -> GameRandomBetsGenerators.XX_XX_XX()
            }

            put(it, value)
        }
    }

    /**
     * The false fallback only covers the nullable map lookup, since the constructor adds a pool
     * for every GameType.
     */
    fun hasNextValueForGame(gameType: GameType): Boolean = holder[gameType]?.hasAvailableBets ?: false

    /**
     * Returns null either for a missing pool or for an exhausted single-number pool; the pair and
     * triple pools reset instead.
     */
    fun getNextBetForGame(gameType: GameType): BetType? = holder[gameType]?.getNextBet()

}
