/*
 * Describes, as a closed set of cases, each kind of entry the play menu list can hold: two
 * stateless separators plus game, advertisement and lottery entries that carry their own data.
 */
package app.screen.main.tab.play

import com.belbetec.screen.tab.play.BelbetecGameType
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.config.GameButtonBackground

/**
 * Because the class is sealed, a when over these cases can be exhaustive without an else branch.
 */
sealed class PlayMenuItem {
    object EmptySeparator : PlayMenuItem()
    object PromotionsSeparator : PlayMenuItem()
    data class Game(val game: BelbetecGameType, val banner: GameButtonBackground) : PlayMenuItem()
    data class Advertisement(val banner: GameButtonBackground, val url: String?) : PlayMenuItem()
    data class LotteryNextLottery(val name: String, val deadline: Long) : PlayMenuItem()
    data class LotteryNext2Lotteries(
        val nameFirst: String, val deadlineFirst: Long,
        val nameSecond: String, val deadlineSecond: Long
    ) : PlayMenuItem()

    data class LotteryAvailableGame(val gameType: GameType, val multipliers: List<Int>) :
        PlayMenuItem()

    data class LotteryGameInProcessing(val gameType: GameType) : PlayMenuItem()
}
