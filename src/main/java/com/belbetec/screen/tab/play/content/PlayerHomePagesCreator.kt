/*
 * Turns a requested home page name into that page's menu items by building a fresh generator for
 * it and returning the generator's makeContent result. The creator only holds the inputs:
 * managers, remote configuration, the blue bar flag, the loaded fused configuration and one config
 * state per game. Each page receives a different subset of them. Only the home page sees the
 * per-game states and blueBarDismissed, while Lotteries, Sports and Slots work from the fused
 * configuration. No result is cached, so each createFor call rebuilds the list from the stored
 * states.
 */
package com.belbetec.screen.tab.play.content

import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.business.PackageQueryManager
import com.belbetec.playerapp.base.api.LotteryConfigurationResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerConfigurationResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.screen.tab.play.content.player.PlayerHomePageGenerator
import com.belbetec.screen.tab.play.content.player.PlayerLotteriesPageGenerator
import com.belbetec.screen.tab.play.content.player.PlayerSlotsPageGenerator
import com.belbetec.screen.tab.play.content.player.PlayerSportsPageGenerator

/**
 * Every input is a read-only val fixed at construction, so generated pages reflect exactly these
 * states. Because fusedConfig is typed as Loaded, an instance can only be built once the fused
 * configuration has loaded.
 */
class PlayerHomePagesCreator(
    private val packageQueryManager: PackageQueryManager,
    private val appSettingsManager: AppSettingsManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val remoteConfig: BelbetecRemoteConfiguration,
    private val blueBarDismissed: Boolean,
    private val fusedConfig: FusedGameConfigState.Loaded,
    private val kenoConfig: GameConfigState<KenoConfigurationResponse>,
    private val soccerConfig: GameConfigState<SoccerConfigurationResponse>,
    private val crashConfig: GameConfigState<WoulibConfigurationResponse>,
    private val regularRouletteConfig: GameConfigState<RouletteConfigurationResponse>,
    private val miniRouletteConfig: GameConfigState<RouletteConfigurationResponse>,
    private val grandouConfig: GameConfigState<BigSixConfigurationResponse>,
    private val slotsConfig: GameConfigState<SlotsConfigurationsResponse>,
    private val lotteryConfig: GameConfigState<LotteryConfigurationResponse>,
) : HomePagesCreator {

    override fun createFor(page: HomePageName): List<PlayMenuContentItem> = page.createFor()

    /**
     * The when has no else branch, so it must cover every HomePageName; adding a page name stops
     * this from compiling until it gets a branch here.
     */
    private fun HomePageName.createFor(): List<PlayMenuContentItem> = when (this) {
        HomePageName.Home -> playerHomePage()
        HomePageName.Lotteries -> playerLotteriesPage()
        HomePageName.Sports -> playerSportsPage()
        HomePageName.Slots -> playerSlotsPage()
    }

    /**
     * The home page generator takes the remote configuration object itself, whereas the lotteries
     * page below gets remoteConfigManager instead.
     */
    private fun playerHomePage(): List<PlayMenuContentItem> =
        PlayerHomePageGenerator(
            packageQueryManager = packageQueryManager,
            appSettingsManager = appSettingsManager,
            remoteConfig = remoteConfig,
            blueBarDismissed = blueBarDismissed,
            fusedConfig = fusedConfig,
            kenoConfig = kenoConfig,
            soccerConfig = soccerConfig,
            crashConfig = crashConfig,
            regularRouletteConfig = regularRouletteConfig,
            miniRouletteConfig = miniRouletteConfig,
            grandouConfig = grandouConfig,
            slotsConfig = slotsConfig,
            lotteryConfig = lotteryConfig,
        ).makeContent()

    private fun playerLotteriesPage(): List<PlayMenuContentItem> {
        return PlayerLotteriesPageGenerator(
            appSettingsManager = appSettingsManager,
            remoteConfigManager = remoteConfigManager,
            config = fusedConfig,
        ).makeContent()
    }

    /**
     * Sports and Slots receive identical inputs and differ only in the generator class.
     */
    private fun playerSportsPage(): List<PlayMenuContentItem> {
        return PlayerSportsPageGenerator(
            appSettingsManager = appSettingsManager,
            config = fusedConfig,
        ).makeContent()
    }

    private fun playerSlotsPage(): List<PlayMenuContentItem> {
        return PlayerSlotsPageGenerator(
            appSettingsManager = appSettingsManager,
            config = fusedConfig,
        ).makeContent()
    }
}
