/*
 * Models every kind of entry the play menu list can show: upcoming lotteries, available or
 * processing games, errors, a slide carousel, button rows, a bar and separators. Because the class
 * is sealed, a `when` over it can be exhaustive.
 */
package com.belbetec.screen.tab.play.content

import com.belbetec.common.api.ApiError
import com.belbetec.common.config.GameType
import com.belbetec.common.config.SliderItem

sealed class PlayMenuContentItem{
    // LOTTERY
    data class LotteryNextLottery(
        val name: String,
        val deadline: Long
    ) : PlayMenuContentItem()

    /**
     * Carries two upcoming lotteries in one entry, each name paired with its own deadline.
     */
    data class LotteryNext2Lotteries(
        val nameFirst: String,
        val deadlineFirst: Long,
        val nameSecond: String,
        val deadlineSecond: Long
    ) : PlayMenuContentItem()

    data class LotteryAvailableGame(
        val gameType: GameType,
        val multipliers: List<Int>
    ) : PlayMenuContentItem()

    data class LotteryGameInProcessing(
        val gameType: GameType
    ) : PlayMenuContentItem()

    // OTHER
    data class Error(val errors: List<ApiError>) : PlayMenuContentItem()

    data class Carousel(val slides: List<SliderItem>) : PlayMenuContentItem()

    data class OneButtonRow(val game: PlayMenuActionButton) : PlayMenuContentItem()

    /**
     * A Pair fixes this row at exactly two buttons.
     */
    data class TwoButtonsRow(val games: Pair<PlayMenuActionButton, PlayMenuActionButton>) : PlayMenuContentItem()

    data class BlueBar(val blueBar: com.belbetec.playerapp.base.config.remote.BlueBar) : PlayMenuContentItem()

    /**
     * Separators hold no data, so each is a single shared object.
     */
    object EmptySeparator : PlayMenuContentItem()

    object PromotionsSeparator : PlayMenuContentItem()
}
