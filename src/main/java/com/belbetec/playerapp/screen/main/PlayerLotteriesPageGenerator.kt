/*
 * Builds the lottery tab's menu items from the game configuration, remote settings and banners.
 * makeContent keeps no state between calls: it picks a banner set, turns solo games into
 * available-game items or placeholders, orders draws by time, and keeps the earliest few as
 * countdown entries. The result is assembled as carousel, then next-draw block, then games, and
 * each empty part is dropped. Nothing is produced until the configuration is Available.
 */
package com.belbetec.playerapp.screen.main

import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.business.homeloader.content.HomePageGenerator
import com.belbetec.business.homeloader.content.NextLottery
import com.belbetec.business.homeloader.content.PlayMenuContentItem
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType
import com.belbetec.common.config.SliderItem
import com.belbetec.common.config.toShortConfig
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TabPlayBanners
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import java.util.Locale

class PlayerLotteriesPageGenerator(
    private val appSettingsManager: AppSettingsManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val config: GameConfigState<TemporaryLotteryConfig>,
    private val banners: TabPlayBanners
) : HomePageGenerator {

    override fun makeContent(): List<PlayMenuContentItem> {
        // Smart cast: past this check config.configuration is readable, and any other state yields
        // no items at all.
        if (config !is GameConfigState.Available) return emptyList()

        // When banners are off in app settings, the player defaults replace the injected banners
        // instead of hiding the carousel, which still disappears only if the chosen list is empty.
        val menuBanners = if (appSettingsManager.isBannersAvailable) {
            banners.lotteryMenu
        } else {
            TabPlayBanners.defaultForPlayer.lotteryMenu
        }

        // A null response, a null solo part or a thrown UnsupportedOperationException all count as
        // no games.
        val games = try {
            config.configuration.lotteryResponse?.solo?.games ?: emptyList()
        } catch (e: UnsupportedOperationException) {
            emptyList()
        }

        // With no games, every GameType gets a processing placeholder; otherwise games follow
        // sortOrder and take their multipliers, or an empty list when none are mapped.
        val gamesList = games
            .takeIf { it.isNotEmpty() }
            ?.sortedBy { it.game.sortOrder }
            ?.map { gameSettings: GameSettingsResponse ->
                PlayMenuContentItem.LotteryAvailableGame(
                    gameType = gameSettings.game,
                    multipliers = config.configuration.multipliers[gameSettings.game] ?: emptyList()
                )
            } ?: GameType.entries.map { gameType ->
            PlayMenuContentItem.LotteryGameInProcessing(gameType)
        }

        // Ascending by UTC draw time, so the take below picks the soonest draws.
        val lotteryList = config.configuration.draws
            .sortedBy { it.drawDate.drawDateTimeUtc.time }
            .map { drawConfig ->
                LotteryItem(
                    id = drawConfig.lottery.id,
                    name = drawConfig.lottery.name,
                    time = LOTTERY_DRAW_TIME_FORMATTER.format(drawConfig.drawDate.drawDateTimeUtc),
                    date = SUPER_GAME_DATE_FORMATTER.format(drawConfig.drawDate.drawDateTimeUtc),
                    timeName = drawConfig.drawDate.drawTime.timeName,
                    drawId = drawConfig.id,
                    drawTime = drawConfig.drawDate.drawDateTimeUtc,
                    drawConfig = drawConfig.toShortConfig()
                )
            }
        // Raised to at least 1: a remote value of 0 still shows one countdown, while 3 shows the
        // three earliest draws.
        val numberOfNextDrawCountDownTimers = (
            remoteConfigManager.config.value as BelbetecRemoteConfiguration
            ).numberOfNextDrawCountDownTimers.toInt().coerceAtLeast(1)

        val nextLotteryList = when {
            lotteryList.isEmpty() -> emptyList()
            else -> {
                listOf(
                    PlayMenuContentItem.LotteryNextLottery(
                        nextLotteries = lotteryList.take(numberOfNextDrawCountDownTimers).map { lottery ->
                            NextLottery(
                                drawId = lottery.drawId,
                                name = lottery.name.uppercase(Locale.getDefault()),
                                deadline = lottery.drawTime.time
                            )
                        }
                    )
                )
            }
        }

        return menuBanners
            .takeIf(List<SliderItem>::isNotEmpty)
            ?.let { listOf(PlayMenuContentItem.Carousel(menuBanners)) }
            .orEmpty() + nextLotteryList + gamesList
    }
}
