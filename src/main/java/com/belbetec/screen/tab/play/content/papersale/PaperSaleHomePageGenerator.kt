/*
 * Builds the paper-sale home page: an optional banner carousel followed by rows of up to two image
 * buttons. A button to the Lotteries submenu appears when the fused lottery state lists solo
 * games. A TirajMix button appears when the separate lotteryConfig lists TirajMix games, so the
 * two buttons are decided from different config sources.
 */
package com.belbetec.screen.tab.play.content.papersale

import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.playerapp.base.api.LotteryConfigurationResponse
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TabPlayBanners
import com.belbetec.screen.tab.play.BelbetecGameType
import com.belbetec.screen.tab.play.content.HomePageGenerator
import com.belbetec.screen.tab.play.content.HomePageName
import com.belbetec.screen.tab.play.content.PlayMenuAction
import com.belbetec.screen.tab.play.content.PlayMenuActionButton
import com.belbetec.screen.tab.play.content.PlayMenuContentItem

class PaperSaleHomePageGenerator(
    private val appSettingsManager: AppSettingsManager,
    private val config: FusedGameConfigState.Loaded,
    private val lotteryConfig: GameConfigState<LotteryConfigurationResponse>,
) : HomePageGenerator {

    override fun makeContent(): List<PlayMenuContentItem> {

        // Server banners are used only when the settings allow them; otherwise the built-in
        // paper-sale defaults fill the carousel.
        val carousel = (
            if (appSettingsManager.isBannersAvailable)
                config.banners.homeMenu
            else
                TabPlayBanners.defaultForPaperSale.homeMenu
            )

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

        // An empty banner list yields no carousel item at all rather than an empty carousel.
        val carouselItems =
            if (carousel.isNotEmpty()) listOf(PlayMenuContentItem.Carousel(carousel))
            else emptyList()

        val buttons =
            mutableListOf<PlayMenuActionButton>()

        if (soloGames.isNotEmpty()) {
            buttons += PlayMenuActionButton(
                imageUrl = config.banners.lotteryGame,
                action = PlayMenuAction.NavigateToSubMenu(HomePageName.Lotteries),
            )
        }

        // This reads lotteryConfig, not config.lottery; a state other than Available, or a null or
        // empty list, adds no button.
        val tirajmixGames = (lotteryConfig as? GameConfigState.Available)?.configuration?.tirajMixGames
        if (!tirajmixGames.isNullOrEmpty()) {
            buttons += PlayMenuActionButton(
                imageUrl = config.banners.tirajMix,
                action = PlayMenuAction.NavigateToGame(BelbetecGameType.TirajMix),
            )
        }

        // Buttons are paired in order, with the lotteries button first. With both present they
        // form one row (lotteries, TirajMix); with one, the row is (button, null); with none, no
        // row is emitted.
        val buttonItems = buttons
            .chunked(2)
            .map { it.first() to it.getOrNull(1) }
            .map(PlayMenuContentItem::TwoButtonsRow)

        val items = mutableListOf<PlayMenuContentItem>()
        items += carouselItems
        items += buttonItems
        return items.toList()
    }
}
