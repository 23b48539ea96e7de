/*
 * Keeps one random bet pool for each GameType and builds them all up front. Callers ask whether a
 * game still has bets to offer and then take the next one. Several game types are set up with the
 * same generator kind.
 */
package app.screen.placeabet

import com.belbetec.common.config.BetType
import com.belbetec.common.config.GameType

class BetRandomGenerator {

    /**
     * associateWith runs the when once for each enum value, so every GameType has a key. Because
     * the when has no else branch, adding a GameType will not compile until it is mapped here.
     */
    private val holder: Map<GameType, RandomBetsPool> =
        GameType.values().associateWith {
            when (it) {
                GameType.DEGI -> GameRandomBetsGenerators.X()
                GameType.BORLETTE -> GameRandomBetsGenerators.XX()
                GameType.MARRIAGE -> GameRandomBetsGenerators.XX_XX()
                GameType.TROIS_CHIFFRES -> GameRandomBetsGenerators.XXX()
                GameType.QUATRE_CHIFFRES_1_2 -> GameRandomBetsGenerators.XXXX()
                GameType.QUATRE_CHIFFRES_1_3 -> GameRandomBetsGenerators.XXXX()
                GameType.QUATRE_CHIFFRES_2_3 -> GameRandomBetsGenerators.XXXX()
                GameType.EXTRA_3_2 -> GameRandomBetsGenerators.XXX_XX()
                GameType.EXTRA_3_3 -> GameRandomBetsGenerators.XXX_XX()
                GameType.TRIPLE -> GameRandomBetsGenerators.XX_XX_XX()
                GameType.SUPER_TRIPLE -> GameRandomBetsGenerators.XX_XX_XX()
                GameType.SUPER_SEPT -> GameRandomBetsGenerators.XXX_XXXX()
            }
        }

    /**
     * Gives false, rather than failing, when no pool is found for the game.
     */
    fun hasNextValueForGame(gameType: GameType): Boolean =
        holder[gameType]?.hasAvailableBets ?: false

    /**
     * Gives null when no pool is found, and otherwise whatever the game's pool returns.
     */
    fun getNextBetForGame(gameType: GameType): BetType? =
        holder[gameType]?.getNextBet()
}
