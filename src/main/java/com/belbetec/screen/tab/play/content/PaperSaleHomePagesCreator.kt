/*
 * Builds the menu items for each play-menu page in the paper-sale setup. It creates the matching
 * page generator from the held settings and configs, then returns its makeContent result. A new
 * generator is made on each createFor call, so no generator state carries over between calls.
 */
package com.belbetec.screen.tab.play.content

import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.playerapp.base.api.LotteryConfigurationResponse
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.screen.tab.play.content.papersale.PaperSaleHomePageGenerator
import com.belbetec.screen.tab.play.content.papersale.PaperSaleLotteriesPageGenerator
import com.belbetec.screen.tab.play.content.papersale.PaperSaleSlotsPageGenerator
import com.belbetec.screen.tab.play.content.papersale.PaperSaleSportsPageGenerator

class PaperSaleHomePagesCreator(
    private val appSettingsManager: AppSettingsManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val fusedConfig: FusedGameConfigState.Loaded,
    private val lotteryConfig: GameConfigState<LotteryConfigurationResponse>
) : HomePagesCreator {

    /**
     * The when covers every HomePageName, so a new enum constant needs its own branch here before
     * this compiles.
     */
    override fun createFor(page: HomePageName) =
        when (page) {
            // Only Home reads lotteryConfig, and only Lotteries reads remoteConfigManager.
            HomePageName.Home -> PaperSaleHomePageGenerator(
                appSettingsManager = appSettingsManager,
                fusedConfig = fusedConfig,
                lotteryConfig = lotteryConfig
            ).makeContent()
            HomePageName.Lotteries -> PaperSaleLotteriesPageGenerator(
                appSettingsManager,
                remoteConfigManager,
                fusedConfig
            ).makeContent()
            // Sports and Slots generators take no dependencies.
            HomePageName.Sports -> PaperSaleSportsPageGenerator().makeContent()
            HomePageName.Slots -> PaperSaleSlotsPageGenerator().makeContent()
        }


}
