/*
 * Builds the sports menu page: an optional banner carousel, three fixed soccer game buttons (Solo,
 * Combo, Booster), and then a promotions section. In that section, remote banners are laid out two
 * per row. All images and links come from the loaded configuration's banners.
 */
package com.belbetec.screen.tab.play.content.player

import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.config.SliderItem
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameButtonBackground
import com.belbetec.playerapp.base.config.TabPlayBanners
import com.belbetec.screen.tab.play.BelbetecGameType
import com.belbetec.screen.tab.play.content.HomePageGenerator
import com.belbetec.screen.tab.play.content.PlayMenuAction
import com.belbetec.screen.tab.play.content.PlayMenuActionButton
import com.belbetec.screen.tab.play.content.PlayMenuContentItem

class PlayerSportsPageGenerator(private val appSettingsManager: AppSettingsManager, private val config: FusedGameConfigState.Loaded) :
    HomePageGenerator {

    override fun makeContent(): List<PlayMenuContentItem> {
        // Configured sports banners are used only when banners are enabled; otherwise the player
        // defaults are used.
        val carousel =
            if (appSettingsManager.isBannersAvailable()) config.banners.sportsMenu else TabPlayBanners.defaultForPlayer.sportsMenu

        // These three rows are always present. Their backgrounds are read from config.banners
        // whatever the banners setting is.
        val soccerButtons = listOf(
            PlayMenuContentItem.OneButtonRow(
                PlayMenuActionButton(
                    backgroundUrl = config.banners.soccerSoloGame,
                    action = PlayMenuAction.NavigateToGame(BelbetecGameType.Sports(SoccerCartType.Solo))
                )
            ),
            PlayMenuContentItem.OneButtonRow(
                PlayMenuActionButton(
                    backgroundUrl = config.banners.soccerComboGame,
                    action = PlayMenuAction.NavigateToGame(BelbetecGameType.Sports(SoccerCartType.Combo))
                )
            ),
            PlayMenuContentItem.OneButtonRow(
                PlayMenuActionButton(
                    backgroundUrl = config.banners.soccerBoosterGame,
                    action = PlayMenuAction.NavigateToGame(BelbetecGameType.Sports(SoccerCartType.Booster))
                )
            )
        )

        val promoRows = buildList {
            // The separator is added whenever the list is non-empty, even if none of its items are
            // remote banners.
            if (config.banners.advertisementsSports.isNotEmpty()) {
                add(PlayMenuContentItem.PromotionsSeparator)
                addAll(
                    config.banners.advertisementsSports.asSequence()
                        .filterIsInstance<SliderItem.RemoteBanner>()
                        .map {
                            PlayMenuActionButton(
                                backgroundUrl = GameButtonBackground.FromUrl(it.bannerUrl, TabPlayBanners.defaultNamePromo),
                                action = PlayMenuAction.NavigateToUrl(it.url),
                            )
                        }
                        .chunked(size = 2)
                        .map { it.first() to it.getOrNull(1) }
                        .map { PlayMenuContentItem.TwoButtonsRow(it) }
                        .toList()
                )
            }
        }
        // The final order is carousel (only when it has banners), then the soccer buttons, then
        // the promotions.
        return listOfNotNull(
            carousel.takeIf { it.isNotEmpty() }?.let { PlayMenuContentItem.Carousel(it) }
        ) + soccerButtons + promoRows
    }
}
