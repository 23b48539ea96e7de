/*
 * Builds the paper-sale lotteries page as a carousel, then next-draw countdown items, then one
 * item per lottery game. Solo games from the fused lottery state are sorted by their game's
 * sortOrder and paired with multipliers from lotteryInfo; when there are none, every GameType is
 * shown as in processing. Upcoming draws are sorted by time and mapped to LotteryItem. The remote
 * setting numberOfNextDrawCountDownTimers decides whether one or two of them are shown.
 */
package com.belbetec.screen.tab.play.content.papersale

import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType
import com.belbetec.common.config.toShortConfig
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.common.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.common.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TabPlayBanners
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.screen.tab.play.content.HomePageGenerator
import com.belbetec.screen.tab.play.content.PlayMenuContentItem
import java.util.Locale

class PaperSaleLotteriesPageGenerator(
    private val appSettingsManager: AppSettingsManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val config: FusedGameConfigState.Loaded,
) : HomePageGenerator {

    override fun makeContent(): List<PlayMenuContentItem> {

        val carousel =
            if (appSettingsManager.isBannersAvailable)
                config.banners.lotteryMenu
            else
                TabPlayBanners.defaultForPaperSale.lotteryMenu

        // Reading the lottery state may be unsupported; treat that as no solo games
        val soloGames: List<GameSettingsResponse> =
            try {
                (config.lottery as? GameConfigState.Available)
                    ?.configuration
                    ?.soloGames
                    ?: emptyList()
            } catch (e: UnsupportedOperationException) {
                emptyList()
            }

        // An empty solo list, whether from a non-Available state, a null list or the caught
        // exception, switches to placeholders for all GameType values in declaration order.
        val soloItems =
            if (soloGames.isNotEmpty()) {
                soloGames
                    .sortedBy { it.game.sortOrder }
                    .map { response ->
                        val multipliers =
                            config.lotteryInfo.multipliers[response.game].orEmpty()

                        PlayMenuContentItem.LotteryAvailableGame(
                            game = response.game,
                            multipliers = multipliers,
                        )
                    }
            } else {
                GameType.values().map { game ->
                    PlayMenuContentItem.LotteryGameInProcessing(
                        game = game,
                    )
                }
            }

        // Draws are ordered by drawDateTimeUtc.time ascending, so the earliest draw comes first
        // and feeds the countdown items.
        val nextItems = config.lotteryInfo.draws
            .sortedBy { it.drawDate.drawDateTimeUtc.time }
            .map { draw ->
                LotteryItem(
                    draw.lottery.id,
                    draw.lottery.name,
                    LOTTERY_DRAW_TIME_FORMATTER.format(draw.drawDate.drawDateTimeUtc),
                    SUPER_GAME_DATE_FORMATTER.format(draw.drawDate.drawDateTimeUtc),
                    draw.drawDate.drawTime.timeName,
                    draw.id,
                    draw.drawDate.drawDateTimeUtc,
                    draw.toShortConfig(),
                )
            }
            .run {
                // Zero or negative settings are raised to 1 after toInt. Any value above 1 behaves
                // the same, since at most two draws are ever shown.
                val number =
                    remoteConfigManager.config.numberOfNextDrawCountDownTimers
                        .toInt()
                        .coerceAtLeast(1)

                // For example, with the setting at 3 and draws A, B, C, take(2) keeps A and B and
                // yields one LotteryNext2Lotteries. With only A it falls back to a single
                // LotteryNextLottery, and with no draws nothing is shown.
                if (number > 1) {
                    take(2)
                        .run {
                            when {
                                isEmpty() -> emptyList()

                                // Names are uppercased with the device's default locale, so the
                                // shown text can vary with that locale's case rules.
                                size == 2 -> listOf(
                                    PlayMenuContentItem.LotteryNext2Lotteries(
                                        lottery1Name = get(0).name.uppercase(Locale.getDefault()),
                                        drawTime1 = get(0).drawTime.time,
                                        lottery2Name = get(1).name.uppercase(Locale.getDefault()),
                                        drawTime2 = get(1).drawTime.time,
                                    )
                                )

                                else -> listOf(
                                    PlayMenuContentItem.LotteryNextLottery(
                                        name = first().name.uppercase(Locale.getDefault()),
                                        drawTime = first().drawTime.time,
                                    )
                                )
                            }
                        }
                } else {
                    // With the setting at 1, at most the earliest draw becomes a
                    // LotteryNextLottery; an empty draw list gives no item.
                    take(1).map { lottery ->
                        PlayMenuContentItem.LotteryNextLottery(
                            name = lottery.name.uppercase(Locale.getDefault()),
                            drawTime = lottery.drawTime.time,
                        )
                    }
                }
            }

        val carouselItems =
            if (carousel.isNotEmpty()) listOf(PlayMenuContentItem.Carousel(carousel))
            else emptyList()

        return buildList {
            addAll(carouselItems)
            addAll(nextItems)
            addAll(soloItems)
        }.toList()
    }
}
