/*
 * Models each kind of entry the play menu content list can hold: an error, a slide carousel, a
 * game in processing, upcoming lotteries, a promotions separator, an available game, or a
 * two-button row.
 */
package com.belbetec.business.homeloader.content

import com.belbetec.common.config.GameType
import com.belbetec.common.config.SliderItem

/**
 * Being sealed, a `when` over these entries can be exhaustive without an else branch.
 */
sealed class PlayMenuContentItem {
    data class Error(val error: String) : PlayMenuContentItem()

    data class Carousel(
        val slides: List<SliderItem>
    ) : PlayMenuContentItem()

    data class LotteryGameInProcessing(
        val gameType: GameType
    ) : PlayMenuContentItem()

    data class LotteryNextLottery(
        val nextLotteries: List<NextLottery>
    ) : PlayMenuContentItem()

    /**
     * The title may be null.
     */
    data class PromotionsSeparator(val title: String?) : PlayMenuContentItem()

    data class LotteryAvailableGame(
        val gameType: GameType,
        val multipliers: List<Int>
    ) : PlayMenuContentItem()

    /**
     * Either side of the pair may be null, so a row can hold one button, two, or none.
     */
    data class TwoButtonsRow(
        val games: Pair<PlayMenuRowItem?, PlayMenuRowItem?>
    ) : PlayMenuContentItem()
}
