/*
 * Builds the player's lottery menu page from an already loaded game configuration. It puts an
 * optional banner carousel first, then a header with countdowns to the nearest one or two draws,
 * then one entry per lottery game. The banner switch comes from the app settings and the number of
 * countdowns from the remote config. Draws are sorted by time before the header is picked, so the
 * header always shows the earliest draws.
 */
package com.belbetec.screen.tab.play.content.player

import com.belbetec.auth.settings.AppSettingsManager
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

class PlayerLotteriesPageGenerator(
    private val appSettingsManager: AppSettingsManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val config: FusedGameConfigState.Loaded
) :
    HomePageGenerator {

    override fun makeContent(): List<PlayMenuContentItem> {
        // Configured lottery banners are used only when banners are enabled; otherwise the player
        // defaults from TabPlayBanners are used.
        val carousel =
            if (appSettingsManager.isBannersAvailable()) config.banners.lotteryMenu else TabPlayBanners.defaultForPlayer.lotteryMenu

        // Solo games are read only when the lottery state is Available. A null configuration, any
        // other state or an UnsupportedOperationException all give an empty list.
        val games = try {
            (config.lottery as? GameConfigState.Available)?.configuration?.soloGames ?: emptyList()
        } catch (e: UnsupportedOperationException) {
            emptyList()
        }

        // With no games, a processing placeholder is shown for every GameType value instead, so
        // the page never has zero game entries.
        val gameButtonsRows = if (games.isNotEmpty()) {
            // Games are ordered by ascending sortOrder, and sortedBy is stable, so games with
            // equal sortOrder keep their configured order.
            games
                .sortedBy { inGame -> inGame.game.sortOrder }
                .map { inGameSettings ->
                    val game = inGameSettings.game
                    // A game with no entry in the multipliers map gets an empty multiplier list.
                    val multipliers = config.lotteryInfo.multipliers[inGameSettings.game] ?: emptyList()
                    PlayMenuContentItem.LotteryAvailableGame(game, multipliers)
                }
        } else {
            GameType.values().asIterable().map { gameType -> PlayMenuContentItem.LotteryGameInProcessing(gameType) }
        }

        // Draws are ordered by UTC draw timestamp, earliest first, so take(1) and take(2) below
        // select the soonest draws.
        val currentAndNextLotteries =
            config.lotteryInfo
                .draws
                .sortedBy { a -> a.drawDate.drawDateTimeUtc.time }
                .map { lottery ->
                    LotteryItem(
                        lottery.lottery.id,
                        lottery.lottery.name,
                        LOTTERY_DRAW_TIME_FORMATTER.format(lottery.drawDate.drawDateTimeUtc),
                        SUPER_GAME_DATE_FORMATTER.format(lottery.drawDate.drawDateTimeUtc),
                        lottery.drawDate.drawTime.timeName,
                        lottery.id,
                        lottery.drawDate.drawDateTimeUtc,
                        lottery.toShortConfig()
                    )
                }

        // The remote count is raised to at least 1, so 0 or a negative value gives a single timer.
        // Any value of 2 or more, such as 5, shows at most two timers.
        val headerLotteryList = when (remoteConfigManager.config.numberOfNextDrawCountDownTimers.toInt().coerceAtLeast(1)) {
            // With no draws, take(1) is empty and no header item is produced.
            1 -> currentAndNextLotteries.take(1).map { lottery ->
                PlayMenuContentItem.LotteryNextLottery(
                    lotteryName = lottery.name.uppercase(Locale.getDefault()),
                    lotteryDateMillis = lottery.drawTime.time,
                )
            }

            else -> {
                // If two draws exist they share one combined item; if there is only one, the
                // single-timer item is used; if there are none, the header is empty.
                val twoLotteries = currentAndNextLotteries.take(2)
                when {
                    twoLotteries.isEmpty() -> emptyList()

                    twoLotteries.size == 2 -> listOf(
                        PlayMenuContentItem.LotteryNext2Lotteries(
                            firstLotteryName = twoLotteries[0].name.uppercase(Locale.getDefault()),
                            firstLotteryDateMillis = twoLotteries[0].drawTime.time,
                            secondLotteryName = twoLotteries[1].name.uppercase(Locale.getDefault()),
                            secondLotteryDateMillis = twoLotteries[1].drawTime.time,
                        )
                    )

                    else -> listOf(
                        PlayMenuContentItem.LotteryNextLottery(
                            lotteryName = twoLotteries.first().name.uppercase(Locale.getDefault()),
                            lotteryDateMillis = twoLotteries.first().drawTime.time,
                        )
                    )
                }
            }
        }

        // The final order is carousel (only when it has banners), then header, then game rows.
        return listOfNotNull(
            carousel.takeIf { it.isNotEmpty() }?.let { PlayMenuContentItem.Carousel(it) }
        ) + headerLotteryList + gameButtonsRows
    }
}
